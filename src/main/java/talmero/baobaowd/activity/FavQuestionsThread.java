/*
 * Fetches one batch of favourite questions in the background and posts the result to
 * FavQuestionsResultRunnable through a Handler bound to the constructing thread. Refresh requests
 * pass seqId 0, and load-more requests pass the activity's smallest seqId. pageNum, pageSize and
 * lastSeqId are never changed from 0 here.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetFavQuestions;

import java.util.List;

final class FavQuestionsThread extends Thread {
	boolean isRefresh;
	private long lastSeqId = 0;
	List<Question> favQuestions;
	QuestionFavsActivity activity;
	private int pageNum = 0;
	private int pageSize = 0;
	private long seqId;
	ResultDTO result;
	private Handler handler = new Handler();

	public FavQuestionsThread(QuestionFavsActivity activity, long seqId,
			boolean isRefresh) {
		super();
		this.activity = activity;
		this.seqId = seqId;
		this.isRefresh = isRefresh;
	}

	@Override
	public void run() {
		GetFavQuestions task = new GetFavQuestions(activity.mUser.getUid(),
				activity.mUser.getToken(), pageNum, pageSize, lastSeqId, seqId,
				activity.mOtherUser.getUid());
		result = task.getConnect();
		handler.post(new FavQuestionsResultRunnable(this));
	}
}
