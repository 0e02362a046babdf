/*
 * Click handler that calls the fragment's goMessageCenterActivity with type 1; the sibling
 * listeners pass 2, 3, 4 and 6.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class MessageCenterType1ClickListener implements View.OnClickListener {
  final MessageCenterFragment fragment;

  MessageCenterType1ClickListener(MessageCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.goMessageCenterActivity(1);
  }
}
