/*
 * Runs a service whose only job is to schedule a GuardStartTask on a Timer, first at once and then
 * every minute, for as long as the service lives.
 */
package talmero.baobaowd.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;

/**
 * 守护服务：定时拉起 BaoBaoWDService
 */
public class GuardService extends Service {

	private static final long PERIOD = 60 * 1000L;

	private Timer mTimer;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so the service works only when started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mTimer = new Timer();
		mTimer.schedule(new GuardStartTask(this), 0, PERIOD);
	}

	@Override
	public void onDestroy() {
		// Cancelling the timer stops any further runs once the service is destroyed.
		mTimer.cancel();
		super.onDestroy();
	}
}
