/*
 * Applies a search response on the Handler's thread. On code "0" it parses a SearchResult and
 * hands its questions and split words to the activity. It shows the ask prompt only when nothing
 * was found.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.SearchResult;
import talmero.baobaowd.gson.GsonHelper;

import java.util.List;

final class SearchResultRunnable implements Runnable {
	final SearchThread thread;

	SearchResultRunnable(SearchThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		if (thread.result != null && thread.result.getCode().equals("0")) {
			SearchResult result = GsonHelper.gsonToObj(
					thread.result.getResult(), SearchResult.class);
			if (result != null) {
				List<Question> list = result.getResultList();
				List<String> spiltWords = result.getSpiltWords();
				thread.activity.refreshQuestionList(list, spiltWords,
						thread.page == 0);
				thread.activity.noDataStatus(list);
				if (list != null && list.size() > 0) {
					thread.activity.mAskLayout.setVisibility(View.GONE);
				} else {
					thread.activity.mAskLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		// The same page test picks which list indicator to finish. It runs on every result, so a
		// failure still stops the spinner.
		if (thread.page == 0) {
			thread.activity.mListView.onRefreshComplete();
		} else {
			thread.activity.mListView.onLoadMoreComplete();
		}
	}
}
