/*
 * Background thread that reads and trims the code field into mCode. It calls the BindPhone service
 * with uid, token, mPhone and that code. It then posts the ResultDTO to mHandler as what 2 for
 * BindPhoneHandler.
 */
package talmero.baobaowd.activity;

import android.content.Context;
import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.BindPhone;

final class BindPhoneSubmitThread extends Thread
{

	private final Context context;
	final BindPhoneActivity activity;
	
	BindPhoneSubmitThread(BindPhoneActivity activity, Context context)
	{
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void run()
	{
		activity.mCode = activity.mCodeEt.getText().toString().trim();
        // mPhone is the value the send-code listener stored after its 11-character check.
        BindPhone bindPhone = new BindPhone(context, activity.mUser.getUid(), activity.mUser.getToken(), activity.mPhone, activity.mCode);
        ResultDTO result = bindPhone.postConnect();
        Message message = new Message();
        message.what = 2;
        message.obj = result;
        activity.mHandler.sendMessage(message);
	}

}
