/*
 * Applies a finished SubjectLoadThread result on the Handler's thread: it stores and shows any
 * subjects, then clears the loading flag and ends the list's load state.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.SubjectHelper;

/**
 * 加载专题线程完成
 * 
 */
final class SubjectLoadFinishRunnable implements Runnable {

	@Override
	public void run() {
		// A null result (a failed load) leaves nodata as it is; an empty page ends loading more.
		if (loadThread.subjects != null && loadThread.subjects.size() > 0) {
			// A lastSeqId of 0 marks a fresh load, so the stored board list is replaced; otherwise
			// the page is appended.
			if (loadThread.lastSeqId == 0) {
				SubjectHelper.deleteBoardSubjectList(loadThread.activity);
				SubjectHelper.addBoardSubjectList(loadThread.activity, loadThread.subjects);
				loadThread.activity.refreshSubject(loadThread.activity, true);
			} else {
				SubjectHelper.addBoardSubjectList(loadThread.activity, loadThread.subjects);
				loadThread.activity.refreshSubject(loadThread.activity, false);
			}
		}
		loadThread.activity.isLoading = false;
		if (loadThread.subjects != null) {
			loadThread.activity.noDataStatus(loadThread.subjects);
		}
		// Called on every outcome, so the list's refresh or load-more state ends even after a
		// failed request.
		loadThread.activity.onLoad();
	}

	SubjectLoadFinishRunnable(SubjectLoadThread aloadThread) {
		loadThread = aloadThread;
	}

	final SubjectLoadThread loadThread;
}
