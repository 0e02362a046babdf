/*
 * Click handler for a tab header that moves the music activity's shared ViewPager to page index 2.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Layout顶部导航
 * Tab2监听器
 */
final class MusicTabTwoListener implements View.OnClickListener {

    final MusicActivity activity;

    MusicTabTwoListener(MusicActivity musicactivity) {
        activity = musicactivity;
    }

    @Override
    public final void onClick(View v) {
        activity.mViewPager.setCurrentItem(2);
    }

}
