/*
 * Click handler that closes the phone registration screen by finishing the activity it was given.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class PhoneRegisteCloseListener implements View.OnClickListener {

	final PhoneRegisteActivity activity;
	PhoneRegisteCloseListener(PhoneRegisteActivity phoneRegisteActivity)
	{
		this.activity=phoneRegisteActivity;
	}
    public void onClick(View view) {
		activity.finish();
	}
}
