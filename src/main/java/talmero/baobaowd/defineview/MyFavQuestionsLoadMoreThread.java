/*
 * Loads the next page of favourite questions after seqId in the background. On the handler's
 * thread it parses the page, passes it to QuestionFavsActivity.refreshQuestionList as older items,
 * closes the footer and clears the loading flag.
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
 * 上拉加载更多：取 seqId 之后的收藏问题。
 */
final class MyFavQuestionsLoadMoreThread extends Thread {
	final MyFavQuestionsPullRefreshView view;
	boolean isRefresh;
	long seqId;
	ResultDTO result;
	List<Question> list;
	/**
	 * The Handler uses the looper of the thread that constructs this object, which must be the UI
	 * thread.
	 */
	private Handler handler = new Handler();

	MyFavQuestionsLoadMoreThread(MyFavQuestionsPullRefreshView view, long seqId) {
		super();
		this.view = view;
		this.seqId = seqId;
		this.isRefresh = false;
	}

	@Override
	public final void run() {
		// The viewer's own uid is passed both as the requester and as the last argument.
		result = new GetFavQuestions(view.mUser.getUid(), view.mUser.getToken(), 0, 0, 0L, seqId,
				view.mUser.getUid()).getConnect();
		handler.post(() -> {
			// Only a non-null result with code "0" reaches the list. Closing below runs in every
			// case.
			if (result != null && result.getCode().equals("0")) {
				list = GsonHelper.gsonToObj(result.getResult(), new TypeToken<List<Question>>() {
				});
				((QuestionFavsActivity) view.mContext).refreshQuestionList(list, isRefresh);
			}
			PullRefreshCloser.close(view, view.mScroller, view.mPdProgressBar, view.newY, view.mPdRefreshLayoutHeight,
					isRefresh);
			// Reset on the UI thread after closing, allowing the next load.
			view.isLoading = false;
		});
	}
}
