/*
 * Validates a typed ycoin amount against the balance and starts a cash withdrawal. findView
 * connects the count and code boxes and both buttons to listener and watcher classes that receive
 * this activity. exchange and exchangeMoneySendCode each put up a progress dialog stored in
 * mProgressDialog and start their own background thread. Package-private fields let those classes
 * in this package reach the views and the amount.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * 云币提现到支付宝：输入数量和短信验证码后兑换。
 */
public class ExchangeMoneyActivity extends BaseActivity {
	User mUser;
	Button mGetCodeBt;
	Button mOkBt;
	EditText mCodeEt;
	private EditText mCountEt;
	int mExchangeMoneyCount;
	Dialog mProgressDialog;
	ExchangeMoneyHandler mHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.exchangemoneyactivity);
	}

	@Override
	public void findView() {
		super.findView();
		mUser = UserHelper.getUser();
		mHandler = new ExchangeMoneyHandler(this);
		((Button) findViewById(R.id.activity_back_bt)).setOnClickListener(new ExchangeMoneyCloseListener(this));
		((TextView) findViewById(R.id.ycoins_tv)).setText(String.valueOf(mUser.getYcoins()));
		mCountEt = (EditText) findViewById(R.id.count_et);
		mCodeEt = (EditText) findViewById(R.id.code_et);
		mGetCodeBt = (Button) findViewById(R.id.get_code_bt);
		mOkBt = (Button) findViewById(R.id.ok_btn);
		mCountEt.addTextChangedListener(new ExchangeMoneyTextWatcher(this, mCountEt));
		mCodeEt.addTextChangedListener(new ExchangeMoneyTextWatcher(this, mCodeEt));
		mGetCodeBt.setOnClickListener(new ExchangeMoneySendCodeListener(this));
		mOkBt.setOnClickListener(new ExchangeMoneyClickListener(this));
		// Called once after wiring, so the OK button is disabled until both boxes hold text.
		activateBt();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("兑换现金");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("兑换现金");
	}

	/** 数量和验证码都填写后才可兑换 */
	void activateBt() {
		// Trimmed, so whitespace alone does not enable the button.
		mOkBt.setEnabled(mCountEt.getText().toString().trim().length() > 0
				&& mCodeEt.getText().toString().trim().length() > 0);
	}

	/** 数量须为正数且不超过拥有的云币 */
	void exchange(ExchangeMoneyActivity activity) {
		try {
			// Non-numeric or out-of-int-range text becomes 0 here, which the check below rejects.
			mExchangeMoneyCount = Integer.parseInt(mCountEt.getText().toString().trim());
		} catch (NumberFormatException e) {
			mExchangeMoneyCount = 0;
		}
		// The null test must come first, because the later comparison unboxes getYcoins().
		// Example: 0 or -5 fails, 120 with 100 ycoins fails, and 100 with 100 passes.
		if (mExchangeMoneyCount <= 0 || mUser.getYcoins() == null || mExchangeMoneyCount > mUser.getYcoins()) {
			Toast.makeText(activity, getString(R.string.input_error), Toast.LENGTH_SHORT).show();
			return;
		}
		// Turned off before the thread starts, so repeated taps cannot queue duplicate
		// withdrawals.
		mOkBt.setEnabled(false);
		mProgressDialog = DialogHelper.showProgressDialog(activity, getString(R.string.please_wait));
		new ExchangeMoneyThread(activity).start();
	}

	/** 获取短信验证码 */
	void exchangeMoneySendCode(ExchangeMoneyActivity activity) {
		// Turned off and marked selected before the request starts, which blocks a second code
		// request during this one.
		mGetCodeBt.setEnabled(false);
		mGetCodeBt.setSelected(true);
		mProgressDialog = DialogHelper.showProgressDialog(activity, getString(R.string.dlg_binding_sendcode));
		new ExchangeMoneySendCodeThread(activity).start();
	}
}
