/*
 * Fetches a topic's detail in the background and posts TopicDetailUpdater with the raw result. The
 * constructor shows a loading dialog that touch and back cannot dismiss; its confirm button
 * finishes the activity through DetailLoadingDialogCallback.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetTopicDetail;
import talmero.baobaowd.util.DialogHelper;

final class TopicDetailThread extends Thread {
	
	private String topicId;
	boolean initialLoad;
	ResultDTO result;
	
	final TopicDetailActivity activity;
	private Handler handler = new Handler();

	public TopicDetailThread(TopicDetailActivity activity, String topidId) {
		this.activity = activity;
		this.topicId = topidId;
		// Set to true here. The updater uses it to also load the current page of replies after the
		// detail arrives.
		this.initialLoad = true;
		this.activity.mDialog = DialogHelper.showDetailLoadingDialog(activity, new DetailLoadingDialogCallback(this));
		this.activity.mDialog.setCanceledOnTouchOutside(false);
		this.activity.mDialog.setCancelable(false);
	}

	public final void run() {
		GetTopicDetail task = new GetTopicDetail(this.activity.mUser.getUid(), this.activity.mUser.getToken(), this.topicId);
		this.result = task.getConnect();	
		handler.post(new TopicDetailUpdater(this));
	}
}
