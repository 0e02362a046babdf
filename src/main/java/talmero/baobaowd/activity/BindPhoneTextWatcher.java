/*
 * Text watcher for the phone binding form that calls activateBt after every edit, so the activity
 * can re-check its button state. The other two callbacks do nothing.
 */
package talmero.baobaowd.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class BindPhoneTextWatcher implements TextWatcher
{

	final BindPhoneActivity activity;
	BindPhoneTextWatcher(BindPhoneActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Ignores the byte and delegates to the one-argument constructor.
	 */
	BindPhoneTextWatcher(BindPhoneActivity activity, byte accessMarker)
	{
		this(activity);
	}
	
	@Override
	public final void afterTextChanged(Editable s)
	{
		activity.activateBt();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}

}
