package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.R;
import talmero.baobaowd.util.MusicHelper;

/**
 * Updates the player controls from the music service broadcasts.
 */
public class ChildrenMusicActivity$MusicReceiver extends BroadcastReceiver {
    private final ChildrenMusicActivity activity;

    public ChildrenMusicActivity$MusicReceiver(ChildrenMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Some senders send the track name and some do not, so the title is updated only when the
        // extra is present.
        if (action.equals("talmero.baobaowd.play")) {
            String musicname = intent.getStringExtra("musicname");
            activity.mPlayIv.setImageResource(R.drawable.children_topic_playing_selector);
            if (musicname != null)
                activity.mTitleTv.setText(musicname);
            activity.mSubjectIv.play();

        } else if (action.equals("talmero.baobaowd.pause")) {
            activity.mPlayIv.setImageResource(R.drawable.children_topic_play_selector);
            activity.mSubjectIv.pause();

        } else if (action.equals("talmero.baobaowd.stop")) {
            activity.mSubjectIv.stop();

        } else if (action.equals("talmero.baobaowd.music_currenttime")) {
            // Every time tick restarts the rotation and shows the playing icon, so the UI follows
            // the service even if a play broadcast was missed.
            activity.mSubjectIv.play();
            activity.currenttime = intent.getIntExtra("currentTime", -1);
            String musicname = intent.getStringExtra("musicname");
            // A negative time means no valid position, so the play button is disabled until a real
            // time arrives.
            if (activity.currenttime < 0) {
                activity.mPlayIv.setEnabled(false);
            } else {
                activity.mPlayIv.setEnabled(true);
            }
            activity.mPlayIv.setImageResource(R.drawable.children_topic_playing_selector);
            activity.mReadCountTv.setText("" + MusicHelper.format(activity.currenttime));
            if (musicname != null)
                activity.mTitleTv.setText(musicname);
        } else if (action.equals("talmero.baobaowd.music_totaltime")) {
            // total time is not shown
        } else if (action.equals("talmero.baobaowd.loading")) {
            String musicname = intent.getStringExtra("musicname");
            if (musicname != null)
                activity.mTitleTv.setText(musicname);
            // While loading, the read-count view shows the loading text and play is disabled. The
            // next time tick enables it again.
            activity.mReadCountTv.setText("" + activity.getString(R.string.loadingmusic));
            activity.mPlayIv.setEnabled(false);

        } else if (action.equals("talmero.baobaowd.music_completion")) {
            activity.mPlayIv.setImageResource(R.drawable.children_topic_play_selector);
        } else if (action.equals("talmero.baobaowd.ServiceMusicReceiver.stopService")) {
            // When the service is stopped, this screen closes as well.
            activity.finish();

        }

    }
}
