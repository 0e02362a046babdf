/*
 * Click handler that only delegates to the fragment's showChangeUserbgDialog, so the dialog logic
 * stays in PersonCenterFragment.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class ChangeUserBgClickListener implements View.OnClickListener {
  final PersonCenterFragment fragment;

  ChangeUserBgClickListener(PersonCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.showChangeUserbgDialog();
  }
}
