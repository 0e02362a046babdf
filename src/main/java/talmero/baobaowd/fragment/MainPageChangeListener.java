/*
 * Forwards each page selection to the fragment's refreshSelected with the new position. Scroll
 * offsets and scroll-state changes are ignored, so only a settled selection triggers a refresh.
 */
package talmero.baobaowd.fragment;

import android.support.v4.view.ViewPager;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
  final MainFragment fragment;

  MainPageChangeListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
	fragment.refreshSelected(position);
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }
}
