/*
 * Runs the server count request off the UI thread, keeps the ResultDTO in result, then posts
 * AdoptCountUiTask through a Handler created with this object, so the display step runs on the
 * constructing thread.
 */
package talmero.baobaowd.fragment;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetUserAdoptCount;

final class AdoptCountThread extends Thread {
  private Handler handler = new Handler();
  ResultDTO result;
  final MessageCenterFragment fragment;

  public AdoptCountThread(MessageCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    result = new GetUserAdoptCount(fragment.mUser.getUid(),fragment.mUser.getToken(),fragment.mUser.getUid()).getConnect();
    handler.post(new AdoptCountUiTask(this));
  }
}
