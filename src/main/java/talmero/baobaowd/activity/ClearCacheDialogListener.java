/*
 * On click, builds and shows a confirmation dialog titled from R.string.confirmlogout. Its OK
 * button starts clearing through ClearCacheConfirmListener, and Cancel only dismisses it.
 */
package talmero.baobaowd.activity;

import android.app.AlertDialog;
import android.view.View;

import talmero.baobaowd.R;

final class ClearCacheDialogListener implements View.OnClickListener {


    final SettingActivity activity;

    ClearCacheDialogListener(SettingActivity SettingActivity) {
        this.activity = SettingActivity;
    }

    public final void onClick(View v) {

        // Both button listeners receive this object so they can reach the SettingActivity through
        // its activity field.
        AlertDialog mCacheDialog = new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.confirmlogout))
                .setPositiveButton(this.activity.getString(R.string.OkButton), new ClearCacheConfirmListener(this))
                .setNegativeButton(this.activity.getString(R.string.CancelButton), new ClearCacheCancelListener(this))

                .create();
        mCacheDialog.show();
    }
}
