package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import talmero.baobaowd.service.BaoBaoWDService;
import talmero.baobaowd.util.LocationHelper;
import talmero.baobaowd.util.MedalHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.WeatherHelper;

public class MainActivity$RefreshReceiver extends BroadcastReceiver {

		final MainActivity activity;

		public MainActivity$RefreshReceiver(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			byte type = intent.getByteExtra("refreshType", (byte) 0);
			if (type == 13) {
				if (activity.mCommunityFragment != null) {
					activity.mCommunityFragment.refreshBoard();
				}
			} if(type == 1){ // 登录成功
				activity.mUser = UserHelper.getUser();
				activity.mainInitUserAndRefresh();
				LocationHelper.startGetLocation(activity.getApplicationContext(), activity.mUser);
			} else if (type == 23) {// 登陆成功 刷新主板
				activity.mUser = UserHelper.getUser();
				activity.mainInitUserAndRefresh();
				Intent serviceIntent = new Intent(activity, BaoBaoWDService.class);
				activity.startService(serviceIntent);
				LocationHelper.startGetLocation(activity.getApplicationContext(), activity.mUser);
				MedalHelper.getMedalListByNet(activity.getApplicationContext(), activity.mUser);
				WeatherHelper.getWeather(context, activity.mUser);
			} else if(type == 20) {// 登出
				Log.e("time", "logout");
				activity.mIsRefresh = true;
				activity.mUser = UserHelper.getUser();
				Intent serviceIntent = new Intent(activity, BaoBaoWDService.class);
				activity.startService(serviceIntent);
				activity.mainInitUserAndRefresh();
			} else if (type == 12) {// 刷新首页小圆点
				activity.mainRefreshFoundDot();
			} else if (type == 8) {// 刷新所有toast
				activity.refreshAllNew();
				if(activity.mMainFragment != null){
					if(activity.mMainFragment.isResumed()){
						activity.mMainFragment.refreshNewDot();
					}
				}
			} else if (type == 4) { // 推送版本更新
				if(NetworkStatus.getNetWorkStatus(activity) > 0){
					String url = intent.getStringExtra("url");
					String note = intent.getStringExtra("note");
					int lastVersion = intent.getIntExtra("lastPrivateVer", 0);
					ToastHelper.showUpdataVersionDialog(activity, note, new UpdateDialogCallback(this, url, lastVersion),lastVersion);
				}
			} else if (type == REFRESH_WEATHER_1026) {// 刷新天气
				activity.mainRefreshWeather();
			}
		}
		
		private final static byte REFRESH_WEATHER_1026 = 26;// 刷新天气

	}
