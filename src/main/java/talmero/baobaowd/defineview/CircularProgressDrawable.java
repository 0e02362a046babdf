/*
 * A Drawable that fills a centre circle and strokes a progress ring around it, inside a square
 * whose side is the smaller of the bounds' width and height. The setters for progress, centre
 * scale and indeterminate state each call invalidateSelf so the host redraws. The Builder only
 * collects ring width and the two colours and passes them to the package-private constructor.
 */
package talmero.baobaowd.defineview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 圆环进度：外圈画 progress（0 到 1）的圆弧，中间画按 circleScale 缩放的实心圆。
 * progress 和 circleScale 可用属性动画（"progress"、"circleScale"）改变。
 * indeterminate 时画整圈。
 */
public class CircularProgressDrawable extends Drawable {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mArcRect = new RectF();
	private int mRingWidth;
	private int mRingColor;
	private int mCenterColor;
	/**
	 * Fraction of the ring to draw. draw multiplies it by 360, so 1 gives a full ring and 0.25 a
	 * quarter.
	 */
	private float mProgress = 0f;
	/**
	 * Multiplies the radius of the space left inside the ring to get the centre circle's radius.
	 */
	private float mCircleScale = 0.95f;
	private boolean mIndeterminate = false;

	CircularProgressDrawable(int ringWidth, int ringColor, int centerColor) {
		mRingWidth = ringWidth;
		mRingColor = ringColor;
		mCenterColor = centerColor;
	}

	public float getProgress() {
		return mProgress;
	}

	public void setProgress(float progress) {
		mProgress = progress;
		invalidateSelf();
	}

	public float getCircleScale() {
		return mCircleScale;
	}

	public void setCircleScale(float circleScale) {
		mCircleScale = circleScale;
		invalidateSelf();
	}

	public boolean isIndeterminate() {
		return mIndeterminate;
	}

	public void setIndeterminate(boolean indeterminate) {
		mIndeterminate = indeterminate;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		float size = Math.min(bounds.width(), bounds.height());
		float half = size / 2f;
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mCenterColor);
		// The radius leaves room for the ring. With 100x80 bounds, ring width 10 and scale 0.95,
		// half is 40 and the radius is (40 - 10) * 0.95 = 28.5.
		canvas.drawCircle(bounds.centerX(), bounds.centerY(), (half - mRingWidth) * mCircleScale, mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mRingWidth);
		mPaint.setColor(mRingColor);
		// A stroke is centred on its path, so the arc rect is inset by half the ring width to keep
		// the whole ring inside the square.
		float inset = mRingWidth / 2f;
		mArcRect.set(bounds.centerX() - half + inset, bounds.centerY() - half + inset,
				bounds.centerX() + half - inset, bounds.centerY() + half - inset);
		// The arc starts at 12 o'clock (-90 degrees) and runs clockwise. Indeterminate mode always
		// draws 360 degrees, whatever the progress.
		canvas.drawArc(mArcRect, -90, mIndeterminate ? 360 : 360 * mProgress, false, mPaint);
	}

	@Override
	public void setAlpha(int alpha) {
		mPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		// The filter is set on the one shared paint, so it applies to both the centre circle and
		// the ring.
		mPaint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	/** 构造 CircularProgressDrawable */
	public static class Builder {
		private int ringWidth;
		private int ringColor;
		private int centerColor;

		public Builder() {
		}

		public Builder setRingWidth(int ringWidth) {
			this.ringWidth = ringWidth;
			return this;
		}

		public Builder setRingColor(int ringColor) {
			this.ringColor = ringColor;
			return this;
		}

		public Builder setCenterColor(int centerColor) {
			this.centerColor = centerColor;
			return this;
		}

		/**
		 * Any value not set is passed as 0.
		 */
		public CircularProgressDrawable create() {
			return new CircularProgressDrawable(ringWidth, ringColor, centerColor);
		}
	}
}
