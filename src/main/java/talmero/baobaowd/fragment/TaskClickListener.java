/*
 * Starts TaskActivity with no extras, using the fragment's host activity as the context. The
 * fragment must be attached so that getActivity() is non-null.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.TaskActivity;

final class TaskClickListener implements View.OnClickListener {
  final PersonCenterFragment fragment;

  TaskClickListener(PersonCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), TaskActivity.class);
    fragment.startActivity(intent);
  }
}
