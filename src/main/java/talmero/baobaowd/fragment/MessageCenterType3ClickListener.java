/*
 * Click handler that calls the fragment's goMessageCenterActivity with type 3; the sibling
 * listeners pass 1, 2, 4 and 6.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class MessageCenterType3ClickListener implements View.OnClickListener {
  final MessageCenterFragment fragment;

  MessageCenterType3ClickListener(MessageCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.goMessageCenterActivity(3);
  }
}
