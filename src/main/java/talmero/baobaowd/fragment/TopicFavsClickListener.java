/*
 * Opens TopicFavsActivity with a "user" extra. The fragment constructor takes it from the
 * fragment's mUser; the activity constructor takes it from the intent that started that activity.
 * Each constructor sets one of fragment and activity and leaves the other null.
 */
package talmero.baobaowd.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import talmero.baobaowd.activity.TopicFavsActivity;

public final class TopicFavsClickListener implements View.OnClickListener {
  final PersonCenterFragment fragment;
  private final Activity activity;

  TopicFavsClickListener(PersonCenterFragment fragment) {
    this.fragment = fragment;
    this.activity = null;
  }

  /**
   * For activity.PersonCenterActivity: passes on the "user" extra the page itself was opened with.
   */
  public TopicFavsClickListener(Activity activity) {
    this.fragment = null;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // The activity constructor leaves fragment null, so this branch must return before the
    // fragment path below.
    if (activity != null) {
      Intent intent = new Intent(activity, TopicFavsActivity.class);
      intent.putExtra("user", (Parcelable) activity.getIntent().getParcelableExtra("user"));
      activity.startActivity(intent);
      return;
    }
    // Fragment path: mUser becomes the extra, and the launch goes through the fragment's
    // startActivity.
    Intent intent = new Intent(fragment.getActivity(), TopicFavsActivity.class);
    intent.putExtra("user", fragment.mUser);
    fragment.startActivity(intent);
  }
}
