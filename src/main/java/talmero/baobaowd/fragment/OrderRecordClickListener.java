/*
 * Starts OrderRecordActivity with no extras, using the fragment's host activity as the context.
 * The fragment must be attached so that getActivity() is non-null.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.OrderRecordActivity;

final class OrderRecordClickListener implements View.OnClickListener {
  final PersonCenterFragment fragment;

  OrderRecordClickListener(PersonCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), OrderRecordActivity.class);
    fragment.startActivity(intent);
  }
}
