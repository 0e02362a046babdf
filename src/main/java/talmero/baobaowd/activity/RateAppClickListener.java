package talmero.baobaowd.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import talmero.baobaowd.help.LogFile;

final class RateAppClickListener implements View.OnClickListener {


    final SettingActivity activity;

    RateAppClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public final void onClick(View view) {

        // startActivity throws when no installed app handles the market scheme, so the exception
        // is logged to LogFile instead of crashing the settings screen.
        try {
            Uri uri = Uri.parse((new StringBuilder()).append("market://details?id=").append(activity.getPackageName())
                    .toString());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
    }
}
