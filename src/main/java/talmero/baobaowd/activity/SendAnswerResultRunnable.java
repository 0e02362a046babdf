/*
 * Finishes sending an answer on the Handler's thread, always dismissing the progress dialog first
 * and re-enabling mSendLayout last. A failed send only shows a message. A successful send stores
 * the answer, updates the list, comment counts and coins, clears the input and deletes type 2
 * drafts.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.AnswerResult;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.AnswerHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.QuestionHelper;
import talmero.baobaowd.util.UserHelper;

final class SendAnswerResultRunnable implements Runnable {
    final SendAnswerThread sendThread;

    SendAnswerResultRunnable(SendAnswerThread sendThread) {
        this.sendThread = sendThread;
    }

    @Override
    public void run() {
        DialogHelper.cancelProgressDialog(this.sendThread.activity.mProgressDialog);
        // On failure, code -1006 shows tip_cheat and -403 shows tip_not_talk. A null result or any
        // other non-zero code shows tip_comment_failure.
        if (this.sendThread.result == null || !this.sendThread.result.getCode().equals("0")) {
            if (this.sendThread.result == null || !this.sendThread.result.getCode().equals("-1006")) {
                if (this.sendThread.result != null && this.sendThread.result.getCode().equals("-403")) {
                    Toast.makeText(this.sendThread.activity, this.sendThread.activity.getString(R.string.tip_not_talk), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.sendThread.activity, this.sendThread.activity.getString(R.string.tip_comment_failure), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.sendThread.activity, this.sendThread.activity.getString(R.string.tip_cheat), Toast.LENGTH_SHORT).show();
            }
        } else {
            AnswerResult sendAnswerResult = GsonHelper.gsonToObj(this.sendThread.result.getResult(), AnswerResult.class);
            if (sendAnswerResult != null) {
                // The server's seqId is copied onto the answer before it is stored locally below.
                this.sendThread.answer.setSeqId(sendAnswerResult.getSeqId());
                if (sendAnswerResult.getCoins() > 0) {
                    Toast.makeText(this.sendThread.activity, sendAnswerResult.getNoticeMsg(), Toast.LENGTH_SHORT).show();
                    // Awarded coins are added to the cached user: with 10 coins and an award of 5,
                    // the user is saved with 15.
                    User user = UserHelper.getUser();
                    int coins = user.getCoins();
                    user.setCoins(coins + sendAnswerResult.getCoins());
                    UserHelper.setUser(user);
                } else {
                    Toast.makeText(this.sendThread.activity, this.sendThread.activity.getString(R.string.sendsuccess), Toast.LENGTH_SHORT).show();
                }
            }

            // This runs even when the result body did not parse, in which case the answer is
            // stored without a server seqId.
            AnswerHelper.addAnswer(this.sendThread.activity, this.sendThread.answer);
            // The adapter's list receives activity.mAnswer, while the local store above received
            // the thread's answer.
            this.sendThread.activity.mAnswerList.add(this.sendThread.activity.mAnswer);
            this.sendThread.activity.mCommentAdapter.notifyDataSetChanged();
            this.sendThread.activity.mNoDataLayout.setVisibility(View.GONE);
            QuestionDetailActivity detailActivity = this.sendThread.activity;
            // The in-memory count rises by one and the detail view is redrawn. The stored copy, if
            // any, is incremented separately from its own value.
            detailActivity.mQuestion.setCommentCount(this.sendThread.activity.mQuestion
                    .getCommentCount() + 1);
            this.sendThread.activity
                    .refreshQuestionDetail(this.sendThread.activity.mQuestion);
            Question savedQuestion = QuestionHelper.getQuestionByQuestionId(
                    this.sendThread.activity, this.sendThread.activity.mQuestionId);
            if (savedQuestion != null) {
                savedQuestion.setCommentCount(savedQuestion
                        .getCommentCount() + 1);
                // A new answer clears the stored race flag. The main screen is told to refresh
                // only when a stored copy existed.
                if (savedQuestion.getIsRace() == 1)
                    savedQuestion.setIsRace((byte) 0);
                QuestionHelper.updateQuestion(this.sendThread.activity,
                        savedQuestion);
                BroadCastHelper.sendRefreshMainBroadcast(
                        this.sendThread.activity, (byte) 2);
            }
            // The input is reset for the next answer: the text, the chosen image path and the
            // image button's icon.
            this.sendThread.activity.mEditText.setText("");
            this.sendThread.activity.mFilePath = null;
            this.sendThread.activity.mImgIv.setImageResource(R.drawable.sendreply_album);
            // Scrolls to the last row, where the new answer was appended. The size check avoids
            // selecting -1.
            if (this.sendThread.activity.mAnswerList.size() > 0)
                this.sendThread.activity.mListView
                        .setSelection(this.sendThread.activity.mAnswerList
                                .size() - 1);
            DraftsHelper.deleteDraftsByType(this.sendThread.activity, 2);
        }
        this.sendThread.activity.mSendLayout.setEnabled(true);
    }
}
