/*
 * Animates a view's bottom margin in a LinearLayout between zero and minus its height, toggling it
 * shown or hidden. The constructor picks the end margin from the current margin, and each frame
 * sets an interpolated margin and requests a layout.
 */
package talmero.baobaowd.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ExpandAnimation extends Animation {

	private View mView;
	float mMarginStart, mMarginEnd;
	private LinearLayout.LayoutParams mViewLayoutParams;

	public ExpandAnimation(View v) {
		this.mView = v;
		mViewLayoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();

		mMarginStart = mViewLayoutParams.bottomMargin;

		// A negative margin means hidden, so it animates to 0; a zero margin animates to minus the
		// height; a positive margin keeps the default end of 0.
		if (mMarginStart < 0) {
			mMarginEnd = 0;
		} else if (mMarginStart == 0) {
			mMarginEnd = -mViewLayoutParams.height;
		}
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		if (interpolatedTime <= 1.0f) {
			// Linear step: with height 200, start 0 and end -200, time 0.5 gives a margin of -100.
			int newMargin = (int) (mMarginStart + (int) ((mMarginEnd - mMarginStart) * interpolatedTime));

			mViewLayoutParams.bottomMargin = newMargin;
			mView.requestLayout();
		}
	}
}
