/*
 * setProgress clamps to the range 0 to 1 and calls invalidate, so it belongs on the UI thread;
 * onDraw fills green from the left.
 */
package talmero.baobaowd.defineview.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录制进度条：progress 为 0 到 1，从左向右画出已录制的比例。
 */
public class RecordProgressBar extends View {

	private float mProgress = 0;
	private final Paint mPaint = new Paint();

	public RecordProgressBar(Context context) {
		super(context);
	}

	public RecordProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(float progress) {
		// 1.3 becomes 1 and -0.2 becomes 0.
		mProgress = Math.max(0, Math.min(progress, 1));
		invalidate();
	}

	public float getProgress() {
		return mProgress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setColor(Color.GREEN);
		// A 600 px wide view at progress 0.25 fills 150 px.
		canvas.drawRect(0, 0, getWidth() * mProgress, getHeight(), mPaint);
	}
}
