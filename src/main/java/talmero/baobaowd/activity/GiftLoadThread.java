/*
 * Fetches the user's gift list on a worker thread and posts GiftLoadCallback to show it. The
 * constructor runs on the main thread: it opens the loading dialog and binds the Handler. run()
 * then makes the GET request and parses the list. It posts the callback whether or not the request
 * succeeded.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Gift;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetGifts;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

final class GiftLoadThread extends Thread {
    private Handler handler;
    private ResultDTO giftResult;
    private int pageSize;
    private int pageIndex;
    List<Gift> giftList;
    final PrizesActivity activity;

    public GiftLoadThread(PrizesActivity activity) {
        this.activity = activity;
        this.handler = new Handler();
        this.activity.mProgressDialog = DialogHelper.showProgressDialog(activity, this.activity.getString(R.string.msg_gift_loading));
        // A single request for page 1 with up to 1000 entries. No later pages are requested.
        pageSize = 1000;
        pageIndex = 1;
    }

    @Override
    public final void run() {
        giftResult = new GetGifts(this.activity.mUser.getUid(), this.activity.mUser.getToken(),pageSize, pageIndex).getConnect();
        // On a null result or a nonzero code, giftList stays null, which the callback treats as
        // nothing to show.
        if (giftResult != null && giftResult.getCode().equals("0")) {
            giftList = GsonHelper.gsonToObj(giftResult.getResult(),new GiftListTypeToken(this));
        }
        handler.post(new GiftLoadCallback(this));
    }
}
