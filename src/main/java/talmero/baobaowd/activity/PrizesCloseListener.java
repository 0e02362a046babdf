/*
 * Click handler that closes the prize list by finishing its activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class PrizesCloseListener implements View.OnClickListener {

	final PrizesActivity activity;
	PrizesCloseListener(PrizesActivity prizesActivity)
	{
		activity=prizesActivity;
	}
    public void onClick(View view) {
    	activity.finish();
    }
}
