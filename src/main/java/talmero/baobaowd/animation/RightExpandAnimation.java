/*
 * Animates a view's right margin in a RelativeLayout from a start value to an end value given by
 * the caller. Each frame writes the interpolated margin, prints it and requests a layout.
 */
package talmero.baobaowd.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public class RightExpandAnimation extends Animation {

	private View mView;
	float mMarginStart, mMarginEnd;
	private RelativeLayout.LayoutParams mViewLayoutParams;

	public RightExpandAnimation(View v, float start, float end) {
		this.mView = v;
		// The cast requires the view's layout params to be RelativeLayout.LayoutParams, or the
		// constructor throws ClassCastException.
		mViewLayoutParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();

		this.mMarginStart = start;
		this.mMarginEnd = end;
		System.out.println("mMarginStart==" + mMarginStart + "   mMarginEnd==" + mMarginEnd);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		System.out.println("interpolatedTime==" + interpolatedTime);
		if (interpolatedTime <= 1.0f) {
			// The inner cast truncates toward zero: start 0, end -300 and time 0.25 give -75, and
			// time 0.33 gives -99.0 truncated to -99.
			int newMargin = (int) (mMarginStart + (int) ((mMarginEnd - mMarginStart) * interpolatedTime));

			mViewLayoutParams.rightMargin = newMargin;
			System.out.println("mViewLayoutParams.rightMargin==" + mViewLayoutParams.rightMargin);
			mView.requestLayout();
		}
	}
}
