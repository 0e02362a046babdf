/*
 * Draws a light-gray full ring with a white arc on top for progress over max. The setters and
 * getters are synchronized and the setters call postInvalidate, so values can be set from a worker
 * thread.
 */
package talmero.baobaowd.defineview.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条（视频下载进度），progress/max 对应画出的圆弧。
 */
public class CircleProgressBar extends View {

	private int mMax = 100;
	private int mProgress = 0;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();

	public CircleProgressBar(Context context) {
		super(context);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public synchronized void setMax(int max) {
		// Anything below 1 becomes 1, which keeps the sweep division nonzero.
		mMax = max > 0 ? max : 1;
		postInvalidate();
	}

	public synchronized int getMax() {
		return mMax;
	}

	public synchronized void setProgress(int progress) {
		mProgress = Math.max(0, Math.min(progress, mMax));
		postInvalidate();
	}

	public synchronized int getProgress() {
		return mProgress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is a tenth of the shorter side but at least 2 px, so a 100 by 80 view gives
		// 8.
		float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 10f);
		mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(stroke);
		mPaint.setColor(Color.LTGRAY);
		canvas.drawArc(mOval, 0, 360, false, mPaint);
		mPaint.setColor(Color.WHITE);
		// The arc starts at the top; progress 25 of 100 sweeps 90 degrees clockwise.
		canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
	}
}
