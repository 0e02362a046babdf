/*
 * Whenever the resizable layout reports a new size, posts a scroll-to-last-mail step to the
 * activity's handler; the four size values are not used.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.defineview.ResizeLayout;

final class LetterDetailResizeListener implements ResizeLayout.OnResizeListener {
	final LetterDetailActivity activity;

	LetterDetailResizeListener(LetterDetailActivity letterdetailactivity) {
		super();
		activity = letterdetailactivity;
	}

	public final void OnResize(int i, int j, int k, int l) {
		activity.handler.post(new LetterDetailScrollToBottomRunnable(this));
	}
}
