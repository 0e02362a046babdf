/*
 * Main-thread step after OnlineCountThread. It parses the online-user count and ratio and saves
 * both through LightDBHelper, along with an hour-resolution timestamp. It then calls the
 * activity's setRandomCount.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.OnlineCount;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.DateHelper;

import java.util.Date;

final class OnlineCountCallback implements Runnable {

	final OnlineCountThread thread;
	OnlineCountCallback(OnlineCountThread onlineCountThread) {	
		thread=onlineCountThread;
	}
    @Override
    public final void run() {
        try {
            if (thread.result != null && thread.result.getCode().equals("0")) {
                OnlineCount c = GsonHelper.gsonToObj(thread.result.getResult(), OnlineCount.class);
                int count = c.getCount();
                // The ratio is turned into text and reparsed as a float. A value whose text is not
                // numeric throws here and lands in the catch below.
                float ratio = Float.parseFloat(c.getRatio().toString());
                LightDBHelper.setOnlineUserCount(thread.activity,count);
                LightDBHelper.setOnlineUserCountRatio(thread.activity,ratio);
                // The stored time keeps only the date and hour, so two saves within the same hour
                // produce the same text.
                LightDBHelper.setOnlineUserCountTime(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd HH"),thread. activity);
                thread.activity.setRandomCount();
            }
        } catch (Exception e) {
            // Any failure in this block, including a null parse result, is written to the log file
            // instead of propagating on the main thread.
            LogFile.SaveExceptionLog(e);
        }
    }
}
