/*
 * Keeps the article screen in step when the pager moves to a new page. It marks the matching title
 * as selected, moves the gallery to the same position, tints the whole layout by weekday and fills
 * the page's content. It reads and writes the activity's fields directly, including mIsFirst,
 * which is cleared by a first selection whose page has no view yet.
 */
package talmero.baobaowd.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import java.util.Date;

import talmero.baobaowd.R;
import talmero.baobaowd.data.ArticleTitle;
import talmero.baobaowd.util.DateHelper;

final class ArticlePageChangeListener implements ViewPager.OnPageChangeListener {
	final ArticleActivity activity;

	ArticlePageChangeListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
		Log.e("checkitem", "scroll change");

	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int position) {
		ArticleTitle articleTitle = this.activity.mArticleTitleList
				.get(position);
		this.activity.changeSelectedArticleTitle(position);
		this.activity.mArticleTitleAdapter.notifyDataSetChanged();
		this.activity.mGallery.setSelection(position);
		// The title's date string is parsed as yyyy-MM-dd and reduced to a weekday number. Values
		// 1 to 7 pick the monday to sunday colors in that order, so a result of 3 gives
		// bgcolor_week_wednesday. Any other value leaves the background as it was.
		Date date = DateHelper.getDateByPattern(articleTitle.getDate(),
				"yyyy-MM-dd");
		int mDay = DateHelper.getWeekInt(date);
		if (mDay == 1) {
			this.activity.mTotalLayout.setBackgroundColor(activity
					.getResources().getColor(R.color.bgcolor_week_monday));
		} else if (mDay == 2) {
			this.activity.mTotalLayout.setBackgroundColor(activity
					.getResources().getColor(R.color.bgcolor_week_tuesday));
		} else if (mDay == 3) {
			this.activity.mTotalLayout.setBackgroundColor(activity
					.getResources().getColor(R.color.bgcolor_week_wednesday));
		} else if (mDay == 4) {
			this.activity.mTotalLayout.setBackgroundColor(activity
					.getResources().getColor(R.color.bgcolor_week_thursday));
		} else if (mDay == 5) {
			this.activity.mTotalLayout.setBackgroundColor(activity
					.getResources().getColor(R.color.bgcolor_week_friday));
		} else if (mDay == 6) {
			this.activity.mTotalLayout.setBackgroundColor(activity
					.getResources().getColor(R.color.bgcolor_week_saturday));
		} else if (mDay == 7) {
			this.activity.mTotalLayout.setBackgroundColor(activity
					.getResources().getColor(R.color.bgcolor_week_sunday));
		}

		Log.e("checkitem", "select:" + position);
		// A null view here is what the branch below treats as a page the pager has not created
		// yet.
		View v = this.activity.mArticlePagerAdapter
				.getViewByPosition(position);
		this.activity.mArticlePagerAdapter.setToLoad(articleTitle, position);

		// The first selection marks the page to load when the pager creates it; a page the pager
		// already holds (the list came after its first layout) is filled directly, as later
		// selections are.
		if (this.activity.mIsFirst && v == null) {
			this.activity.mIsFirst = false;
			this.activity.mArticlePagerAdapter.setToLoad(articleTitle, position);
		} else {
			this.activity.mArticlePagerAdapter.initData(articleTitle, v);
		}

	}
}
