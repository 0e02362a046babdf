/*
 * Runs on the UI thread after the new-star load, replacing the activity's list with the parsed
 * users on success and always dismissing the progress dialog.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DialogHelper;

final class NewStarResultRunnable implements Runnable {
    final NewStarLoadThread loadThread;

    NewStarResultRunnable(NewStarLoadThread newstarloadthread) {
        loadThread = newstarloadthread;

    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        if (loadThread.result != null && loadThread.result.getCode().equals("0")) {
            loadThread.users = GsonHelper.gsonToObj(loadThread.result.getResult(),
                    new NewStarListTypeToken(this));
            // A null or empty user list leaves the previous entries on screen instead of clearing
            // them.
            if (loadThread.users != null && loadThread.users.size() > 0) {
                loadThread.activity.mList.clear();
                loadThread.activity.mList.addAll(loadThread.users);
                loadThread.activity.mStarAdapter.notifyDataSetChanged();

            }
        }
        // Dismissed whatever the outcome, including a null result or non-zero code, so the dialog
        // never stays open.
        DialogHelper.cancelProgressDialog(loadThread.activity.mProgressDialog);
    }
}
