/*
 * A LinearLayout that sends message 1000 to its FlyInMenuHandler once it is attached to a window.
 * doAnimation then slides each child in from the right, one after another, each using a
 * FlyInMenuInterpolator.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * 菜单项依次从右侧飞入的菜单：显示后发消息 1000，由 FlyInMenuHandler 调 doAnimation。
 */
public class FlyInMenu extends LinearLayout {

	private FlyInMenuHandler mHandler = new FlyInMenuHandler(this, (byte) 0);

	public FlyInMenu(Context context) {
		super(context);
	}

	public FlyInMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mHandler.sendEmptyMessage(1000);
	}

	/** 每个子项从右边飞入，依次延迟 80 毫秒 */
	public void doAnimation() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Start X is one parent width to the right and the end is the child's own place. Y
			// does not move.
			TranslateAnimation animation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
			animation.setDuration(500);
			// Child 0 starts at once and child 3 after 240 ms. Each slide takes 500 ms.
			animation.setStartOffset(i * 80L);
			animation.setInterpolator(new FlyInMenuInterpolator(this, (byte) 0));
			child.startAnimation(animation);
		}
	}
}
