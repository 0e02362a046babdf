/*
 * Opens a web page inside the app through WebInsideHelper when clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.GobalConstants;
import talmero.baobaowd.util.WebInsideHelper;

final class OpenTreatyClickListener implements View.OnClickListener {


    final SettingActivity activity;

    OpenTreatyClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public final void onClick(View view) {

        // The URL is GobalConstants.URL.HTMLBASE followed by "/index.php?m=Mobile&a=treaty", and
        // the page title comes from R.string.clause.
        WebInsideHelper.goWebInside(activity, (new StringBuilder()).append(GobalConstants.URL.HTMLBASE)
                .append("/index.php?m=Mobile&a=treaty").toString(), activity.getString(R.string.clause));
    }

}
