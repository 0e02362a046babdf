package talmero.baobaowd.activity;

import android.view.View;

/**
 * Opens GetSmsActivity with no extras.
 */
final class GetSmsClickListener2 implements View.OnClickListener{
	final LoginRegisterActivity activity;
	
	
	GetSmsClickListener2(final LoginRegisterActivity activity) {
		super();
		this.activity=activity;
	}

	public void onClick(View v) {
		activity.startActivity(GetSmsActivity.class);
	}
}
