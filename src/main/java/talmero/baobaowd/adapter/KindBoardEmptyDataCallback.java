/*
 * Lets the focus picture view hide or show the helper's pager container; hideView uses GONE, so
 * the container also gives up its space.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.defineview.FocusPicView;

final class KindBoardEmptyDataCallback implements FocusPicView.EmptyDataCallback {
	public final void hideView() {
		helper.mViewPagerLayout.setVisibility(View.GONE);
	}

	public final void showView() {
		helper.mViewPagerLayout.setVisibility(View.VISIBLE);
	}
	
	KindBoardEmptyDataCallback(KindBoardPagerViewHelper helper) {
		this.helper = helper;
	}

	final KindBoardPagerViewHelper helper;
}
