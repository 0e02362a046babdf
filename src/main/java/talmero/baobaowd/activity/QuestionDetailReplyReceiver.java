/*
 * Listens for the question screen's refresh broadcasts and updates the activity it was built with,
 * according to the byte refreshType extra. Type 22 appends the answer carried in the intent. Type
 * 23 reloads the cached user, so the adapter's adoption rights and the bottom bar follow the new
 * state. Any other value, including a missing extra (read as 0), is ignored.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.UserHelper;

public class QuestionDetailReplyReceiver extends BroadcastReceiver {
	final QuestionDetailActivity activity;

	public QuestionDetailReplyReceiver(QuestionDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
		if(refreshType==22){
			Answer answer=null;
			answer=intent.getParcelableExtra("answer");
			activity.mAnswerList.add(answer);
			activity.mCommentAdapter.notifyDataSetChanged();
			activity.mNoDataLayout.setVisibility(View.GONE);
			// The comment count is raised locally instead of being fetched again, and
			// refreshQuestionDetail redraws the header from it.
			activity.mQuestion.setCommentCount(activity.mQuestion.getCommentCount()+1);
			activity.refreshQuestionDetail(activity.mQuestion);
			
		}
		else if(refreshType==23) {// 采纳回复
			activity.mUser = UserHelper.getUser();
			activity.mCommentAdapter.setCanAdopt(activity.getCanAdopt());
			activity.mCommentAdapter.notifyDataSetChanged();
			activity.mBottomLayout.setVisibility(View.VISIBLE);
		}
		
	}

}
