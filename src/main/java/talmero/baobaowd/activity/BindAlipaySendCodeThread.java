/*
 * Background thread that calls the BindPaySendCode service with the user's uid and token and the
 * activity's mPhone. It then posts the ResultDTO, which may be null, to mHandler as message what 1
 * for BindAlipayHandler.
 */
package talmero.baobaowd.activity;

import android.content.Context;
import android.os.Message;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.BindPaySendCode;

final class BindAlipaySendCodeThread extends Thread
{

	private final Context context;
	final BindAlipayActivity activity;
	
	BindAlipaySendCodeThread(BindAlipayActivity activity, Context context)
	{
		super();
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public final void run()
	{
		BindPaySendCode bindPaySendCode = new BindPaySendCode(context, activity.mUser.getUid(), activity.mUser.getToken(), activity.mPhone);
		ResultDTO resultDTO = bindPaySendCode.postConnect();
		Message message = new Message();
		message.what = 1;
		message.obj = resultDTO;
		activity.mHandler.sendMessage(message);
	}

}
