/*
 * Routes a tap on a news feed row to a detail screen chosen by feed type. The two header rows are
 * skipped.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.activity.SubjectDetailActivity;
import talmero.baobaowd.data.Feed;
import talmero.baobaowd.util.PostHelper;
import talmero.baobaowd.util.QuestionHelper;

final class NewsItemClickListener implements AdapterView.OnItemClickListener
{
	NewsItemClickListener(KindNewsPagerViewHelper kindnewspagerviewhelper)
	{
		helper = kindnewspagerviewhelper;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id)
	{
		// the first two rows of the list are headers
		if (position <= 1)
			return;
		// Position 2 maps to mList index 0.
		Feed feed = helper.mList.get(position - 2);
		// Type 2 opens a question, types 3 and 4 open a post with a second argument of 0, and type
		// 5 opens a subject. Any other type ignores the tap.
		if (feed.getFeedType().byteValue() == 2)
			QuestionHelper.goQuestionDetailActivity(helper.mContext,
					feed.getReferId());
		else
		{
			if (feed.getFeedType().byteValue() == 3 || feed.getFeedType().byteValue() == 4)
				PostHelper.goPostDetailActivity(helper.mContext,
						feed.getReferId(), 0);
			else if (feed.getFeedType().byteValue() == 5)
			{
				// For type 5 the refer id is used directly as the subject id, with no payload
				// parsing.
				String subjectId = feed.getReferId();
				Intent intent2 = new Intent(helper.mContext,
						SubjectDetailActivity.class);
				intent2.putExtra("subjectId", subjectId);
				helper.mContext.startActivity(intent2);
			}
		}
	}

	final KindNewsPagerViewHelper helper;
}
