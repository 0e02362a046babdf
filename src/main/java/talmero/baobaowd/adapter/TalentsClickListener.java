/*
 * Opens TalentsActivity from the news page's talents entry when it is tapped. It passes no extras
 * and uses the helper's context.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.TalentsActivity;

final class TalentsClickListener implements View.OnClickListener
{
	TalentsClickListener(KindNewsPagerViewHelper kindnewspagerviewhelper)
	{
		helper = kindnewspagerviewhelper;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(helper.mContext, TalentsActivity.class);
		helper.mContext.startActivity(intent);
	}

	final KindNewsPagerViewHelper helper;
}
