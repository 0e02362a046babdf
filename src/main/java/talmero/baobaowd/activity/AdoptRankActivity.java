/*
 * Fetches the signed-in user's profile off the UI thread and parses it into stats only when the
 * server returns code "0". It then always posts AdoptStatsUpdateRunnable, so the header is updated
 * even when the request fails and stats stays null.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetUserInfo;

/**
 * 后台取当前用户上周的采纳数和排名，显示在顾问列表的头部（名字沿用原来的，它是线程，不是界面）。
 * 必须在界面线程创建。
 */
final class AdoptRankActivity extends Thread {
	final AdvisersActivity activity;
	private Handler handler = new Handler();
	User stats;

	AdoptRankActivity(AdvisersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		ResultDTO result = new GetUserInfo(activity.mUser.getUid(), activity.mUser.getToken(),
				activity.mUser.getUid()).getConnect();
		if (result != null && result.getCode().equals("0")) {
			stats = GsonHelper.gsonToObj(result.getResult(), User.class);
		}
		handler.post(new AdoptStatsUpdateRunnable(this));
	}
}
