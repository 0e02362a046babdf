/*
 * Forwards each ViewPager page selection to the music activity so it can update its tab headers;
 * scroll and scroll-state events are ignored.
 */
package talmero.baobaowd.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Layout顶部导航
 * ViewPager改变监听器，根据滑动变化选项卡
 */
final class MusicPageChangeListener implements OnPageChangeListener {

    final MusicActivity activity;

    MusicPageChangeListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int arg0) {
        // The selected index is dropped here, so changeSelected receives no position argument.
        activity.changeSelected();
    }

}
