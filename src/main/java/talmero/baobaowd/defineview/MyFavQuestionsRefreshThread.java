/*
 * Reloads the first page of the viewer's favourite questions in the background. On the handler's
 * thread it parses the page, passes it with isRefresh true to
 * QuestionFavsActivity.refreshQuestionList, closes the header and clears the loading flag.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.activity.QuestionFavsActivity;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetFavQuestions;

import java.util.List;

/**
 * 下拉刷新：重新取第一页收藏的问题。
 */
final class MyFavQuestionsRefreshThread extends Thread {
	final MyFavQuestionsPullRefreshView view;
	boolean isRefresh;
	long seqId;
	ResultDTO result;
	List<Question> list;
	/**
	 * Bound to the constructing thread's looper, so create this on the UI thread.
	 */
	private Handler handler = new Handler();

	MyFavQuestionsRefreshThread(MyFavQuestionsPullRefreshView view) {
		super();
		this.view = view;
		this.seqId = 0L;
		this.isRefresh = true;
	}

	@Override
	public final void run() {
		// seqId is 0 here, asking for the newest page, and the viewer's own uid is passed twice.
		result = new GetFavQuestions(view.mUser.getUid(), view.mUser.getToken(), 0, 0, 0L, seqId,
				view.mUser.getUid()).getConnect();
		handler.post(() -> {
			// A null or failed result leaves the list as it was, but the header still closes.
			if (result != null && result.getCode().equals("0")) {
				list = GsonHelper.gsonToObj(result.getResult(), new TypeToken<List<Question>>() {
				});
				((QuestionFavsActivity) view.mContext).refreshQuestionList(list, isRefresh);
			}
			PullRefreshCloser.close(view, view.mScroller, view.mPdProgressBar, view.newY, view.mPdRefreshLayoutHeight,
					isRefresh);
			view.isLoading = false;
		});
	}
}
