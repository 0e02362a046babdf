/*
 * Both branches finish the scroll at newY after 800 ms, and invalidate starts the redraw that
 * advances it.
 */
package talmero.baobaowd.defineview;

import android.view.View;
import android.widget.Scroller;

/**
 * 下拉刷新视图加载结束时的收起：头部（并隐藏进度条）或加载更多的底部，各视图的线程共用。
 */
final class PullRefreshCloser {
	private PullRefreshCloser() {
	}

	/** header 为 true 收起刷新头部，否则收起底部；newY、height 即视图的 newY 与 mPdRefreshLayoutHeight */
	static void close(View view, Scroller scroller, View progressBar, int newY, int height, boolean header) {
		if (header) {
			// With newY 0 and height 120, the header scroll runs from -120 to 0 and the footer
			// scroll from 120 to 0.
			scroller.startScroll(0, newY - height, 0, height, 800);
			progressBar.setVisibility(View.GONE);
		} else {
			scroller.startScroll(0, newY + height, 0, -height, 800);
		}
		view.invalidate();
	}
}
