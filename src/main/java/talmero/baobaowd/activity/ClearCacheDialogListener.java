package talmero.baobaowd.activity;

import android.app.AlertDialog;
import android.view.View;

final class ClearCacheDialogListener implements View.OnClickListener {


    final SettingActivity activity;

    ClearCacheDialogListener(SettingActivity SettingActivity) {
        this.activity = SettingActivity;
    }

    public final void onClick(View v) {

        // Builds and shows a fresh confirmation dialog on every click; the positive button starts
        // the clear, the negative one only closes it.
        AlertDialog mCacheDialog = new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(2131100071))
                .setPositiveButton(this.activity.getString(2131100074), new ClearCacheConfirmListener(this))
                .setNegativeButton(this.activity.getString(2131100075), new ClearCacheCancelListener(this))

                .create();
        mCacheDialog.show();
    }
}
