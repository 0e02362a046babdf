package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.ArticleFavsActivity;

/**
 * Opens the article favourites for the fragment's user, passed as the "user" extra.
 */
final class ArticleFavsClickListener implements View.OnClickListener {
  final PersonCenterFragment fragment;

  ArticleFavsClickListener(PersonCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), ArticleFavsActivity.class);
    intent.putExtra("user", fragment.mUser);
    fragment.startActivity(intent);
  }
}
