package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.TopicFavsActivity;

/**
 * Opens the topic favourites for the fragment's user, passed as the "user" extra.
 */
final class TopicFavsClickListener implements View.OnClickListener {
  final PersonCenterFragment fragment;

  TopicFavsClickListener(PersonCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), TopicFavsActivity.class);
    intent.putExtra("user", fragment.mUser);
    fragment.startActivity(intent);
  }
}
