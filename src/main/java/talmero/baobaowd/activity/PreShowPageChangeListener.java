/*
 * Keeps the preview activity's count field equal to the selected page index. The delete handler
 * reads count to know which image to remove.
 */
package talmero.baobaowd.activity;

import android.support.v4.view.ViewPager;

final class PreShowPageChangeListener implements ViewPager.OnPageChangeListener {

	final PreShowImageActivity activity;
	PreShowPageChangeListener(PreShowImageActivity preShowImageActivity)
	{
		activity=preShowImageActivity;
	}
    @Override
    public void onPageSelected(int position) {
        activity.count = position;
    }

    /**
     * Scroll progress and scroll state changes are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
