/*
 * Fetches the user's medal list on a background thread and replaces the local medal store with it.
 * On code "0" the result is parsed into a List<Medal>. Only a non-empty list triggers deleteAll,
 * then addOrUpdateMedalList, then initMedalMap, in that order. An empty or unparsable reply leaves
 * the stored medals as they were, and no caller is told either way.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.data.Medal;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetMedals;

import java.util.List;

final class MedalFetchThread extends Thread {
    private final User user;
    private final Context context;

    MedalFetchThread(User user, Context context) {
        super();
        this.user = user;
        this.context = context;
    }

    @Override
    public final void run() {
        GetMedals getMedals = new GetMedals(user.getUid(), user.getToken(), user.getUid());
        ResultDTO resultDTO = getMedals.getConnect();

        if (resultDTO != null && resultDTO.getCode().equals("0")) {
            List<Medal> medals = GsonHelper.gsonToObj(resultDTO.getResult(), new MedalListTypeToken(this));
            if (medals != null && medals.size() > 0) {
                MedalHelper.deleteAll(context);
                MedalHelper.addOrUpdateMedalList(context, medals);
                MedalHelper.initMedalMap(context);
            }
        }
    }
}
