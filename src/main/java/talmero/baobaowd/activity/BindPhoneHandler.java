/*
 * Handles results posted to BindPhoneActivity.mHandler: what 1 is the code-send result from
 * BindPhoneSendCodeThread and what 2 is the bind result from BindPhoneSubmitThread. Each case
 * dismisses the progress dialog. It counts a non-null ResultDTO with code "0" as success.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.util.DialogHelper;

final class BindPhoneHandler extends Handler
{

	final BindPhoneActivity activity;
	
	BindPhoneHandler(BindPhoneActivity activity)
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
					// Success starts the 60-second countdown that keeps the code button disabled.
					BindPhoneCountdownThread bindTimeThread = new BindPhoneCountdownThread(activity);
	            	bindTimeThread.start();
				}
				else
				{
					Toast.makeText(activity, activity.getString(R.string.phone_send_code_failure), Toast.LENGTH_SHORT).show();
					// Failure frees the button right away so the user can retry.
					activity.mGetCodeBt.setEnabled(true);
					activity.mGetCodeBt.setSelected(false);
				}
			}
			break;
			case 2:
			{
				DialogHelper.cancelProgressDialog(activity.mProgressDialog);
	        	// Re-enabled before the check, so the bind button is usable again on both success
	        	// and failure.
	        	activity.mBindBt.setEnabled(true);
	        	ResultDTO result = (ResultDTO)msg.obj;
	        	if (result != null && result.getCode().equals("0"))
	        	{
	        		LightDBHelper.setBindPhone(activity.mPhone, activity);
	        		// mBindMode chooses the next screen: 1 opens BindAlipayActivity and 2 opens
	        		// ExchangeGoldActivity. Any other value just closes this screen after the
	        		// phone is saved.
	        		if (activity.mBindMode == 1)
	        		{
		        		activity.startActivity(BindAlipayActivity.class);
	        		}
	        		else if (activity.mBindMode == 2)
	        		{
	        			activity.startActivity(ExchangeGoldActivity.class);
	        		}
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
