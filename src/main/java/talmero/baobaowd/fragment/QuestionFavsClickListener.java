package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.QuestionFavsActivity;

/**
 * Opens the question favourites for the fragment's user, passed as the "user" extra.
 */
final class QuestionFavsClickListener implements View.OnClickListener {
  final PersonCenterFragment fragment;

  QuestionFavsClickListener(PersonCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), QuestionFavsActivity.class);
    intent.putExtra("user", fragment.mUser);
    fragment.startActivity(intent);
  }
}
