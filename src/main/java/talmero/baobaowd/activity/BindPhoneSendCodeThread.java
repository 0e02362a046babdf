/*
 * Background thread that calls the BindPhoneSendCode service with the user's uid and token and the
 * mPhone stored by the send-code listener. It then posts the ResultDTO, which may be null, to
 * mHandler as message what 1 for BindPhoneHandler.
 */
package talmero.baobaowd.activity;

import android.content.Context;
import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.BindPhoneSendCode;

final class BindPhoneSendCodeThread extends Thread
{

	private final Context context;
	final BindPhoneActivity activity;
	
	BindPhoneSendCodeThread(BindPhoneActivity activity, Context context)
	{
		super();
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public final void run()
	{
		BindPhoneSendCode bindPhoneSendCode = new BindPhoneSendCode(context, activity.mUser.getUid(), activity.mUser.getToken(), activity.mPhone);
        ResultDTO resultDTO = bindPhoneSendCode.postConnect();
        Message message = new Message();
        message.what = 1;
        message.obj = resultDTO;
        activity.mHandler.sendMessage(message);
	}

}
