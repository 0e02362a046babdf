/*
 * Listens for "refresh" broadcasts on behalf of QuestionFavsActivity. When a question's favorite
 * flag has been cleared, it drops that question from the activity's list, but only while the
 * activity shows the signed-in user's own favorites.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.data.Question;

public class QuestionFavsRefreshReceiver extends BroadcastReceiver {
    final QuestionFavsActivity activity;
    
    public QuestionFavsRefreshReceiver(QuestionFavsActivity avtivity) {
        super();
        this.activity = avtivity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, so broadcasts without a type are ignored.
        byte refernshType = intent.getByteExtra("refreshType", (byte) 0);
        // refresh type sent when a question's favorite state changes
        if (refernshType == 19) {
            Question question = intent.getParcelableExtra("question");
            // Another user's favorites list is left as it is, but the adapter below is notified in
            // either case.
            if (this.activity.mOtherUser.getUid().equals(this.activity.mUser.getUid())) {
                for (Question q : this.activity.mList) {
                    if (q.getQuestionId().equals(question.getQuestionId())) {
                        // 取消收藏
                        if (question.getIsFav() == 0) {
                            // The break right after removal is needed, because continuing a
                            // for-each over mList after removing from it would throw
                            // ConcurrentModificationException.
                            this.activity.mList.remove(q);
                            break;
                        }
                    }
                }
            }
            this.activity.mQuestionAdapter.notifyDataSetChanged();
        }
    }
    
}
