/*
 * Applies the loaded Dig list to the points screen on the UI thread, after ScoreLoadThread posts
 * this runnable.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.Dig;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

final class ScoreLoadResultRunnable implements Runnable {
    final ScoreLoadThread thread;

    ScoreLoadResultRunnable(ScoreLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        DialogHelper.cancelProgressDialog(thread.activity.mProgressDialog);
        // Only code "0" changes the list. On a null result or any other code, the dialog closes
        // and the old rows stay.
        if(thread.result != null && thread.result.getCode().equals("0")) {
            List<Dig> tempList = GsonHelper.gsonToObj(thread.result.getResult(), new ScoreDigListTypeToken(this));
            // The list is cleared before new items are added, so a reload replaces rows instead of
            // appending. A null parse leaves the list empty.
            thread.activity.mList.clear();
            if (tempList != null) {
                thread.activity.mList.addAll(tempList);
            }
            thread.activity.mAdapter.notifyDataSetChanged();
        }
    }
}
