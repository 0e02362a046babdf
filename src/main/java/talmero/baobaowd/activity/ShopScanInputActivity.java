/*
 * Entry screen for a goods search: the check button passes the trimmed text as "menuName" to
 * ShowScanResultActivity, which then searches at once. Any other click, such as back, just closes
 * this screen.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;

/**
 * 输入商品链接或关键字，交给 ShowScanResultActivity 搜索。
 */
public class ShopScanInputActivity extends BaseActivity implements View.OnClickListener {
	private EditText mUrlEditText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.shop_scan_input_activity);
	}

	@Override
	public void findView() {
		super.findView();
		mUrlEditText = (EditText) findViewById(R.id.url_editview);
		findViewById(R.id.activity_back_bt).setOnClickListener(this);
		findViewById(R.id.check_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.check_btn) {
			String text = mUrlEditText.getText().toString().trim();
			if (TextUtils.isEmpty(text)) {
				Toast.makeText(this, getString(R.string.inputurlcanotempty), Toast.LENGTH_SHORT).show();
				// Empty input keeps this screen open, because returning here skips finish.
				return;
			}
			Intent intent = new Intent(this, ShowScanResultActivity.class);
			intent.putExtra("menuName", text);
			startActivity(intent);
		}
		// Finished after starting the result screen, so going back from the results skips this
		// input step.
		finish();
	}
}
