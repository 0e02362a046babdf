/*
 * Starts a question search for the tag's keyword when the tag is tapped.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.activity.QuestionSearchActivity;

final class SearchTagClickListener implements View.OnClickListener {
	private final String keyword;
	// 当前关键字查询
	final SearchTagAdapter adapter;
	SearchTagClickListener(SearchTagAdapter adapter,String keyword)
	{
		this.adapter=adapter;
		this.keyword = keyword;
	}
	/**
	 * The adapter's context must be a QuestionSearchActivity, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public final void onClick(View v) { // 关键字查询问题
		((QuestionSearchActivity)adapter.mContext).beginSearch(keyword);
	}
}
