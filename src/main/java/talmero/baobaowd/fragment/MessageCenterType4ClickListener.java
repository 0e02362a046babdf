/*
 * Click handler that calls the fragment's goMessageCenterActivity with type 4; the sibling
 * listeners pass 1, 2, 3 and 6.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class MessageCenterType4ClickListener implements View.OnClickListener {
  final MessageCenterFragment fragment;

  MessageCenterType4ClickListener(MessageCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.goMessageCenterActivity(4);
  }
}
