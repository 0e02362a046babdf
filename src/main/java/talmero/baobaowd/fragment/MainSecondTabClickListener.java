/*
 * Switches the fragment's ViewPager to page 1. If the page changes, the pager's onPageSelected
 * listeners also fire.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class MainSecondTabClickListener implements View.OnClickListener {
  final MainFragment fragment;

  MainSecondTabClickListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.mViewPager.setCurrentItem(1);
  }
}
