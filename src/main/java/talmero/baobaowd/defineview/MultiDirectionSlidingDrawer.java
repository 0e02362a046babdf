/*
 * A SlidingDrawer that adds only the two XML constructors, so it can be declared in layouts with
 * handle and content ids. All sliding and callbacks come from SlidingDrawer.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * 扫码弹框里的抽屉（打开、关闭时回调 OnDrawerOpenListener / OnDrawerCloseListener）。
 * 布局里用 android:handle 和 android:content 指定把手和内容。
 */
public class MultiDirectionSlidingDrawer extends SlidingDrawer {

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
