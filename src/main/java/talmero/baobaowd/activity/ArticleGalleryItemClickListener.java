/*
 * Uses the tapped position directly as the page index, so the gallery and the pager must list the
 * same dates in the same order.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击日期条目：翻到那天的文章，ArticlePageChangeListener再同步选中状态
 */
final class ArticleGalleryItemClickListener implements AdapterView.OnItemClickListener {

	final ArticleActivity activity;

	ArticleGalleryItemClickListener(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.mViewPager.setCurrentItem(position);
	}
}
