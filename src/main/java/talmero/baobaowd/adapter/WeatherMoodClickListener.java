/*
 * Opens WeatherMoodActivity from the news page only when the helper's user has an isSelf value of
 * 1. Any other value ignores the tap.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.WeatherMoodActivity;

final class WeatherMoodClickListener implements View.OnClickListener
{
	WeatherMoodClickListener(KindNewsPagerViewHelper kindnewspagerviewhelper)
	{
		helper = kindnewspagerviewhelper;
	}

	public final void onClick(View view)
	{
		if (helper.mUser.getIsSelf().byteValue() == 1)
		{
			Intent intent = new Intent(helper.mContext,
					WeatherMoodActivity.class);
			helper.mContext.startActivity(intent);
		}
	}

	final KindNewsPagerViewHelper helper;
}
