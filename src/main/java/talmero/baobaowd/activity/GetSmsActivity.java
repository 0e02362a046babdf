/*
 * A phone-number entry screen whose number and operation come from intent extras. The field is
 * pre-filled with the cursor at the end, and the operation "phoneChangePw" switches to the
 * change-password title. The OK button is handled by GetSmsClickListener, and onCreate pushes the
 * activity onto ActivityManager's stack.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.util.ActivityManager;

public class GetSmsActivity extends BaseActivity {
	EditText mPhoneEt;
	private Button mOkBt;
	private Button mActivityBackBt;
	String mPhoneNumber;
	String mOperate;
	private TextView titleTv;
	Dialog mProgressDialog;

	@Override
	public void initData() {
		super.initData();
		mActivityBackBt = (Button) findViewById(R.id.activity_btn_back);
		mOkBt = (Button) findViewById(R.id.ok_btn);
		mPhoneEt = (EditText) findViewById(R.id.phone_et);
		titleTv=(TextView) findViewById(R.id.title_tv);
		mActivityBackBt.setOnClickListener(new GetSmsCloseListener(this));

		mOkBt.setOnClickListener(new GetSmsClickListener(this));
		mPhoneNumber = getIntent().getStringExtra("phoneNumber");
		mOperate = getIntent().getStringExtra("phoneOperate");
		
		// The null check covers a missing extra, and any value other than "phoneChangePw" keeps
		// the layout's own title.
		if(mOperate!=null&&mOperate.equals("phoneChangePw")){
			titleTv.setText(getString(R.string.changepw_text));
		}
		
		if (!TextUtils.isEmpty(mPhoneNumber)) {
			mPhoneEt.setText(mPhoneNumber);
			// The cursor goes after the last character, so an 11-digit number puts it at position
			// 11.
			mPhoneEt.setSelection(mPhoneNumber.length());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered with ActivityManager before its layout is set up through the
		// base template.
		ActivityManager.pushActivity(this);
		getTemplate().doInActivity(this, R.layout.activity_getsms);
		
	}
}
