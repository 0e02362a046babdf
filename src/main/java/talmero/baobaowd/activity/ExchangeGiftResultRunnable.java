/*
 * Applies a gift exchange result on the UI thread. On code "0" it subtracts the selected price
 * from the user's coins: for example, 500 coins and price 300 leave 200. It then saves the user,
 * broadcasts a main refresh, shows a success toast and closes the screen. Any other outcome, null
 * included, only shows a failure toast and keeps the screen open.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.UserHelper;

final class ExchangeGiftResultRunnable implements Runnable {
    final ExchangeGiftThread exchangeThread;

    ExchangeGiftResultRunnable(ExchangeGiftThread exchangeThread) {
        this.exchangeThread = exchangeThread;
    }
    
    @Override
    public final void run() {
        if (exchangeThread.result != null && exchangeThread.result.getCode().equals("0")) {
            int price = exchangeThread.activity.getSelectedPrice();
            exchangeThread.activity.mUser.setCoins(exchangeThread.activity.mUser.getCoins() - price);
            UserHelper.setUser(exchangeThread.activity.mUser);
            BroadCastHelper.sendRefreshMainBroadcast(exchangeThread.activity, (byte) 1);
            Toast.makeText(exchangeThread.activity, exchangeThread.activity.getString(R.string.exchange_success), Toast.LENGTH_SHORT).show();
            exchangeThread.activity.finish();
        } else {
            Toast.makeText(exchangeThread.activity, exchangeThread.activity.getString(R.string.exchange_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
