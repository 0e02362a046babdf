/*
 * Sends the user's profile with the new city to the server on a worker thread, then posts a
 * CityUpdateRunnable to handle the reply. city and result are package-visible so that runnable can
 * read them. If the helper has no user, no request is made and nothing is posted.
 */
package talmero.baobaowd.util;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.UserSet;

final class UserCityUpdateThread extends Thread
{
    private Handler handler;
    String city;
    ResultDTO result;
    final /* synthetic */LocationHelper helper;

    public UserCityUpdateThread(LocationHelper helper, String city) {
        super();
        this.helper = helper;
        // The Handler is created in the constructor, so it binds to the Looper of the thread that
        // builds this object. CityUpdateRunnable runs there, not on the worker.
        handler = new Handler();
        this.city = city;

    }

    @Override
    public final void run() {
        if (helper.mUser != null) {
            result = new UserSet(helper.mUser.getUid(), helper.mUser.getToken(), helper.mUser.getGender(),
                    helper.mUser.getBabyGender(), helper.mUser.getBabyBirthday(), helper.mUser.getNickname(), city)
                    .postConnect();
            // Posted whatever the reply; CityUpdateRunnable itself checks the result code.
            handler.post(new CityUpdateRunnable(this));
        }
    }
}
