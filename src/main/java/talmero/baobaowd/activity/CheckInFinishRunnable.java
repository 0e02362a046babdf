/*
 * Handles the check-in result on the thread whose Handler the check-in thread posted to, reading
 * the response stored on that thread. A code of "0" with a positive coin count shows a centered
 * custom toast, records today as the check-in day, adds the coins to the cached user and sends
 * refresh broadcasts. The already-checked-in error code only records the date and refreshes. Any
 * other result, including a null response, shows a network error toast.
 */
package talmero.baobaowd.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

final class CheckInFinishRunnable implements Runnable {

	/**
	 * 构造签到结果响应
	 * @param aOwner CheckInThread
	 */
	CheckInFinishRunnable(CheckInThread aOwner) {
		owner = aOwner;
	}

	@Override
	public void run() {
		// Cleared before any branch, so a new check-in can be started whatever the outcome.
		owner.activity.isloading = false;
		if (owner.response != null && owner.response.getCode().equals("0")) {
			// The result text is the coin count, e.g. "5" gives 5; a count of 0 or less gives no
			// feedback and stores no date.
			int coins = Integer.parseInt(owner.response.getResult());
			if (coins > 0) {
				Toast toast = new Toast(owner.activity);
				toast.setGravity(Gravity.CENTER, 0, 0);
				LayoutInflater inflater = LayoutInflater.from(owner.activity);
				View layout = inflater.inflate(R.layout.checkin_toast_view, null);
				TextView coinstTv = (TextView) layout.findViewById(R.id.checkin_toast_coins_view);
				TextView textTv = (TextView) layout.findViewById(R.id.checkin_toast_text_view);
				coinstTv.setText("  +" + owner.response.getResult());
				textTv.setText(owner.activity.getString(R.string.checkin_success));
				toast.setView(layout);
				toast.show();
				// Storing today's yyyy-MM-dd text makes TaskCheckInClickListener skip further
				// requests today.
				LightDBHelper.setCheckInTime(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd"),
						owner.activity);
				owner.activity.refreshStatus();
				// 更新user信息
				owner.activity.mUser.setCoins(owner.activity.mUser.getCoins() + coins);
				UserHelper.setUser(owner.activity.mUser);
				owner.activity.mGoldTv.setText(String.valueOf(owner.activity.mUser.getCoins()));
				// 发用来更新界面的广播文件
				BroadCastHelper.sendRefreshMainBroadcast(owner.activity, (byte) 1);
				BroadCastHelper.sendRefreshMainBroadcast(owner.activity, (byte) 12);
			}
		} else if (owner.response != null && owner.response.getCode().equals(owner.activity.getString(R.string.error_code_20))) {
			// 该日已签到过
			Toast.makeText(owner.activity, owner.activity.getString(R.string.edit_person_info_has_been_checkin),
					Toast.LENGTH_SHORT).show();
			// The date is stored here too, so the click listener stops sending requests for the
			// rest of the day.
			LightDBHelper.setCheckInTime(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd"),
					owner.activity);
			owner.activity.refreshStatus();
			// 发用来更新界面的广播文件
			BroadCastHelper.sendRefreshMainBroadcast(owner.activity, (byte) 12);
		} else {
			// 网络异常
			Toast.makeText(owner.activity, owner.activity.getString(R.string.comment_error_network_busy),
					Toast.LENGTH_SHORT).show();
		}
	}

	/** 签到线程 */
	final CheckInThread owner;
}
