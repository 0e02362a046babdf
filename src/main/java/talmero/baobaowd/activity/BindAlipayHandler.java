/*
 * Handles results posted to BindAlipayActivity.mHandler by two worker threads: what 1 comes from
 * BindAlipaySendCodeThread and what 2 from BindAlipaySubmitThread. Both cases first dismiss the
 * progress dialog. Each treats a non-null ResultDTO with code "0" as success.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.util.DialogHelper;

final class BindAlipayHandler extends Handler
{

	final BindAlipayActivity activity;
	
	BindAlipayHandler(BindAlipayActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:
			{
				DialogHelper.cancelProgressDialog(activity.mProgressDialog);
				ResultDTO result = (ResultDTO)msg.obj;
				if (result != null && result.getCode().equals("0"))
				{
					Toast.makeText(activity, activity.getString(R.string.phone_code_sended), Toast.LENGTH_SHORT).show();
					// A successful send starts the 60-second countdown, which keeps the code
					// button disabled until it ends.
					BindAlipayCountdownThread bindTimeThread = new BindAlipayCountdownThread(activity);
		            bindTimeThread.start();
				}
				else
				{
					Toast.makeText(activity, activity.getString(R.string.phone_send_code_failure), Toast.LENGTH_SHORT).show();
					// On failure the button is released at once so the user can ask again.
					activity.mGetCodeBt.setEnabled(true);
					activity.mGetCodeBt.setSelected(false);
				}
			}
			break;
			case 2:
			{
				DialogHelper.cancelProgressDialog(activity.mProgressDialog);
				// Re-enabled before the result check, so the bind button works again whether or
				// not binding succeeded.
				activity.mBindBt.setEnabled(true);
				ResultDTO result = (ResultDTO)msg.obj;
				if (result != null && result.getCode().equals("0"))
				{
					LightDBHelper.setBindPay(activity.mAccount, activity);
					activity.startActivity(ExchangeMoneyActivity.class);
					activity.finish();
				}
				else
				{
					Toast.makeText(activity, activity.getString(R.string.submit_failure), Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
		super.handleMessage(msg);
	}

}
