/*
 * Switches the fragment's ViewPager to page 0. If the page changes, the pager's onPageSelected
 * listeners also fire.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class MainFirstTabClickListener implements View.OnClickListener {
  final MainFragment fragment;

  MainFirstTabClickListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.mViewPager.setCurrentItem(0);
  }
}
