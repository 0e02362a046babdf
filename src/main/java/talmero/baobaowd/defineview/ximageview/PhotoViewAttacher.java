/*
 * Takes over an ImageView as its touch listener and a global layout listener, and forces
 * ScaleType.MATRIX on it. The drawn matrix is always mBaseMatrix followed by mSuppMatrix. update
 * rebuilds the base from mScaleType, the drawable size and the view size and resets the
 * supplement, while gestures post scale and translation onto the supplement. Every change passes
 * through checkAndDisplayMatrix, which pulls the image back inside the view and pushes the result
 * to the ImageView. Scale values are read from the supplement alone, so 1 means the base fit;
 * cleanup detaches the listeners.
 */
package talmero.baobaowd.defineview.ximageview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * 让 ImageView 支持双指缩放、拖动、双击缩放和单击回调。
 * 图片先按 scaleType 放入控件（基础矩阵），手势改变的是附加矩阵。
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener implements
		View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener,
		ViewTreeObserver.OnGlobalLayoutListener {

	private final ImageView mImageView;
	private final GestureDetector mGestureDetector;
	private final ScaleGestureDetector mScaleDetector;
	private final Matrix mBaseMatrix = new Matrix();
	private final Matrix mSuppMatrix = new Matrix();
	/**
	 * Reused by every getDisplayMatrix call, so a returned matrix changes with the next call.
	 */
	private final Matrix mDrawMatrix = new Matrix();
	private final RectF mDisplayRect = new RectF();
	private final float[] mValues = new float[9];

	/**
	 * The limits are relative to the base fit, not to the image's pixel size.
	 */
	private float mMinScale = 1.0f;
	private float mMidScale = 1.75f;
	private float mMaxScale = 3.0f;
	private boolean mZoomEnabled = true;
	private boolean mAllowParentInterceptOnEdge = true;
	private ScaleType mScaleType = ScaleType.FIT_CENTER;
	/**
	 * Last size handled by onGlobalLayout; starting at 0 makes the first sized layout run update.
	 */
	private int mLastWidth, mLastHeight;

	private OnMatrixChangedListener mMatrixChangeListener;
	private OnPhotoTapListener mPhotoTapListener;
	private OnViewTapListener mViewTapListener;
	private View.OnLongClickListener mLongClickListener;

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		mGestureDetector = new GestureDetector(imageView.getContext(), this);
		mScaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
		// Before the view has a size, the base stays identity until onGlobalLayout calls update
		// again.
		update();
	}

	public boolean canZoom() {
		return mZoomEnabled;
	}

	public void cleanup() {
		mImageView.setOnTouchListener(null);
		mImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		mMatrixChangeListener = null;
		mPhotoTapListener = null;
		mViewTapListener = null;
	}

	public Matrix getDisplayMatrix() {
		mDrawMatrix.set(mBaseMatrix);
		mDrawMatrix.postConcat(mSuppMatrix);
		return mDrawMatrix;
	}

	public RectF getDisplayRect() {
		Drawable d = mImageView.getDrawable();
		if (d == null) {
			return null;
		}
		// A 400 by 300 image under a base scale of 1.8 maps to a 720 by 540 rectangle.
		mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		getDisplayMatrix().mapRect(mDisplayRect);
		return mDisplayRect;
	}

	public float getMinScale() {
		return mMinScale;
	}

	public float getMidScale() {
		return mMidScale;
	}

	public float getMaxScale() {
		return mMaxScale;
	}

	public float getScale() {
		mSuppMatrix.getValues(mValues);
		// The supplement only ever gets uniform scales and translations, so its X scale is the
		// zoom.
		return mValues[Matrix.MSCALE_X];
	}

	public ScaleType getScaleType() {
		return mScaleType;
	}

	public void setAllowParentInterceptOnEdge(boolean allow) {
		mAllowParentInterceptOnEdge = allow;
	}

	public void setMinScale(float minScale) {
		mMinScale = minScale;
	}

	public void setMidScale(float midScale) {
		mMidScale = midScale;
	}

	public void setMaxScale(float maxScale) {
		mMaxScale = maxScale;
	}

	public void setOnLongClickListener(View.OnLongClickListener listener) {
		mLongClickListener = listener;
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		mMatrixChangeListener = listener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		mPhotoTapListener = listener;
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		mViewTapListener = listener;
	}

	public void setScaleType(ScaleType scaleType) {
		// MATRIX is refused because the attacher keeps the view in that mode itself; an unchanged
		// type skips the rebuild.
		if (scaleType != null && scaleType != ScaleType.MATRIX && scaleType != mScaleType) {
			mScaleType = scaleType;
			update();
		}
	}

	public void setZoomable(boolean zoomable) {
		mZoomEnabled = zoomable;
		update();
	}

	/** 以 (focalX, focalY) 为中心缩放到 scale 倍 */
	public void zoomTo(float scale, float focalX, float focalY) {
		// Clamped to the limits: with max 3, a request of 5 zooms to 3.
		scale = Math.max(mMinScale, Math.min(mMaxScale, scale));
		mSuppMatrix.setScale(scale, scale, focalX, focalY);
		checkAndDisplayMatrix();
	}

	/** 图片或控件变化后重新计算基础矩阵并回到原始大小 */
	public void update() {
		mImageView.setScaleType(ScaleType.MATRIX);
		mBaseMatrix.reset();
		Drawable d = mImageView.getDrawable();
		int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
		int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
		// Without a drawable of positive intrinsic size and a laid-out view, the base stays
		// identity.
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
				&& viewWidth > 0 && viewHeight > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, viewWidth, viewHeight);
			switch (mScaleType) {
			case CENTER:
				// A 200 by 100 image in a 400 by 300 view moves by (100, 100) and is not scaled.
				mBaseMatrix.postTranslate((viewWidth - src.width()) / 2, (viewHeight - src.height()) / 2);
				break;
			case FIT_XY:
				mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
				break;
			case FIT_START:
				mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
				break;
			case FIT_END:
				mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
				break;
			case CENTER_CROP: {
				// The larger ratio makes the image cover both sides: 400 by 300 in 720 by 720
				// gives 2.4, a 960 by 720 image shifted left by 120.
				float scale = Math.max(viewWidth / src.width(), viewHeight / src.height());
				mBaseMatrix.postScale(scale, scale);
				mBaseMatrix.postTranslate((viewWidth - src.width() * scale) / 2,
						(viewHeight - src.height() * scale) / 2);
				break;
			}
			default:
				// FIT_CENTER and every other type fit the whole image, centered.
				mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
				break;
			}
		}
		mSuppMatrix.reset();
		checkAndDisplayMatrix();
	}

	/** 把图片限制在控件内（图片比控件小时居中），再应用到 ImageView */
	private void checkAndDisplayMatrix() {
		RectF rect = getDisplayRect();
		if (rect != null) {
			float dx = 0, dy = 0;
			int viewWidth = mImageView.getWidth();
			int viewHeight = mImageView.getHeight();
			if (rect.height() <= viewHeight) {
				// An image smaller than the view is centered; in a view 1000 high, an image 600
				// high at top 100 gives dy 100.
				dy = (viewHeight - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				// An image larger than the view has any gap at its top or bottom edge closed.
				dy = -rect.top;
			} else if (rect.bottom < viewHeight) {
				dy = viewHeight - rect.bottom;
			}
			if (rect.width() <= viewWidth) {
				dx = (viewWidth - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < viewWidth) {
				dx = viewWidth - rect.right;
			}
			// The correction goes into the supplement, so the next display matrix includes it.
			mSuppMatrix.postTranslate(dx, dy);
		}
		mImageView.setImageMatrix(getDisplayMatrix());
		if (mMatrixChangeListener != null && rect != null) {
			mMatrixChangeListener.onMatrixChanged(getDisplayRect());
		}
	}

	/** 控件大小变化后按新大小重新放置图片 */
	@Override
	public void onGlobalLayout() {
		// Global layout fires often; only a size change rebuilds.
		if (mImageView.getWidth() != mLastWidth || mImageView.getHeight() != mLastHeight) {
			mLastWidth = mImageView.getWidth();
			mLastHeight = mImageView.getHeight();
			update();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (mImageView.getDrawable() == null) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ViewParent parent = v.getParent();
			if (parent != null) {
				// Blocks the parent from taking the gesture from the start; onScroll may release
				// it at an edge.
				parent.requestDisallowInterceptTouchEvent(true);
			}
		}
		if (mZoomEnabled) {
			// The scale detector runs first, so isInProgress is current when onScroll checks it.
			mScaleDetector.onTouchEvent(event);
		}
		mGestureDetector.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (mScaleDetector.isInProgress()) {
			return false;
		}
		// The distances are previous minus current position, so negating them makes the image
		// follow the finger.
		mSuppMatrix.postTranslate(-distanceX, -distanceY);
		checkAndDisplayMatrix();
		// 拖到边缘时把手势交还给父控件（如 ViewPager 翻页）
		RectF rect = getDisplayRect();
		if (mAllowParentInterceptOnEdge && rect != null && mImageView.getParent() != null
				&& (rect.left >= 0 || rect.right <= mImageView.getWidth())) {
			mImageView.getParent().requestDisallowInterceptTouchEvent(false);
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (!mZoomEnabled) {
			return false;
		}
		float scale = getScale();
		// With the default limits, the cycle runs from 1 to 1.75 to 3 and back to 1.
		if (scale < mMidScale) {
			zoomTo(mMidScale, e.getX(), e.getY());
		} else if (scale < mMaxScale) {
			zoomTo(mMaxScale, e.getX(), e.getY());
		} else {
			zoomTo(mMinScale, e.getX(), e.getY());
		}
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		RectF rect = getDisplayRect();
		if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
			// With the rect's left at 100 and width 400, a tap at x 300 gives x 0.5.
			mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
					(e.getY() - rect.top) / rect.height());
			return true;
		}
		if (mViewTapListener != null) {
			mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (mLongClickListener != null) {
			mLongClickListener.onLongClick(mImageView);
		}
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getScale();
		float factor = detector.getScaleFactor();
		// Zooming in is allowed only below max, and zooming out only above min.
		if ((scale < mMaxScale || factor < 1f) && (scale > mMinScale || factor > 1f)) {
			// Clamped so one step cannot overshoot: at scale 2.8 with max 3, a factor of 1.2
			// becomes about 1.071, landing on 3.
			factor = Math.max(mMinScale / scale, Math.min(mMaxScale / scale, factor));
			mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			checkAndDisplayMatrix();
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	/**
	 * 显示矩阵（缩放、平移）变化时回调，参数为图片当前的显示区域。
	 */
	public interface OnMatrixChangedListener {
		void onMatrixChanged(RectF rect);
	}

	/**
	 * 点到图片上时回调，x、y 为点击处在图片中的相对位置（0 到 1）。
	 */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	/**
	 * 单击控件时回调（无论是否点在图片上），x、y 为控件内坐标。
	 */
	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}
}
