/*
 * Runs on the UI thread after ReplyPostThread has sent a reply, and turns the server's ResultDTO
 * into feedback for the user. It first closes the progress dialog, then branches on the result
 * code. On "0" it records the returned seq id and a local post time on the sent Post, adds any
 * awarded coins to the stored User, broadcasts the new reply, deletes type 4 drafts and finishes
 * the screen. The other branches only show a toast. The send layout is re-enabled after every
 * branch.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.AnswerResult;
import talmero.baobaowd.data.User;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

final class ReplyPostResultRunnable implements Runnable {
    final ReplyPostThread thread;

    ReplyPostResultRunnable(ReplyPostThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        DialogHelper.cancelProgressDialog(thread.activity.mProgressDialog);
        // A null result skips every coded branch and falls through to the reply_fail toast.
        if(thread.result != null && thread.result.getCode().equals("0")) {
            // If parsing the payload gives null, the reply still counts as a success, but no seq
            // id or coins are applied.
            AnswerResult answerResult = GsonHelper.gsonToObj(thread.result.getResult(), AnswerResult.class);
            if(answerResult != null){
                thread.post.setSeqId(answerResult.getSeqId());
                if(answerResult.getCoins() > 0){
                    Toast.makeText(thread.activity, answerResult.getNoticeMsg(), Toast.LENGTH_SHORT).show();
                    User user = UserHelper.getUser();
                    // Awarded coins are added to the cached user's balance. For example, 10 held
                    // plus 5 awarded stores 15 through UserHelper.setUser.
                    int coinNum = user.getCoins();
                    coinNum+=answerResult.getCoins();
                    user.setCoins(coinNum);
                    UserHelper.setUser(user);
                }else{
                    Toast.makeText(thread.activity, thread.activity.getString(R.string.reply_success), Toast.LENGTH_SHORT).show();
                }
            }else{
                ToastHelper.toastShow(thread.activity, thread.activity.getString(R.string.reply_success));
            }
            // The post time comes from the device clock, in yyyy-MM-dd HH:mm:ss format. It is set
            // before the broadcast, so the broadcast Post carries it.
            thread.post.setPostTime(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
            BroadCastHelper.sendNewPostReplyBroadcast(thread.activity, thread.post);
            // Drafts are deleted only in this success branch, so a failed reply keeps its draft.
            DraftsHelper.deleteDraftsByType(thread.activity, 4);
            thread.activity.finish();
        }else if(thread.result != null && thread.result.getCode().equals("-1023")) {
            Toast.makeText(thread.activity, thread.activity.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
        }else if(thread.result != null && thread.result.getCode().equals("-403")) {
            Toast.makeText(thread.activity, thread.activity.getString(R.string.comment_fail), Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(thread.activity, thread.activity.getString(R.string.reply_fail), Toast.LENGTH_SHORT).show();
        }
        // This runs after success and failure alike. On success the activity is already finishing.
        thread.activity.mSendLayout.setEnabled(true);
    }
}
