/*
 * Click handler that calls the fragment's goMessageCenterActivity with type 2; the sibling
 * listeners pass 1, 3, 4 and 6.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class MessageCenterType2ClickListener implements View.OnClickListener {
  final MessageCenterFragment fragment;

  MessageCenterType2ClickListener(MessageCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.goMessageCenterActivity(2);
  }
}
