/*
 * Loads one topic's detail off the main thread and hands it back to the caller. onPreExecute shows
 * a cancelable loading dialog. doInBackground calls GetTopicDetail with the user's uid and token,
 * parses a successful result into a Topic and writes it through TopicHelper. onPostExecute closes
 * the dialog and then either calls refreshData or shows a toast. errorMessage carries the failure
 * text from the background step to the UI step.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetTopicDetail;

final class MusicTopicLoadTask extends AsyncTask {

    private Context context;
    private User user;
    private String topicId;
    private MusicHelper.musicDataCallback callback;
    private Dialog loadingDialog;
    private String errorMessage;

    public MusicTopicLoadTask(Context context,
            MusicHelper.musicDataCallback callback, String topicId) {
        this.context = context;
        this.topicId = topicId;
        this.callback = callback;
        // The user is captured when the task is built, so the request uses the account that was
        // current at construction.
        user = UserHelper.getUser();
    }

    @Override
    protected final Object doInBackground(Object... arg0) {
        System.out.println("getMusicListAsyncTask begin========"
                + System.currentTimeMillis());
        Topic newData = null;
        ResultDTO response = (new GetTopicDetail(user.getUid(),
                user.getToken(), topicId)).getConnect();
        // Only code "0" counts as success and sets newData. Every other outcome returns null to
        // onPostExecute.
        if ((response != null)
                && (response.getCode().equals("0"))) {
            newData = GsonHelper.gsonToObj(response.getResult(), Topic.class);
            TopicHelper.changeMusicTopicDetailNO(context, newData);
            TopicHelper.addMusicTopicDetail(context, newData);
        } else if ((response != null)
                && (response.getCode().equals("-1020"))) {
            // Only code "-1020" gets a message. A null response or any other code leaves
            // errorMessage null, so nothing is shown.
            errorMessage = context.getString(R.string.act_changepassword_code);

        }
        System.out.println("getMusicListAsyncTask end========"
                + System.currentTimeMillis());
        return newData;
    }

    @Override
    protected final void onPostExecute(Object result) {
        final Topic mData = (Topic) result;
        // Guards against a missing dialog before cancelling it. Setting the field to null
        // afterwards drops the reference.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (mData != null) {
            if (callback != null)
                callback.refreshData(mData);
        } else {
            if (!TextUtils.isEmpty(errorMessage))
                ToastHelper.show(context, errorMessage);
        }
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        loadingDialog = DialogHelper.showDetailLoadingDialog(
                context, null);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
        super.onPreExecute();
    }
}
