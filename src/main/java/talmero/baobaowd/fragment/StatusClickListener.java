/*
 * Starts StatusActivity from the fragment's host activity with a "from" string extra of
 * "PersonalCenterFragment", which the opened activity can read to learn its launcher.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.StatusActivity;

final class StatusClickListener implements View.OnClickListener {
  final PersonCenterFragment fragment;

  StatusClickListener(PersonCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Intent intentS = new Intent(fragment.getActivity(), StatusActivity.class);
    intentS.putExtra("from", "PersonalCenterFragment");
    fragment.startActivity(intentS);
  }
}
