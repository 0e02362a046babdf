/*
 * Draws a small filled triangle in the view's top-left corner with corners at (15,0), (0,15) and
 * (15,15) pixels. The right angle sits at the bottom-right and the slanted side faces up-left. The
 * default fill is a translucent black; the second constructor takes a full color instead.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 小三角
 */
public class Triangle extends View {

    int color = Color.parseColor("#30000000");
    // 画笔
    private Paint mPaint = new Paint();
    // 上下文
    private Context mContext;
    // 画布
    private Canvas mCanvas;

    public Triangle(Context context) {
        super(context);
        mContext = context;
    }

    public Triangle(Context context, int alpha) {
        super(context);
        // Despite the parameter name, the value replaces the whole color, so it must be a complete
        // ARGB int rather than an alpha level.
        color = alpha;
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCanvas = canvas;
        // 设置画笔属性
        // 去锯齿
        mPaint.setAntiAlias(true);
        // 设置画笔的样式为填充
        mPaint.setStyle(Paint.Style.FILL);
        // 设置画笔颜色
        mPaint.setColor(color);

        Path path = new Path();
        // Coordinates are raw pixels, not dp, so each leg is 15 pixels long whatever the screen
        // density or view size.
        path.moveTo(15, 0);// 此点为多边形的起点
        path.lineTo(0, 15);
        path.lineTo(15, 15);
        path.close(); // 使这些点构成封闭的多边形

        mCanvas.drawPath(path, mPaint);

        super.onDraw(canvas);
    }
}
