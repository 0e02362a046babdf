/*
 * Click handler that starts LetterFriendsActivity with no extras. It uses the fragment's host
 * activity as the context and the fragment's startActivity.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.LetterFriendsActivity;

final class LetterFriendsOpenListener implements View.OnClickListener {
  final MessageCenterFragment fragment;

  LetterFriendsOpenListener(MessageCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), LetterFriendsActivity.class);
    fragment.startActivity(intent);
  }
}
