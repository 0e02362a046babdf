package talmero.baobaowd.service;

import android.content.Intent;

import talmero.baobaowd.help.LogFile;

import java.util.TimerTask;

/**
 * 轮询启动线程
 * 
 *
 */
final class GuardStartTask extends TimerTask {
	final GuardService service;

	GuardStartTask(GuardService guardService) {
        super();
        service = guardService;
    }

	public void run() {
		try {
			Intent intent = new Intent();
			intent.setClass(service, BaoBaoWDService.class);
			service.startService(intent);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}
}
