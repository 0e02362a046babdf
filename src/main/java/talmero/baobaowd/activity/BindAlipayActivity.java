/*
 * Form for binding an Alipay account: the account holder's name, the account, and a verification
 * code. The bind button is enabled only while all three fields are non-empty. One shared text
 * watcher checks this again through activateBt on every edit. Requesting a code and submitting
 * work the same way: each checks the network, shows mProgressDialog, disables its own button and
 * starts a worker thread given this activity and the context. mHandler is a BindAlipayHandler
 * built on this activity.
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
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

public class BindAlipayActivity extends BaseActivity{
    private static final int BINDPAYSENDCODE = 1;
    private static final int BINDPAY = 2;
    private Button mActivityBackBt;
    EditText mNameEt, mAlipayEt, mCodeEt;
    Button mGetCodeBt, mBindBt;
    Dialog mProgressDialog;
    String mPhone;
    User mUser;
    String mCode;
    BindAlipayTextWatcher mVerifyTextWatcher;
    String mAccountName, mAccount;

    Handler mHandler = new BindAlipayHandler(this);

    /**
     * The selected state is the opposite of enabled. If any field is empty, the button is selected
     * and disabled; if all three have text, it is unselected and enabled.
     */
    final void activateBt() {
        if (!TextUtils.isEmpty(mNameEt.getText())
                && !TextUtils.isEmpty(mAlipayEt.getText())
                && !TextUtils.isEmpty(mCodeEt.getText())) {
            mBindBt.setSelected(false);
            mBindBt.setEnabled(true);
        } else {
            mBindBt.setSelected(true);
            mBindBt.setEnabled(false);
        }
    }

    final void bindAlipay(final Context context) {
        int status = NetworkStatus.getNetWorkStatus(context);
        if (status > 0) {
            mProgressDialog = DialogHelper.showProgressDialog(context,
                    this.getString(R.string.handle_ing));
            // The submit button is disabled before the thread starts, so a second tap cannot start
            // another bind.
            mBindBt.setEnabled(false);
            new BindAlipaySubmitThread(this, context).start();
        } else {
            Toast.makeText(context, getString(R.string.network_unavailable),
                    Toast.LENGTH_SHORT).show();
        }
    }

    final void bindAlipaySendCode(final Context context) {
        int status = NetworkStatus.getNetWorkStatus(context);
        if (status > 0) {
            mProgressDialog = DialogHelper.showProgressDialog(context,
                    getString(R.string.verify_post));
            // The code button is disabled and shown as selected before the request thread starts,
            // so repeated taps do not send more codes.
            mGetCodeBt.setEnabled(false);
            mGetCodeBt.setSelected(true);
            new BindAlipaySendCodeThread(this, context).start();
        } else {
            Toast.makeText(context, getString(R.string.network_unavailable),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mUser = UserHelper.getUser();
        mActivityBackBt = (Button)findViewById(R.id.dialog_canle);
        mActivityBackBt.setOnClickListener(new BindAlipayCloseListener(this));
        
        mNameEt = (EditText) findViewById(R.id.account_name);
        mAlipayEt = (EditText) findViewById(R.id.alipay);
        mCodeEt = (EditText) findViewById(R.id.code);
        mGetCodeBt = (Button) findViewById(R.id.getvid);
        mBindBt = (Button) findViewById(R.id.submit);

        // The phone number comes from LightDBHelper local storage, not from mUser.
        mPhone = LightDBHelper.getBindPhone(this);
        mGetCodeBt.setOnClickListener(new BindAlipaySendCodeListener(this));
        mBindBt.setOnClickListener(new BindAlipaySubmitListener(this));
        mNameEt.requestFocus();
        // One watcher instance is attached to all three fields, so an edit to any of them rechecks
        // the whole form.
        mVerifyTextWatcher = new BindAlipayTextWatcher(this);
        mNameEt.addTextChangedListener(mVerifyTextWatcher);
        mAlipayEt.addTextChangedListener(mVerifyTextWatcher);
        mCodeEt.addTextChangedListener(mVerifyTextWatcher);
        // The fields are empty when the form first opens, so this call leaves the bind button
        // disabled.
        activateBt();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.mine_bindalipay);
    }
}
