/*
 * Click handler for a tab header that moves the music activity's shared ViewPager to page index 0.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Layout顶部导航
 * Tab0监听器
 */
final class MusicTabZeroListener implements View.OnClickListener {

    final MusicActivity activity;

    MusicTabZeroListener(MusicActivity musicactivity) {
        activity = musicactivity;

    }

    @Override
    public final void onClick(View v) {
        activity.mViewPager.setCurrentItem(0);
    }

}
