/*
 * On code "0" it parses the questions into the thread, passes them to refreshList with the refresh
 * flag and updates the no-data state. In every case it then ends the refresh or load-more
 * indicator chosen by that flag.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.gson.GsonHelper;

final class MyAsksResultRunnable implements Runnable {
	final MyAsksLoadThread thread;

	MyAsksResultRunnable(MyAsksLoadThread thread) {
		this.thread = thread;
	}
	
	@Override
	public final void run() {
		if (thread.result != null && thread.result.getCode().equals("0")) {
			thread.questions = GsonHelper.gsonToObj(thread.result.getResult(),
					new MyAsksListToken(this));
			thread.helper.refreshList(thread.questions,
					thread.helper.mList,
					thread.helper.mQuestionAdapter, thread.refresh);
			thread.helper.noDataStatus(thread.questions);
		}
		if (thread.refresh) {
			thread.helper.mListView.onRefreshComplete();
		} else {
			thread.helper.mListView.onLoadMoreComplete();
		}
	}
}
