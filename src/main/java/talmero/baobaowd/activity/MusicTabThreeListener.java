/*
 * Click handler for a tab header that moves the music activity's shared ViewPager to page index 3.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Layout顶部导航
 * Tab3监听器
 */
final class MusicTabThreeListener implements View.OnClickListener {

    final MusicActivity activity;

    MusicTabThreeListener(MusicActivity musicactivity) {
        activity = musicactivity;
    }

    @Override
    public final void onClick(View v) {
        activity.mViewPager.setCurrentItem(3);
    }

}
