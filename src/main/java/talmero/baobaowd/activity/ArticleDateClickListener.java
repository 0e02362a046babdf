/*
 * Returns to today's article by moving the date gallery and the pager to the same position, which
 * keeps the two in step.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 点击顶部日期：回到今天的文章
 */
final class ArticleDateClickListener implements View.OnClickListener {

	final ArticleActivity activity;

	ArticleDateClickListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int position = activity.getTodayGalleryPosition();
		activity.mGallery.setSelection(position);
		activity.mViewPager.setCurrentItem(position);
	}
}
