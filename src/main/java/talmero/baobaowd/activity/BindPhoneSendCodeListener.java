/*
 * Checks the phone number before a code is requested. The trimmed text is stored in mPhone and
 * must be exactly 11 characters long, otherwise a length error toast is shown.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;

final class BindPhoneSendCodeListener implements View.OnClickListener
{

	final BindPhoneActivity activity;
	
	BindPhoneSendCodeListener(BindPhoneActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.mPhone = activity.mPhoneNumEt.getText().toString().trim();
		// Only the length is checked, so any 11 characters pass.
		if (activity.mPhone.length() != 11)
		{
			Toast.makeText(activity, activity.getString(R.string.phone_length_error), Toast.LENGTH_SHORT).show();
		}
		else
		{
			activity.bindPhoneSendCode(activity);
		}
	}

}
