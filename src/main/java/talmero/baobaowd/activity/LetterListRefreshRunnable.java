/*
 * When run, calls refresh() on the activity's list view, which starts its refresh cycle.
 */
package talmero.baobaowd.activity;

final class LetterListRefreshRunnable implements Runnable {
	final LetterListActivity activity;

	LetterListRefreshRunnable(LetterListActivity letterlistactivity) {
		super();
		activity = letterlistactivity;
	}

	public final void run() {
		activity.mListView.refresh();
	}
}
