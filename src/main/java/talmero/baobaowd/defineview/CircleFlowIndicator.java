/*
 * Draws one circle per ViewFlow page as a row centred in the view: a filled dot for the current
 * page and outlines for the rest. onSwitched updates the current index, shows the view and
 * redraws. When fadeOutTime is positive, it starts a FadeOutTask or resets the one already
 * running. onAnimationEnd hides the view when a fade animation it listens to finishes.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

/**
 * ViewFlow 的圆点指示器：共 getViewsCount() 个点，当前页为实心点。
 * fadeOutTime 大于 0 时，翻页后这么多毫秒由 FadeOutTask 淡出。
 */
public class CircleFlowIndicator extends View implements Animation.AnimationListener {

	private final Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mRadius = 4;
	private ViewFlow mViewFlow;
	private int mCurrent;
	int fadeOutTime = 0;
	Animation animation;
	Animation.AnimationListener animationListener = this;
	private FadeOutTask mTimer;

	public CircleFlowIndicator(Context context) {
		super(context);
		init(context);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The radius is 4 dp in pixels, for example 8 px at density 2.
		mRadius = 4 * context.getResources().getDisplayMetrics().density;
		mPaintInactive.setStyle(Paint.Style.STROKE);
		mPaintInactive.setColor(0xFFFFFFFF);
		mPaintActive.setStyle(Paint.Style.FILL);
		mPaintActive.setColor(0xFFFFFFFF);
	}

	public void setViewFlow(ViewFlow view) {
		mViewFlow = view;
		invalidate();
	}

	public void setFadeOutTime(int fadeOutTime) {
		this.fadeOutTime = fadeOutTime;
	}

	/** 翻到 position（adapter 中的位置）后调用 */
	public void onSwitched(View view, int position) {
		int count = mViewFlow == null ? 0 : mViewFlow.getViewsCount();
		// The position is taken modulo the page count, so adapter position 7 with 5 pages marks
		// dot 2. With no ViewFlow or no pages the index is 0.
		mCurrent = count > 0 ? position % count : 0;
		setVisibility(View.VISIBLE);
		if (fadeOutTime > 0) {
			// A new task starts only when there is none or the last one has stopped running.
			// Otherwise the running task is reset, so two never overlap.
			if (mTimer == null || !mTimer.running) {
				mTimer = new FadeOutTask(this, (byte) 0);
				mTimer.execute();
			} else {
				mTimer.reset();
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = mViewFlow == null ? 0 : mViewFlow.getViewsCount();
		float space = mRadius * 3;
		// Centres are 3 radii apart, so the row spans count*space - radius. With radius 4, 3 dots
		// and width 100, the row is 32 wide and the centres fall at 38, 50 and 62.
		float left = (getWidth() - (count * space - mRadius)) / 2f + mRadius;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * space, y, mRadius, i == mCurrent ? mPaintActive : mPaintInactive);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
