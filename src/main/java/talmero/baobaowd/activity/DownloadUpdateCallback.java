/*
 * Callback for the update dialog. Cancel does nothing, and confirm starts downloading from the
 * stored filepath.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.handler.DownloadThread;
import talmero.baobaowd.handler.NotifyHandler;
import talmero.baobaowd.handler.NotifyThread;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.interfaces.DialogCallBack;

final class DownloadUpdateCallback implements DialogCallBack {

    private final String filepath;
    final CheckVersionResultRunnable resultRunnable;

    DownloadUpdateCallback(CheckVersionResultRunnable checkversionrunnable, String s) {
        resultRunnable = checkversionrunnable;
        filepath = s;
    }

    public final void clickCancel() {

    }

    public final void clickSure() {


        // Sets the downloading flag first; while it stays set, CheckVersionResultRunnable offers
        // no second update dialog.
        LightDBHelper.setIsDownloadApk(resultRunnable.thread.activity, true);
        NotifyHandler notifyHandler = new NotifyHandler(resultRunnable.thread.activity);
        // Calls FileHelper.sendMsg with 0 before either thread starts. DownloadThread and
        // NotifyThread then share this same NotifyHandler.
        FileHelper.sendMsg(0, notifyHandler);
        Thread thread = new DownloadThread(resultRunnable.thread.activity, notifyHandler, filepath);
        thread.start();
        new NotifyThread(resultRunnable.thread.activity, notifyHandler).start();
    }
}
