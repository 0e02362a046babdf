/*
 * Runs one keyword search in the background and posts the result to SearchResultRunnable. It takes
 * the user from UserHelper, not from the activity. The Handler is made on the constructing thread,
 * so that runnable runs there, and page 0 marks a refresh.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetSearch;
import talmero.baobaowd.util.UserHelper;

final class SearchThread extends Thread {
	QuestionSearchActivity activity;
	String keyWord;
	int page;
	int pageSize;
	ResultDTO result;
	private Handler handler = new Handler();

	public SearchThread(QuestionSearchActivity activity, String keyWord,
			int page, int pageSize) {
		super();
		this.activity = activity;
		this.keyWord = keyWord;
		this.pageSize = pageSize;
		this.page = page;
	}

	@Override
	public void run() {
		User user = UserHelper.getUser();
		GetSearch task = new GetSearch(user.getUid(), user.getToken(), keyWord,
				page, pageSize);
		result = task.getConnect();
		handler.post(new SearchResultRunnable(this));
	}
}
