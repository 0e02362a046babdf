/*
 * Binds a phone number to the current user: the user types a number, asks for a verification code,
 * then submits the number with that code. initData wires the back, send-code and submit buttons to
 * listener objects and attaches one shared text watcher to both input fields, and activateBt keeps
 * submit disabled until both hold text. bindPhoneSendCode and bindPhone each check connectivity,
 * show a progress dialog kept in mProgressDialog, disable their own button and start a worker
 * thread. Without a connection they only show a toast.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

public class BindPhoneActivity extends BaseActivity{
	private Button mActivityBackBt;
	EditText mPhoneNumEt;
	EditText mCodeEt;
	Button mGetCodeBt;
	Button mBindBt;
	User mUser;
	String mPhone;
	String mCode;

	/**
	 * Read from the "BindMode" intent extra. It is 0 when the extra is absent.
	 */
	int mBindMode;


	BindPhoneTextWatcher mVerifyTextWatcher;

	private static final int BINDPHONESENDCODE = 1;
	private static final int BINDPHONE = 2;


	Dialog mProgressDialog;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this,R.layout.bind_phone_layout);
	}


	@Override
    public void initData() {
		super.initData();
		mUser = UserHelper.getUser();
		mActivityBackBt = (Button) findViewById(R.id.button_activity_head_back);
		mActivityBackBt.setOnClickListener(new BindPhoneCloseListener(this));

		mPhoneNumEt = (EditText)findViewById(R.id.et_bn_phone_number);
		mCodeEt = (EditText)findViewById(R.id.et_bn_verify_code);
		mGetCodeBt = (Button)findViewById(R.id.bt_bn_send_code);
		mBindBt = (Button)findViewById(R.id.bt_bn_bind_submit);

		mGetCodeBt.setOnClickListener(new BindPhoneSendCodeListener(this));
        mBindBt.setOnClickListener(new BindPhoneSubmitListener(this));

        mPhoneNumEt.requestFocus();



		mVerifyTextWatcher = new BindPhoneTextWatcher(this);
		mPhoneNumEt.addTextChangedListener(mVerifyTextWatcher);
		mCodeEt.addTextChangedListener(mVerifyTextWatcher);
		// Sets the button state once at start instead of waiting for the first edit, so empty
		// fields leave submit disabled from the outset.
		activateBt();

		mBindMode = getIntent().getIntExtra("BindMode", 0);


	}


	// the submit button is only enabled once both phone number and code are filled in
	final void activateBt(){
		if(TextUtils.isEmpty(mPhoneNumEt.getText()) || TextUtils.isEmpty(mCodeEt.getText())){
			// Selected is set together with disabled and cleared together with enabled, so the two
			// states always change as a pair.
			mBindBt.setSelected(true);
			mBindBt.setEnabled(false);
		}else {
			mBindBt.setSelected(false);
			mBindBt.setEnabled(true);
		}
	}




	final void bindPhone(Context context) {

		// A status above 0 is treated as connected. Anything else takes the toast branch and
		// starts no thread.
		if(NetworkStatus.getNetWorkStatus(context) > 0){
			mProgressDialog = DialogHelper.showProgressDialog(context,
					getString(R.string.dlg_commit));
			// Disabled before the thread starts, so a second tap cannot launch another submit
			// while this one runs.
			mBindBt.setEnabled(false);
			new BindPhoneSubmitThread(this, context).start();
		}else {
			Toast.makeText(context, getString(R.string.alert_no_connect), Toast.LENGTH_SHORT).show();
		}


	}

	final void bindPhoneSendCode(Context context) {

		if(NetworkStatus.getNetWorkStatus(context) > 0){
			mProgressDialog = DialogHelper.showProgressDialog(context,
					getString(R.string.dlg_binding_sendcode));
			// Same guard as in bindPhone: it blocks a second code request while the send-code
			// thread runs.
			mGetCodeBt.setEnabled(false);

			mGetCodeBt.setSelected(true);
			new BindPhoneSendCodeThread(this, context).start();
		}else {
			Toast.makeText(context, getString(R.string.alert_no_connect), Toast.LENGTH_SHORT).show();
		}


	}



	/**
	 * Built as a field initializer, so the handler exists before onCreate and before either worker
	 * thread is started.
	 */
	Handler mHandler = new BindPhoneHandler(this);




}
