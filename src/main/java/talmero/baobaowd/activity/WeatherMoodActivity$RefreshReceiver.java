package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WeatherMoodActivity$RefreshReceiver extends BroadcastReceiver {
    final WeatherMoodActivity activity;
	public WeatherMoodActivity$RefreshReceiver(WeatherMoodActivity activity) {
        super();
		this.activity = activity;
    }
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing "refreshType" extra reads as 0 and is ignored.
		byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
		// 刷新天气信息
		if (refreshType == 26) {
			activity.refreshWeather();
		} else if (refreshType == 27) { // 刷新今天的心情
			activity.refreshMood();
		}
	}
}
