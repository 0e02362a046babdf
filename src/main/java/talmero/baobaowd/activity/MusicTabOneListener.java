/*
 * Click handler for a tab header that moves the music activity's shared ViewPager to page index 1.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Layout顶部导航
 * Tab1监听器
 */
final class MusicTabOneListener implements View.OnClickListener {

    final MusicActivity activity;

    MusicTabOneListener(MusicActivity musicactivity) {
        activity = musicactivity;

    }

    @Override
    public final void onClick(View v) {
        activity.mViewPager.setCurrentItem(1);
    }

}
