/*
 * Opens the gold coin page of the mobile site in the in-app web view, with the gold coin string as
 * its title.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.GobalConstants;
import talmero.baobaowd.util.WebInsideHelper;

final class PrizesGoldListener implements View.OnClickListener {

	final PrizesActivity activity;
	PrizesGoldListener(PrizesActivity prizesActivity)
	{
		activity=prizesActivity;
	}
    public void onClick(View view) {
    	 WebInsideHelper.goWebInside(activity, GobalConstants.URL.HTMLBASE + "/index.php?m=Mobile&a=gold", activity.getString(R.string.alternative_goldcoin));
    }
}
