/*
 * Redraws the selected view and refreshes the adapter of the given AskActivity when run.
 */
package talmero.baobaowd.activity;

final class AskRefreshRunnable implements Runnable {
	final AskActivity activity;
	
	AskRefreshRunnable(AskActivity activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.mSelectedGDView.invalidate();
		this.activity.mAdapter.notifyDataSetChanged();
	}
}
