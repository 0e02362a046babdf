/*
 * A single text editor reused for several fields. The request value in "data" picks the length
 * limit and is also returned as the result code, so the caller can tell which field changed. Going
 * back finishes without a result.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.util.Constants;

/**
 * 编辑一段文字（发帖步骤的标题 130、内容 131、描述 133）："data1" 是原文字，确定后以结果码 "data"
 * 把新文字放在 "data" 里返回。
 */
public class EditActivity extends BaseActivity implements View.OnClickListener {
	private EditText mEditText;
	private int mCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.edit_lay);
	}

	@Override
	public void findView() {
		super.findView();
		mCode = getIntent().getIntExtra("data", 0);
		mEditText = (EditText) findViewById(R.id.content_edit);
		// Only code 130 uses the title limit; every other code uses the topic limit.
		int max = mCode == 130 ? Constants.MAXLEN_Title : Constants.MAXLEN_TOPIC;
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
		String text = getIntent().getStringExtra("data1");
		if (text != null) {
			// Incoming text is cut to the limit before it is shown.
			mEditText.setText(text.length() > max ? text.substring(0, max) : text);
			// Places the cursor at the end of the text.
			mEditText.setSelection(mEditText.getText().length());
		}
		findViewById(R.id.activity_back_bt).setOnClickListener(this);
		findViewById(R.id.ok_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok_btn) {
			Intent intent = new Intent();
			intent.putExtra("data", mEditText.getText().toString());
			// The request code doubles as the result code; the back button leaves the default
			// result.
			setResult(mCode, intent);
		}
		finish();
	}
}
