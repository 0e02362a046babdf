/*
 * Runnable that, when run, makes the subject detail activity's pull-refresh view fetch the newest
 * items.
 */
package talmero.baobaowd.activity;

/**
 * 刷新界面
 * 
 */
final class DetailRefreshRunnable implements Runnable {

	@Override
	public void run() {
		detailActivity.mPullRefreshView.refreshGetNew();
	}

	/**
	 * 刷新界面
	 * 
	 * @param aactivity--
	 *            SubjectDetailActivity
	 */
	DetailRefreshRunnable(SubjectDetailActivity aactivity) {
		detailActivity = aactivity;
	}

	/** 专题详细activity变量*/
	final SubjectDetailActivity detailActivity;
}
