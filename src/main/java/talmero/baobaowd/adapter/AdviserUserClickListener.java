/*
 * Click handler that opens the person center for one user, passing the adapter's mContext and the
 * User captured when the listener was built.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class AdviserUserClickListener implements View.OnClickListener {
  final AdviserAdapter adviser;
  private final User user;

  AdviserUserClickListener(AdviserAdapter adviser, User user) {
    this.adviser = adviser;
    this.user = user;
  }

  public final void onClick(View view) {
    UserHelper.goPersonCenterActivity(adviser.mContext, this.user);
  }
}
