/*
 * Sends the gift exchange request off the UI thread. run() posts the gift ids, phone, consignee
 * and address id with the user's uid and token through ExchangeGift. It stores the ResultDTO in
 * result, then posts ExchangeGiftResultRunnable through a Handler bound to the constructing
 * thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.ExchangeGift;

/**
 * 兑换礼品
 */
final class ExchangeGiftThread extends Thread {
    final ExchangeActivity activity;
    private Handler handler = new Handler();
    ResultDTO result;
    private String giftIds;
    private String phone;
    private String consignee;
    private long addressId;

    public ExchangeGiftThread(ExchangeActivity activity, String giftIds, String phone, 
                              String consignee, long addressId) {
        this.activity = activity;
        this.giftIds = giftIds;
        this.phone = phone;
        this.consignee = consignee;
        this.addressId = addressId;
    }

    @Override
    public final void run() {
        ExchangeGift exchangeGift = new ExchangeGift(activity.mUser.getUid(), 
                                               activity.mUser.getToken(), giftIds, phone, consignee, addressId);
        result = exchangeGift.postConnect();
        handler.post(new ExchangeGiftResultRunnable(this));
    }
}
