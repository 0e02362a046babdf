/*
 * Applies the outcome of CreateFeelingThread's post to WeatherMoodActivity on the Handler's
 * thread. On code "0" it records today's mood, broadcasts a refresh, puts the new entry at the top
 * of the list and clears the input; otherwise it shows an error toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Mood;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;

import java.util.Date;

final class CreateFeelingResultRunnable implements Runnable {
	final CreateFeelingThread task;

	CreateFeelingResultRunnable(CreateFeelingThread task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// These two steps undo the dialog and disabled button set up in CreateFeelingThread's
		// constructor, on every outcome, so a failed post still leaves the save button usable.
		task.activity.mProgressDialog.cancel();
		task.activity.mSaveBt.setEnabled(true);
		// A null response, or any code other than "0", is treated as failure.
		if (task.response != null && task.response.getCode().equals("0")) {
			String todayDate = DateHelper.getTextByDate(new Date(),
					"yyyy-MM-dd");
			// The mood is saved as JSON holding today's yyyy-MM-dd date and the currently selected
			// picture id.
			Mood mood = new Mood(todayDate,
					task.activity.getSelectedMoodPicId());
			LightDBHelper.setTodayMood(task.activity,
					GsonHelper.gsonTojson(mood));
			BroadCastHelper.sendRefreshMoodBroadcast(task.activity);

			// The post time is set on the device to today's date; it is not taken from the
			// response.
			task.feelings.setPostTime(DateHelper.getTextByDate(
					new Date(),
					"yyyy-MM-dd"));

			// Index 0 puts the newly sent entry first, ahead of the fetched ones.
			task.activity.mFeelingList.add(0, task.feelings);
			task.activity.mFeelingsAdapter.notifyDataSetChanged();

			Toast.makeText(task.activity,
					task.activity.getString(R.string.tips_feeling_send_success),
					Toast.LENGTH_SHORT).show();
			task.activity.mEditText.setText("");
		} else {
			Toast.makeText(task.activity,
					task.activity.getString(R.string.tips_feeling_send_error),
					Toast.LENGTH_SHORT).show();
		}
	}
}
