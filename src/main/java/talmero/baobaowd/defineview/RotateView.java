/*
 * Image view that paints a bitmap rotated by the current angle about the center of a 120dp square;
 * play, pause and stop set the flags, and play starts a RotateThread built with this view.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import talmero.baobaowd.util.ConversionHelper;

//自定义View是要继承View父类   
public class RotateView extends ImageView {
	int degrees = 0;	//初始化全局变量当前角度
	public boolean stop = true;//初始化线程开关
	boolean pause = true;//初始化线程暂停开关
	private Context mContext;
	private Canvas mCanvas;		//声明mCanvas和mPaint对象
	private Paint mPaint;
	private Bitmap mBitmap;
	
	//构造方法
	public RotateView(Context context) {
		super(context);
		mContext = context;
	}
	
	public RotateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	public RotateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	//重写draw方法，这样就可以执行旋转动画的绘制工作
	@Override
	public void draw(Canvas canvas) {
		mPaint = new Paint();
		mCanvas = canvas;
		// The bitmap is drawn before super.draw, so the ImageView's own content is painted over
		// it; the pivot is half of each side converted from 120dp.
		Matrix matrix = new Matrix();//定义矩阵对象
		int Bitmap_width = ConversionHelper.dipToPx(120, mContext);//固定宽度120dp
		int Bitmap_hight = ConversionHelper.dipToPx(120, mContext);//固定高度120dp
		//利用矩阵进行旋转
		matrix.postRotate(degrees, Bitmap_width / 2, Bitmap_hight / 2);
		//画图
		mCanvas.drawBitmap(mBitmap, matrix, mPaint);
		super.draw(canvas);
	}
	
	//set和get方法
	public int getDegrees() {
		return degrees;
	}
	//暂停
	public void pause() {
		pause = true;
	}
	//开始转圈
	public void play() {
		// From the stopped state play resets the angle to 0 and starts a fresh thread; when only
		// paused it just clears the flag and starts no second thread.
		if (stop) {
			stop = false;
			degrees = 0;
			pause = false;
			new RotateThread(this).start();
		} else if (pause) {
			pause = false;
		}
	}
	//设置图片，因为draw方法中需要操作图片
	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public void setDegrees(int degrees) {
		this.degrees = degrees;
	}
	//停止
	public void stop() {
		stop = true;
	}
}
