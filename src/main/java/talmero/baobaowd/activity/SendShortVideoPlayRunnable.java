/*
 * Runnable that calls handlePlayOnClick on the short video screen's video view when it runs.
 */
package talmero.baobaowd.activity;

final class SendShortVideoPlayRunnable implements Runnable {
    final SendShortVideoActivity activity;

    SendShortVideoPlayRunnable(SendShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mVideoView.handlePlayOnClick();
    }
}
