/*
 * Closes any loading dialog first, so the dialog also goes away when the request fails. On code
 * "0" it parses the topics, replaces the helper's whole list with them and redraws the topic
 * adapter. On failure the old list stays as it was.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DialogHelper;

final class MusicTopicsResultRunnable implements Runnable {
    final MusicTopicsLoadThread thread;

    MusicTopicsResultRunnable(MusicTopicsLoadThread thread) {
        this.thread = thread;
    }

    @Override
        public final void run() {
        if (thread.helper.mProgressDialog != null) {
            DialogHelper.cancelProgressDialog(thread.helper.mProgressDialog);
        }
        if (thread.result != null && thread.result.getCode().equals("0")) {
            thread.topics = GsonHelper.gsonToObj(thread.result.getResult(), new MusicTopicListToken(this));
            thread.helper.mList.clear();
            thread.helper.mList.addAll(thread.topics);
            thread.helper.mMusicTopicAdapter.notifyDataSetChanged();
        }
    }
}
