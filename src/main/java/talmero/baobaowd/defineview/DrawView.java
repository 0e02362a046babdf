/*
 * Draws one arc inside an oval fixed at construction, starting at 12 o'clock and sweeping mSweep
 * degrees. setStyle and setSweep change the paint style and the angle, then request a redraw.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * 在 (left, top, right, bottom) 的方框里画一个圆（或圆弧），
 * FILL 为实心点，STROKE 为空心圈，sweep 为画出的角度。用作轮播的小圆点。
 */
public class DrawView extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval;
	private int mSweep = 360;

	public DrawView(Context context, int left, int top, int right, int bottom, int color) {
		super(context);
		mOval = new RectF(left, top, right, bottom);
		mPaint.setColor(color);
		mPaint.setStrokeWidth(1);
	}

	public void setStyle(Paint.Style style) {
		mPaint.setStyle(style);
		invalidate();
	}

	public void setSweep(int sweep) {
		mSweep = sweep;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A FILL style joins the arc to the centre, giving a wedge. A stroke style draws an open 1
		// px outline. A sweep of 360 gives a full circle either way.
		canvas.drawArc(mOval, -90, mSweep, mPaint.getStyle() == Paint.Style.FILL, mPaint);
	}
}
