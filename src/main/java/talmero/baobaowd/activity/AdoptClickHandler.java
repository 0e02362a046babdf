/*
 * Handles an adopt request on one answer. The user's own answers are refused with a toast.
 * Otherwise an AdoptLoader thread sends the adoption. If both the stored best-answer-share flag
 * and ShareHelper allow it, the activity's share prompt also opens right away, without waiting for
 * the server's result.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.interfaces.AdoptCallBack;
import talmero.baobaowd.util.ShareHelper;

final class AdoptClickHandler implements AdoptCallBack
{
    final MessageCenterActivity activity;
    private final Answer answer;

    AdoptClickHandler(MessageCenterActivity activity, Answer answer) {
        this.activity = activity;
        this.answer = answer;
    }

    @Override
    public void adopt() {
        if (answer.getUser().getUid().equals(activity.mUser.getUid())) {
            Toast.makeText(activity, activity.getString(R.string.answer_is_yours), Toast.LENGTH_SHORT).show();
        } else {
            new AdoptLoader(activity, answer).start();

            if (LightDBHelper.getBestAnswerShare(activity) && ShareHelper.isAllowShare(activity)) {
                activity.share(activity.getString(R.string.tips_bestanswershare));
            }
        }
    }
}
