/*
 * Sends a new feeling entry to the server on a worker thread. The constructor runs on the caller's
 * thread: it shows a progress dialog and disables the save button. run() posts the content,
 * picture id and weather fields, keeps the reply in response, and hands it to
 * CreateFeelingResultRunnable through a Handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Feelings;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CreateFeeling;
import talmero.baobaowd.util.DialogHelper;

final class CreateFeelingThread extends Thread {
	final WeatherMoodActivity activity;

	public CreateFeelingThread(WeatherMoodActivity activity,
			Feelings feelings) {
		this.activity = activity;
		this.feelings = feelings;
		// The UI work is done here rather than in run(), so it happens on the constructing thread;
		// the result runnable cancels the dialog.
		activity.mProgressDialog = DialogHelper.showProgressDialog(activity,
				activity.getString(R.string.tips_feeling_loading));
		activity.mSaveBt.setEnabled(false);
	}

	ResultDTO response;
	Feelings feelings;
	/**
	 * A no-argument Handler binds to the Looper of the thread running the constructor, so the
	 * result is delivered there and not on this worker thread.
	 */
	private Handler handler = new Handler();

	@Override
	public final void run() {
		CreateFeeling createFeeling = new CreateFeeling(activity,
				activity.mUser.getUid(), activity.mUser.getToken(),
				feelings.getContent(), feelings.getPicId(),
				feelings.getWeather(), feelings.getWeatherCode());
		// If response is null, the result runnable treats it as a failure.
		response = createFeeling.postConnect();
		handler.post(new CreateFeelingResultRunnable(this));
	}
}
