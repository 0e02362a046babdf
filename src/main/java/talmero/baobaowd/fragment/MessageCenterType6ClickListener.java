/*
 * Click handler that calls the fragment's goMessageCenterActivity with type 6; the sibling
 * listeners pass 1, 2, 3 and 4.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class MessageCenterType6ClickListener implements View.OnClickListener {
  final MessageCenterFragment fragment;

  MessageCenterType6ClickListener(MessageCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.goMessageCenterActivity(6);
  }
}
