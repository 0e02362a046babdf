/*
 * Background thread that submits the Alipay binding. It reads the code, account and account-name
 * fields and stores the trimmed values on the activity. It then calls the BindPay service and
 * posts the result to mHandler as what 2.
 */
package talmero.baobaowd.activity;

import android.content.Context;
import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.BindPay;

final class BindAlipaySubmitThread extends Thread
{

	private final Context context;
	final BindAlipayActivity activity;
	
	BindAlipaySubmitThread(BindAlipayActivity activity, Context context)
	{
		super();
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public final void run()
	{
		activity.mCode = activity.mCodeEt.getText().toString().trim();
		activity.mAccount = activity.mAlipayEt.getText().toString().trim();
		activity.mAccountName = activity.mNameEt.getText().toString().trim();
		
		// The byte 1 is passed to BindPay as it stands; mAccount set above is the value the
		// handler saves locally on success.
		BindPay bindPay = new BindPay(context, activity.mUser.getUid(), activity.mUser.getToken(), (byte)1, activity.mAccount, activity.mAccountName, activity.mCode);
		ResultDTO resultDTO = bindPay.postConnect();
		Message message = new Message();
		message.what = 2;
		message.obj = resultDTO;
		activity.mHandler.sendMessage(message);
	}

}
