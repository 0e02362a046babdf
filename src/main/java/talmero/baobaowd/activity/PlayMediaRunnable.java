/*
 * Triggers the topic media view's play handling, as if its play control had been clicked.
 */
package talmero.baobaowd.activity;

final class PlayMediaRunnable implements Runnable {
	
	final TopicDetailActivity activity;
	
	PlayMediaRunnable(TopicDetailActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.mTopicMediaView.handlePlayOnClick();
	}

}
