/*
 * Click handler that asks the status screen to open the dialog shown by its showIdeDialog method.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class IdeDialogClickListener implements View.OnClickListener {
    final StatusActivity activity;

    IdeDialogClickListener(StatusActivity statusActivity) {
        activity = statusActivity;
    }

    public final void onClick(View view) {
        activity.showIdeDialog();
    }

}
