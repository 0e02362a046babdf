/*
 * Validates and submits a new feeling when save is clicked. It needs a network status above 0 and
 * non-blank text. It then builds a Feelings from the trimmed text, the selected mood picture and
 * the current weather, and starts CreateFeelingThread. Each failed check shows its own toast.
 */
package talmero.baobaowd.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Feelings;
import talmero.baobaowd.util.NetworkStatus;

final class FeelingSaveClickListener implements android.view.View.OnClickListener {
	final WeatherMoodActivity activity;

	FeelingSaveClickListener(WeatherMoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			// Because the text is trimmed, input made only of spaces counts as empty and is
			// rejected.
			String content = activity.mEditText.getText().toString().trim();

			if (!TextUtils.isEmpty(content)) {
				Feelings feelings = new Feelings(content,
						activity.getSelectedMoodPicId(), activity.mWeather,
						activity.mWeatherCode);
				// The thread's constructor shows the dialog and disables the button, so it must be
				// built here on the click's UI thread, before start().
				CreateFeelingThread thread = new CreateFeelingThread(
						activity,
						feelings);
				thread.start();
			} else {
				Toast.makeText(activity,
						activity.getString(R.string.tips_feeling_content),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.txt_network_error),
					Toast.LENGTH_SHORT).show();
		}
	}
}
