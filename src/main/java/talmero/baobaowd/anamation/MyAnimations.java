/*
 * Animations for a fan-shaped menu of ImageView children. initOffset stores the callback and
 * converts the dip offsets to pixels. startAnimationsIn slides each child from its margin offset
 * back to its layout place with an overshoot, and startAnimationsOut slides the children out with
 * an anticipate curve. The out path resets a shared counter and gives each child an end listener,
 * which hides that child and calls the callback after all have ended. If initOffset has not run,
 * the default offsets of 15 and -13 are used and no callback fires.
 */
package talmero.baobaowd.anamation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import talmero.baobaowd.util.ConversionHelper;

public class MyAnimations {

	public interface animationCallback {

		public void onEnd(int index);

	}
	
	/**
	 * Set by initOffset and read by AnimationEndListener; while it is null, no callback is made.
	 */
	static animationCallback mCallback;
	/**
	 * Number of out animations that have ended in the current run.
	 */
	static int count;
	
	private static int xOffset = 15;

	private static int yOffset = -13;

	/**
	 * 
	 * @param fromDegrees
	 *            开始的角度
	 * @param toDegrees
	 *            结束的角度
	 * @param durationMillis
	 *            毫秒
	 * @return 旋转动画。围绕自己的中心点旋转
	 */
	public static Animation getRotateAnimation(float fromDegrees,
			float toDegrees, int durationMillis) {
		// The pivot is at half the view's own width and height, so it turns about its center;
		// fill-after keeps the final angle.
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(durationMillis);
		rotate.setFillAfter(true);
		return rotate;
	}

	public static void initOffset(Context context, animationCallback callback){
		mCallback = callback;
		// The x offset is 17 dip and the y offset is minus 38 dip, both converted to pixels for
		// the current screen.
		xOffset= ConversionHelper.dipToPx(15+2, context);//距离最右下的坐标
		yOffset= -ConversionHelper.dipToPx(28+10, context);
	}
	
	/**
	 * startAnimationsIn这方法是一个辅助方法。目的是将扇形menu的位置还原
	 * 
	 * @param viewGroup
	 * @param durationMillis
	 */
	public static void startAnimationsIn(ViewGroup viewGroup,
			int durationMillis) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			// Every child must be an ImageView, or this cast throws.
			final ImageView child = (ImageView) viewGroup.getChildAt(i);
			// Children hidden by the previous out animation are shown again before they slide in.
			child.setVisibility(View.VISIBLE);

			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
			// Example start delta with xOffset 34 and yOffset -76: a rightMargin of 200 gives x
			// 166 and a bottomMargin of 100 gives y 24, and both move to 0.
			int mLeftMargin = layoutParams.rightMargin;// 获取动画播放前的位置
			int mBottomMargin = layoutParams.bottomMargin;

			// 设置动画，
			TranslateAnimation translateAnimation = new TranslateAnimation(
					mLeftMargin - xOffset, 0, mBottomMargin + yOffset, 0);
			// Fill-after keeps each child at delta 0, its layout position, after the slide.
			translateAnimation.setFillAfter(true);
			// 每一个menu开始的时间都不一样，这样实现了立体的动画的效果。在动画开始的位置显示不同的性，动画播放的速度看起来像不同一样
			int index = i;
			translateAnimation.setDuration(durationMillis);
			// Start delays spread over 0 to 100 ms by index, e.g. with 3 children 0, 50 and 100
			// ms; a single child starts at once.
			translateAnimation.setStartOffset((index * 100) / Math.max(1, viewGroup
					.getChildCount() - 1));
			// Tension 2 makes each item pass its end point slightly and then settle back.
			translateAnimation.setInterpolator(new OvershootInterpolator(2));

			child.startAnimation(translateAnimation);
		}
	}
	/**
	 * 
	 * @param viewGroup
	 *            包含扇形菜单的容器
	 * @param durationMillis
	 *            动画运行多长时间
	 */
	public static void startAnimationsOut(final int index, ViewGroup viewGroup, int durationMillis) {
		// The counter is reset so AnimationEndListener counts only the endings of this run.
		count = 0;
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			final ImageView child = (ImageView) viewGroup.getChildAt(i);
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
			int mLeftMargin = layoutParams.rightMargin;// 获取FenShanMenu的最右下方布局位置margin

			int mBottomMargin = layoutParams.bottomMargin;

			// This mirrors the in path: the slide goes from delta 0 to the margin offset, which is
			// where the in animation starts.
			TranslateAnimation translateAnimation = new TranslateAnimation(0,
					mLeftMargin - xOffset, 0, mBottomMargin + yOffset);// 这里的位移是基于布局中的移动

			translateAnimation.setFillAfter(true);// 让动画播放完时移动picMenu到最后的位置. 保持动画结束位置

			// Reverse order: the last child starts first. With 3 children the delays are 150, 100
			// and 50 ms; one child waits 100 ms.
			int offset = (viewGroup.getChildCount() - i);

			translateAnimation.setDuration(durationMillis);
			translateAnimation.setStartOffset((offset * 100)
					/ Math.max(1, viewGroup.getChildCount() - 1));// 使picMenu的移动这样播放

			// Tension 2 pulls each item back slightly before it moves away.
			translateAnimation.setInterpolator(new AnticipateInterpolator(2));

			// Every listener gets the same index and hides its own child; the callback fires when
			// the last one ends.
			translateAnimation.setAnimationListener(new AnimationEndListener(viewGroup, index, child));

			child.startAnimation(translateAnimation);
		}
	}
}
