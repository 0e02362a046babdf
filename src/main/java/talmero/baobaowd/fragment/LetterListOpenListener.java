/*
 * Click handler that starts LetterListActivity with no extras. It uses the fragment's host
 * activity as the context and the fragment's startActivity.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.LetterListActivity;

final class LetterListOpenListener implements View.OnClickListener {
  final MessageCenterFragment fragment;

  LetterListOpenListener(MessageCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), LetterListActivity.class);
    fragment.startActivity(intent);
  }
}
