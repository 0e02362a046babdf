/*
 * Shows either an animated Movie or a still drawable that can be zoomed and panned through a
 * PhotoViewAttacher. With a movie set, onMeasure fits the movie to the measure specs and records
 * mScale. onDraw then derives the frame time from the uptime clock, draws that frame scaled by
 * 1/mScale, and invalidates so the loop continues until the movie is paused. Without a movie, the
 * size comes from the drawable and padding, and drawing applies the attacher's display matrix.
 * Zoom, scale limits, tap, long-click and matrix listeners are passed to the attacher, and each
 * image setter tells the attacher to update for the new content.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import talmero.baobaowd.defineview.ximageview.IPhotoView;
import talmero.baobaowd.defineview.ximageview.PhotoViewAttacher;

public class MDefineImageView extends ImageView implements IPhotoView {

	/**
	 * Used by updateAnimationTime when the movie reports a duration of 0, so the modulo never
	 * divides by zero.
	 */
	private static final int DEFAULT_MOVIEW_DURATION = 1000; // ms

	private Movie mMovie;
	/**
	 * Uptime in ms that corresponds to movie time 0; a value of 0 means the clock has not started
	 * yet, and setPaused shifts it so playback resumes at the held frame.
	 */
	private long mMovieStart;
	/**
	 * Movie time in ms of the frame to draw; updateAnimationTime keeps it in [0, duration), while
	 * setMovieTime can set any value.
	 */
	private int mCurrentAnimationTime = 0;

	private int mMovieResourceId;

	// Sizes
	private float mScale;
	/**
	 * The movie size divided by mScale, as set by onMeasure, where mScale is movie pixels per view
	 * pixel and stays 0 until a movie has been measured.
	 */
	private int mMeasuredMovieWidth;
	private int mMeasuredMovieHeight;

	/**
	 * Checked on every onDraw: while true, the frame at mCurrentAnimationTime is redrawn without
	 * advancing and without scheduling another draw.
	 */
	private volatile boolean mPaused = false;
	private boolean mVisible = true;

	private ScaleType mScaleType;
	private float mLeft, mTop;

	private PhotoViewAttacher mAttacher;
	/**
	 * Holds a scale type requested while mAttacher is still null, so it can be applied once the
	 * attacher exists.
	 */
	private ScaleType mPendingScaleType;

	/**
	 * extend this only for photo view
	 * 
	 * @param context
	 */
	public MDefineImageView(Context context) {
		this(context, null);
		mAttacher = new PhotoViewAttacher(this);
	}

	/**
	 * extend this only for photo view
	 * 
	 * @param context
	 * @param attrs
	 */
	public MDefineImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		mAttacher = new PhotoViewAttacher(this);
	}

	public MDefineImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Calling super bypasses the overridden setScaleType, which would only forward to the
		// attacher or store a pending type, so the ImageView itself draws in MATRIX mode.
		super.setScaleType(ScaleType.MATRIX);
		mAttacher = new PhotoViewAttacher(this);

		// Applies a type that setScaleType stored while mAttacher was null.
		if (null != mPendingScaleType) {
			setScaleType(mPendingScaleType);
			mPendingScaleType = null;
		}
	}

	private float[] applyScaleType(Canvas canvas) {
		float dx = 0, dy = 0, sx = 1, sy = 1, sc = 1;

		float viewWidth = this.getWidth();
		float viewHeight = this.getHeight();

		float imageWidth = mMovie.width() * mScale;
		float imageHeight = mMovie.height() * mScale;

		if (null == mScaleType) {
			mScaleType = getScaleType();
			// force into matrix mode
			setScaleType(ScaleType.MATRIX);
		}

		switch (mScaleType) {
		case CENTER: {
			dx = (viewWidth - imageWidth) / 2 / mScale;
			dy = (viewHeight - imageHeight) / 2 / mScale;
		}
			break;
		case CENTER_CROP: {
			if (Math.min(imageWidth, imageHeight) == imageWidth) {
				sc = viewWidth / imageWidth;
			} else {
				sc = viewHeight / imageHeight;
			}
			dx = (viewWidth - imageWidth * sc) / 2 / (mScale * sc);
			dy = (viewHeight - imageHeight * sc) / 2 / (mScale * sc);

			canvas.scale(sc, sc);
		}
			break;
		case CENTER_INSIDE: {
			if (imageWidth > viewWidth || imageHeight > viewHeight) {
				if (Math.max(imageWidth, imageHeight) == imageWidth) {
					sc = viewWidth / imageWidth;
				} else {
					sc = viewHeight / imageHeight;
				}
			}
			dx = (viewWidth - imageWidth * sc) / 2 / (mScale * sc);
			dy = (viewHeight - imageHeight * sc) / 2 / (mScale * sc);

			canvas.scale(sc, sc);
		}
			break;
		case FIT_CENTER: {
			if (Math.max(imageWidth, imageHeight) == imageWidth) {
				sc = viewWidth / imageWidth;
			} else {
				sc = viewHeight / imageHeight;
			}
			dx = (viewWidth - imageWidth * sc) / 2 / (mScale * sc);
			dy = (viewHeight - imageHeight * sc) / 2 / (mScale * sc);

			canvas.scale(sc, sc);
		}
			break;
		case FIT_END: {
			if (Math.max(imageWidth, imageHeight) == imageWidth) {
				sc = viewWidth / imageWidth;
			} else {
				sc = viewHeight / imageHeight;
			}
			dx = (viewWidth - imageWidth * sc) / mScale / sc;
			dy = (viewHeight - imageHeight * sc) / mScale / sc;

			canvas.scale(sc, sc);
		}
			break;
		case FIT_START: {
			if (Math.max(imageWidth, imageHeight) == imageWidth) {
				sc = viewWidth / imageWidth;
			} else {
				sc = viewHeight / imageHeight;
			}
			canvas.scale(sc, sc);
		}
			break;
		case FIT_XY: {
			sx = viewWidth / imageWidth;
			sy = viewHeight / imageHeight;
			sc = sy;

			canvas.scale(sx, sy);
		}
			break;
		default:
			break;
		}

		return new float[] { dx, dy, sc };
	}

	/**
	 * Draws the frame at mCurrentAnimationTime at the origin. Scaling by 1/mScale shrinks or
	 * enlarges the movie to the measured size: with mScale 2, a 400x300 movie fills 200x150. While
	 * mScale is still 0, the movie is drawn at its own size.
	 */
	private void drawMovieFrame(Canvas canvas) {
		synchronized (canvas) {
			mMovie.setTime(mCurrentAnimationTime);

			canvas.save(Canvas.MATRIX_SAVE_FLAG);

			if (0 == mScale) { // first run, the view not layout
				canvas.scale(1f, 1f);
			} else {
				canvas.scale(1 / mScale, 1 / mScale);
			}

			mMovie.draw(canvas, 0f, 0f);

			// Restores the matrix saved above, so the 1/mScale scaling does not carry into later
			// drawing on this canvas.
			canvas.restore();
		}
	}

	/**
	 * Without a movie the view asks for its drawable's intrinsic size plus padding, unless the parent fixes the size;
	 * AT_MOST caps it at the spec size.
	 */
	private int measureHeight(int measureSpec) {

		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = getPaddingTop() + getPaddingBottom();
			if (null != getDrawable()) {
				// A drawable with no intrinsic height reports -1, and max(0, ...) stops it from
				// subtracting from the padding, so padding 8+8 gives 16.
				result += Math.max(0, getDrawable().getIntrinsicHeight());
			}

			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}

		return result;
	}

	/**
	 * Width counterpart of measureHeight, using left and right padding and the intrinsic width:
	 * AT_MOST 100 with padding 10 and a 120-wide drawable returns min(130, 100) = 100.
	 */
	private int measureWidth(int measureSpec) {

		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		int result = 0;

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = getPaddingLeft() + getPaddingRight();
			if (null != getDrawable()) {
				result += Math.max(0, getDrawable().getIntrinsicWidth());
			}

			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}

		return result;
	}

	/**
	 * Takes the frame time from the uptime clock rather than from a frame count, so playback speed
	 * does not depend on how often onDraw runs; the first call starts the clock.
	 */
	private void updateAnimationTime() {

		long now = SystemClock.uptimeMillis();
		if (mMovieStart == 0) {
			mMovieStart = now;
		}

		int duration = mMovie.duration();
		if (0 == duration) {
			duration = DEFAULT_MOVIEW_DURATION;
		}

		// Wraps the elapsed time into one loop: started at 5000 ms, now 7300 ms, duration 1000
		// gives 300.
		mCurrentAnimationTime = (int) ((now - mMovieStart) % duration);
	}

	@Override
	public boolean canZoom() {
		return mAttacher.canZoom();
	}

	@Override
	public RectF getDisplayRect() {
		return mAttacher.getDisplayRect();
	}

	@Override
	public float getMaxScale() {
		return mAttacher.getMaxScale();
	}

	@Override
	public float getMidScale() {
		return mAttacher.getMidScale();
	}

	@Override
	public float getMinScale() {
		return mAttacher.getMinScale();
	}

	public Movie getMovie() {
		return mMovie;
	}

	@Override
	public float getScale() {
		return mAttacher.getScale();
	}

	@Override
	public ScaleType getScaleType() {
		// mAttacher is null until the constructor assigns it, and calls made before that get
		// FIT_XY.
		return null == mAttacher ? ScaleType.FIT_XY : mAttacher.getScaleType();
	}

	public boolean isPaused() {
		return mPaused;
	}

	@Override
	protected void onDetachedFromWindow() {
		mAttacher.cleanup();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (null != mMovie) {
			// Each unpaused pass advances the time, draws, and then invalidates, so onDraw runs
			// again and the movie keeps looping.
			if (!mPaused) {
				updateAnimationTime();
				drawMovieFrame(canvas);
				invalidate();
			} else {
				// Paused: redraws the held frame, which setMovieTime can move, and does not
				// schedule another draw.
				drawMovieFrame(canvas);
			}
		} else { // no movie, draw the drawable through the attacher's matrix
			synchronized (canvas) {
				Drawable nowDrawable = getDrawable();
				if (null != nowDrawable) {
					// Restoring to the recorded count undoes both the save and the matrix concat
					// below.
					int saveCount = canvas.getSaveCount();
					canvas.save();

					// The display matrix carries the attacher's current zoom and pan; if it is
					// null, the drawable is drawn untransformed.
					Matrix matrix = mAttacher.getDisplayMatrix();
					if (null != matrix) {
						canvas.concat(matrix);
					}

					nowDrawable.draw(canvas);

					canvas.restoreToCount(saveCount);
				}
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		mLeft = (getWidth() - mMeasuredMovieWidth) / 2.0f;
		mTop = (getHeight() - mMeasuredMovieHeight) / 2.0f;
		mVisible = getVisibility() == View.VISIBLE;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mMovie != null) {
			int movieWidth = mMovie.width();
			int movieHeight = mMovie.height();
			float scaleH = 1f;
			float scaleW = 1f;

			// Set the scale per direction depending on the wrap_content, match_parent
			// or fixed size mode
			if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				scaleW = (float) movieWidth / (float) MeasureSpec.getSize(widthMeasureSpec);
			}
			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				scaleH = (float) movieHeight / (float) MeasureSpec.getSize(heightMeasureSpec);
			}

			// The larger ratio fits the movie inside both limits and keeps its aspect: a 400x300
			// movie with width 200 and height 600 gives scaleW 2, scaleH 0.5, mScale 2 and a
			// 200x150 view. A spec larger than the movie gives a ratio below 1 and enlarges it,
			// and UNSPECIFIED keeps a ratio of 1.
			mScale = Math.max(scaleW, scaleH);
			mMeasuredMovieWidth = (int) (movieWidth / mScale);
			mMeasuredMovieHeight = (int) (movieHeight / mScale);
			setMeasuredDimension(mMeasuredMovieWidth, mMeasuredMovieHeight);
		} else {
			setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		mVisible = visibility == View.VISIBLE;
		invalidate();
	}

	@Override
	public void setAllowParentInterceptOnEdge(boolean allowParentIntercept) {
		mAttacher.setAllowParentInterceptOnEdge(allowParentIntercept);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);

		// The update is skipped for calls made while mAttacher is still null; later calls let the
		// attacher recompute for the new image.
		if (null != mAttacher) {
			mAttacher.update();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);

		// Same null guard as setImageDrawable.
		if (null != mAttacher) {
			mAttacher.update();
		}
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);

		// Same null guard as setImageDrawable.
		if (null != mAttacher) {
			mAttacher.update();
		}
	}

	@Override
	public void setMaxScale(float maxScale) {
		mAttacher.setMaxScale(maxScale);
	}

	@Override
	public void setMidScale(float midScale) {
		mAttacher.setMidScale(midScale);
	}

	@Override
	public void setMinScale(float minScale) {
		mAttacher.setMinScale(minScale);
	}

	public void setMovie(Movie movie) {
		mMovie = movie;
		// requestLayout makes onMeasure recompute mScale and the measured size; a null movie puts
		// the view back on the drawable path in onMeasure and onDraw.
		requestLayout();
	}

	public void setMovieResource(int resId) {
		mMovieResourceId = resId;
		mMovie = Movie.decodeStream(getResources().openRawResource(mMovieResourceId));
		requestLayout();
	}

	/**
	 * Sets the view's movie time.
	 * 
	 * @param time
	 *            The movie time to be set.
	 */
	public void setMovieTime(int time) {
		// While paused, this frame stays on screen; while playing, the next onDraw replaces it
		// with the clock-derived time.
		mCurrentAnimationTime = time;
		invalidate();
	}

	@Override
	public void setOnLongClickListener(OnLongClickListener l) {
		// Long clicks are registered with the attacher instead of with the view through super.
		mAttacher.setOnLongClickListener(l);
	}

	@Override
	public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener) {
		mAttacher.setOnMatrixChangeListener(listener);
	}

	@Override
	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		mAttacher.setOnPhotoTapListener(listener);
	}

	/**
	 * Same effect as setOnViewTapListener.
	 */
	public void setOnSingleTap(PhotoViewAttacher.OnViewTapListener listener) {
		mAttacher.setOnViewTapListener(listener);
	}

	@Override
	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
		mAttacher.setOnViewTapListener(listener);
	}

	/**
	 * Sets whether the movie is paused or not.
	 * 
	 * @param paused
	 *            True if the movie is paused, false otherwise.
	 */
	public void setPaused(boolean paused) {
		mPaused = paused;

		if (!paused) {
			// Resuming back-dates the start so playback continues from the held frame: held at 300
			// ms and resumed at 9000 ms, the start becomes 8700 and the next frame computes 300.
			mMovieStart = SystemClock.uptimeMillis() - mCurrentAnimationTime;
		}
		invalidate();
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		// Once the attacher exists, it owns the requested scale type while the ImageView itself
		// stays in MATRIX mode.
		if (null != mAttacher) {
			mAttacher.setScaleType(scaleType);
		} else {
			mPendingScaleType = scaleType;
		}
	}

	@Override
	public void setZoomable(boolean zoomable) {
		mAttacher.setZoomable(zoomable);
	}

	@Override
	public void zoomTo(float scale, float focalX, float focalY) {
		// mScale is the measured movie fit and is left to onMeasure.
		mAttacher.zoomTo(scale, focalX, focalY);
	}
}
