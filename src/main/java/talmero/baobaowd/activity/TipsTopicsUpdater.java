/*
 * Dismisses the loading dialog. When a tips key was parsed, it passes that key's topic list to the
 * activity to display; a failed load only closes the dialog.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

final class TipsTopicsUpdater implements Runnable {
    
	final TipsTopicsThread outer;
	
	TipsTopicsUpdater(TipsTopicsThread outer) {
		this.outer = outer;
	}

	public final void run() {
		DialogHelper.cancelProgressDialog(outer.activity.mProgressDialog);
		if (outer.tipsKey != null) {
			List<Topic> topicList = outer.tipsKey.getTopicDTOList();
			outer.activity.refreshNewTopic(outer.activity, topicList);
		}
	}

}
