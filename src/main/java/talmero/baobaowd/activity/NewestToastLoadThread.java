/*
 * Runs the adopt-count request off the UI thread and parses the reply on the UI thread as a map of
 * counts.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.GetUserAdoptCount;

import java.util.HashMap;

/**
 * Fetches how many of the user's answers were adopted and shows it in the adopt row.
 */
final class NewestToastLoadThread extends Thread {
	final NewestToastActivity activity;
	/**
	 * Built on the UI thread, so the result is shown there.
	 */
	private Handler handler = new Handler();
	ResultDTO result;

	NewestToastLoadThread(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The user's own uid is passed both as requester and as the user asked about, so the count
		// is the signed-in user's.
		result = new GetUserAdoptCount(activity.mUser.getUid(), activity.mUser.getToken(), activity.mUser.getUid()).getConnect();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (result != null && result.getCode().equals("0")) {
					// The TypeToken carries the generic type, so the values are parsed as Integer
					// rather than Gson's default Double.
					HashMap<String, Integer> map = GsonFactory.getGsonInstance().fromJson(result.getResult(),
							new TypeToken<HashMap<String, Integer>>() {}.getType());
					// A missing accCount key leaves the text unchanged.
					if (map != null && map.get("accCount") != null) {
						// The adopt_tv string is used as a format, with the count filled in.
						activity.mAdoptTv.setText(String.format(activity.getString(R.string.adopt_tv), map.get("accCount")));
					}
				}
			}
		});
	}
}
