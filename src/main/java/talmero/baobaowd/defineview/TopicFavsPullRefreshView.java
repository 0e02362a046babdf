/*
 * Stacks its children vertically, each as tall as the view itself, and rests scrolled on the child
 * at index mCurrentScreen, which the constructor sets to 1, so pulling reveals the child above or
 * below it. onInterceptTouchEvent takes over a vertical drag of more than 10 pixels once the
 * ListView sits at its top or bottom edge. onTouchEvent then scrolls the whole group with the
 * finger and flips an arrow at a 70dp threshold. On release it either snaps back or scrolls the
 * header or footer into view and starts a load thread. isLoading is set on release and cleared
 * only by setLoading, and it freezes touch handling until then.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.TopicFavsActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class TopicFavsPullRefreshView extends ViewGroup {
	Scroller mScroller;
	Context mContext;
	/**
	 * Last scroll offset, updated at the end of each handled touch event and by computeScroll;
	 * release animations start from it.
	 */
	private int mScrollY = 0;
	private RelativeLayout mPdRefreshLayout;
	private RelativeLayout mPuRefreshLayout;
	private RelativeLayout mPdRefreshErrorLayout;
	private TextView mPdErrorTv;
	private RelativeLayout mPuRefreshErrorLayout;
	private TextView mPuErrorTv;
	private ImageView mPdRefreshImageView;
	private TextView mPdNotifyTv;
	private TextView mPdNotifyTimeTv;
	/**
	 * Index of the child the view rests on; onMeasure scrolls to this index times the height.
	 */
	private int mCurrentScreen = 0;
	private int pullType;
	User mUser;
	/**
	 * Y of the last ACTION_DOWN; the sign of downpos minus the release Y picks the pull-down or
	 * the pull-up branch.
	 */
	float downpos = 0;
	float dist = 0;
	/**
	 * Drag distance, 70dp in pixels, past which a release starts loading and the arrow flips.
	 */
	private int pullHeight;
	private RotateAnimation mFlipAnimation;// 上下箭头动态变化
	private RotateAnimation mReverseFlipAnimation;// 上下箭头动态变化
	/**
	 * Stop an arrow animation from restarting on every move: each flag is set when its animation
	 * starts and cleared when the opposite one starts.
	 */
	boolean isUpStart = false;
	boolean isDownStart = false;
	private ListView mListView;
	/**
	 * Resting scroll offset, the view height captured by initialize; snap-backs and release
	 * scrolls aim relative to it.
	 */
	int newY;
	private float mLastMotionX;
	private float mLastMotionY;
	boolean isLoading = false;
	ProgressBar mPdProgressBar;
	private ProgressBar mPuProgressBar;
	private ImageView mPuRefreshImageView;
	private TextView mPuNotifyTv;
	private TextView mPuNotifyTimeTv;
	boolean isPullUpUpStart = false;
	boolean isPullUpDownStart = false;
	/**
	 * Read from the layout params, so the header needs a fixed pixel height for the offset math in
	 * onTouchEvent and refreshGetNew.
	 */
	int mPdRefreshLayoutHeight;
	
	public TopicFavsPullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mScroller = new Scroller(context);
		// Turns the arrow by -180 degrees around its centre in 200 ms and keeps the final angle;
		// the reverse animation undoes it.
		mFlipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mFlipAnimation.setDuration(200);
		mFlipAnimation.setFillAfter(true);

		mReverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mReverseFlipAnimation.setDuration(200);
		mReverseFlipAnimation.setFillAfter(true);
		mCurrentScreen=1;
		mUser=UserHelper.getUser();
	}

	@Override
	public void computeScroll() {
		// While the animation runs, move to its current Y each frame and ask for another frame;
		// once it ends, computeScrollOffset returns false and the loop stops.
		if (mScroller.computeScrollOffset()) {
			mScrollY = mScroller.getCurrY();
			scrollTo(0, mScrollY);
			postInvalidate();
		}
	}

	public int getCurScreen() {
		return mCurrentScreen;
	}

	/**
	 * Looks up the header, footer and ListView views by id and reads the sizes they need. It runs
	 * on every intercepted event and from refreshGetNew. When not loading it resets both sides to
	 * the idle arrow and the stored refresh time; while loading it leaves the progress or error
	 * state as it is.
	 */
	public void initialize() {
			if(mPdRefreshLayout==null){
				System.out.println("initialize    等于null="+mPdRefreshLayout);
				mPdRefreshLayout = (RelativeLayout) findViewById(R.id.pd_refresh_layout);
			}			
			mPdRefreshErrorLayout = (RelativeLayout) findViewById(R.id.pd_refresh_error_layout);
			mPdErrorTv = (TextView) findViewById(R.id.pd_error_tv);			
			pullHeight = ConversionHelper.dipToPx(70, mContext);
			mPdProgressBar = (ProgressBar) findViewById(R.id.pd_progress_bar);
			mPdRefreshImageView = (ImageView) findViewById(R.id.pd_refresh_lib_list_foot_view_icon);
			mPdNotifyTv = (TextView) findViewById(R.id.pd_refresh_lib_list_foot_view_notify_tv);
			mPdNotifyTimeTv = (TextView) findViewById(R.id.pd_refresh_lib_list_foot_view_notify_time_tv);
			mListView = (ListView) findViewById(R.id.list_items_lv);
			// getHeight() is 0 before the first layout, so newY only holds the rest position after
			// layout.
			newY = getHeight();
			mPdRefreshLayoutHeight = mPdRefreshLayout.getLayoutParams().height;
			mPuRefreshErrorLayout = (RelativeLayout) findViewById(R.id.pu_refresh_error_layout);
			mPuErrorTv = (TextView) findViewById(R.id.pu_error_tv);
			mPuRefreshLayout = (RelativeLayout) findViewById(R.id.pu_refresh_layout);
			mPuProgressBar = (ProgressBar) findViewById(R.id.pu_progress_bar);
			mPuRefreshImageView = (ImageView) findViewById(R.id.pu_refresh_lib_list_foot_view_icon);
			mPuNotifyTv = (TextView) findViewById(R.id.pu_refresh_lib_list_foot_view_notify_tv);
			mPuNotifyTimeTv = (TextView) findViewById(R.id.pu_refresh_lib_list_foot_view_notify_time_tv);
			if (!isLoading) {
				mPdRefreshLayout.setVisibility(View.VISIBLE);
				mPdRefreshErrorLayout.setVisibility(View.GONE);
				mPdRefreshImageView.setVisibility(View.VISIBLE);
				mPdProgressBar.setVisibility(View.GONE);
				mPdNotifyTv
						.setText(mContext.getString(R.string.download_data));
				mPdNotifyTimeTv.setText(mContext.getString(R.string.for_last)
						+ LightDBHelper.getLastRefreshTime(mContext));
				mPuRefreshLayout.setVisibility(View.VISIBLE);
				mPuRefreshErrorLayout.setVisibility(View.GONE);
				mPuRefreshImageView.setVisibility(View.VISIBLE);
				mPuProgressBar.setVisibility(View.GONE);
				mPuNotifyTv
						.setText(mContext.getString(R.string.release));
				mPuNotifyTimeTv.setText(mContext.getString(R.string.for_n9)
						+ LightDBHelper.getLastRefreshTime(mContext));
			}
	}

	public boolean isLoading() {
		return isLoading;
	}

	/**
	 * mLastMotionY is set on ACTION_DOWN only, so each move is compared with the down point. For
	 * example, with the list at its top, a down at y=300 and a move to y=315 give 300-315=-15,
	 * which is more than 10 in size, so the pull-down case intercepts.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		initialize();
		boolean mBoolean = false;
		final int action = ev.getAction();
		final float x = ev.getX();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			mLastMotionY = y;
			downpos = y;
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		// At the top when the first visible row is position 0 and its top is flush with the list;
		// an empty list has no child 0 and never intercepts.
		if (mListView != null && mListView.getChildAt(0) != null
				&& mListView.getChildAt(0).getTop() == 0
				&& mListView.getFirstVisiblePosition() == 0) {// 表示可以拉动下拉刷新部分了
			if (((mLastMotionY - y) < 0)) {// 表示向下拉
				if (Math.abs(mLastMotionY - y) > 10) {
					mBoolean = true;
				}

			}
		}
		// At the bottom when the last shown child ends inside the list and is the adapter's last
		// item; this needs a non-null adapter.
		if (mListView != null && mListView.getChildAt(0) != null
				&& mListView.getChildAt(mListView.getChildCount() - 1).getBottom() <= mListView.getHeight()) {
			if (mListView.getLastVisiblePosition() == mListView
					.getAdapter().getCount() - 1) {
				if (((mLastMotionY - y) > 0)) {
					if (Math.abs(mLastMotionY - y) > 10) {
						mBoolean = true;
					}
				}
			}
		}
		return mBoolean;
	}

	/**
	 * Places visible children one under another at their measured heights, so with every child one
	 * view tall, child i starts at i times the height.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				final int childWidth = child.getMeasuredHeight();
				child.layout(0, childLeft, child.getMeasuredWidth(), childLeft
						+ childWidth);
				childLeft += childWidth;
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);

		// Both sizes must be exact, because every child is measured with this view's own specs and
		// so becomes exactly one view tall.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("error mode.");
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("error mode.");
		}
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Any measure pass moves the scroll back to the current screen's top.
		scrollTo(0, mCurrentScreen * height);
		postInvalidate();
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Skipped while loading, but the method still returns true, so touches are consumed and
		// ignored during a load.
		if (!isLoading) {
			int action = event.getAction();
			float x = event.getX();
			float y = event.getY();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				this.mLastMotionX = x;
				this.mLastMotionY = y;
				downpos = y;
				break;
			case MotionEvent.ACTION_UP:
				// A negative dist means the finger ended lower than it went down, so the gesture
				// is a pull-down. Zero or above goes to the pull-up branch, and that includes a
				// release at the down point.
				dist = downpos - y;
				if (dist < 0) {
					if (getScrollY() <= getHeight() - pullHeight) {
						// Delta that lands one header height above rest: with newY=1000, a 150 px
						// header and scroll 800 it is 1000-150-800=50, ending at 850.
						int upScrollY = newY- mPdRefreshLayoutHeight - getScrollY();
						mScroller.startScroll(0, mScrollY, 0, upScrollY, 500);
						mPdRefreshImageView.clearAnimation();
						mPdRefreshImageView.setVisibility(View.GONE);
						mPdProgressBar.setVisibility(View.VISIBLE);
						mPdNotifyTv.setText(mContext
								.getString(R.string.data_loading));
						LightDBHelper.setLastRefreshTime(
								DateHelper.getRefreshTime(new Date()), mContext);
						// Set before the thread starts; touch handling stays frozen until
						// setLoading(false).
						isLoading = true;
						// A status of zero or below shows the no-connection message and starts
						// TopicFavsNetErrorThread with 1 in place of the fetch.
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPdRefreshLayout.setVisibility(View.GONE);
							mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPdErrorTv
									.setText("!"+mContext
											.getResources()
											.getString(R.string.no_internet_connection));
							new TopicFavsNetErrorThread(this, 1).start();
						} else {
							mPdRefreshLayout.setVisibility(View.VISIBLE);
							mPdRefreshErrorLayout.setVisibility(View.GONE);
							// The pull-down fetch passes 0L and true; the pull-up branch passes
							// the activity's max sequence id and false.
							new GetFavTopicsThread(this, 0L, true).start();
						}
						invalidate();
					} else {
						// Not pulled far enough: a zero-delta scroll puts the view straight back
						// at rest.
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					}
				} else {
					// Mirror of the pull-down case: pulled at least pullHeight below rest, with a
					// target one header height below rest.
					if (getScrollY() >= getHeight() + pullHeight) {
						int upScrollY =  newY+mPdRefreshLayoutHeight - getScrollY();
						mScroller.startScroll(0, mScrollY, 0, upScrollY, 500);
						mPuRefreshImageView.clearAnimation();
						mPuRefreshImageView.setVisibility(View.GONE);
						mPuProgressBar.setVisibility(View.VISIBLE);
						mPuNotifyTv.setText(mContext
								.getString(R.string.data_loading));
						LightDBHelper.setLastRefreshTime(
								DateHelper.getRefreshTime(new Date()), mContext);
						isLoading = true;
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPuRefreshLayout.setVisibility(View.GONE);
							mPuRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPuErrorTv
									.setText("!"+mContext
											.getResources()
											.getString(R.string.no_internet_connection));
							new TopicFavsNetErrorThread(this, 2).start();
						} else {
							mPuRefreshLayout.setVisibility(View.VISIBLE);
							mPuRefreshErrorLayout.setVisibility(View.GONE);
							// Requires the Context to be a TopicFavsActivity; any other context
							// throws ClassCastException here.
							long fSeqId = ((TopicFavsActivity) mContext).getMaxSeqId();
							new GetFavTopicsThread(this, fSeqId, false).start();
						}
						invalidate();
					} else {
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float curX = mLastMotionX;
				// Positive when the finger moves up. After an intercept no ACTION_DOWN arrives
				// here, so the first delta spans everything since the down point that
				// onInterceptTouchEvent saw.
				final int deltaY = (int) (mLastMotionY - y);
				mLastMotionX = x;
				mLastMotionY = y;
				dist = downpos - y;
				// On the header side the scroll is clamped between height minus 120dp and height.
				// For example, with height 1000 and 120dp at 240 px, a scroll of 800 with a delta
				// of -100 would reach 700 and is clamped to 760.
				if (getScrollY() < getHeight()) {
					if (getScrollY() + deltaY > getHeight()) {
						this.scrollBy(0, getHeight() - getScrollY());
					} else if (getScrollY() + deltaY > getHeight()
							- ConversionHelper.dipToPx(120, mContext)) {
						this.scrollBy(0, deltaY);
					} else {
						this.scrollBy(0, getHeight()
								- ConversionHelper.dipToPx(120, mContext)
								- getScrollY());
					}
					// The arrow turns back while short of pullHeight and flips once past it.
					if (getScrollY() >= getHeight() - pullHeight) {
						if (!isUpStart) {
							isUpStart = true;
							mPdRefreshImageView.clearAnimation();
							mPdRefreshImageView.startAnimation(mReverseFlipAnimation);
							isDownStart = false;
						}
					} else {
						if (!isDownStart) {
							isDownStart = true;
							mPdRefreshImageView.clearAnimation();
							mPdRefreshImageView.startAnimation(mFlipAnimation);
							isUpStart = false;
						}
					}
				} else {
					// At or below rest the footer side is showing, and the scroll is capped at
					// height plus 120dp.
					if (getScrollY() + deltaY < getHeight()
							+ ConversionHelper.dipToPx(120, mContext)) {
						this.scrollBy(0, deltaY);
					} else {
						this.scrollBy(0, getHeight()
								+ ConversionHelper.dipToPx(120, mContext)
								- getScrollY());
					}
					if (getScrollY() >= getHeight() + pullHeight) {
						if (!isPullUpUpStart) {
							isPullUpUpStart = true;
							mPuRefreshImageView.clearAnimation();
							mPuRefreshImageView
									.startAnimation(mReverseFlipAnimation);
							isPullUpDownStart = false;
						}
					} else {
						if (!isPullUpDownStart) {
							isPullUpDownStart = true;
							mPuRefreshImageView.clearAnimation();
							mPuRefreshImageView.startAnimation(mFlipAnimation);
							isPullUpUpStart = false;
						}
					}
				}
				break;

			default:
				break;
			}
			// Keeps mScrollY in step, so the next release scroll starts from the actual offset.
			mScrollY = getScrollY();
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	public void refreshGetNew() {
		// Runs first so the views and newY are set; like initialize, this needs a completed
		// layout.
		initialize();
		mScroller.startScroll(0, newY, 0, -mPdRefreshLayoutHeight, 200);
		mPdRefreshImageView.clearAnimation();
		mPdRefreshImageView.setVisibility(View.GONE);
		mPdProgressBar.setVisibility(View.VISIBLE);
		mPdNotifyTv.setText(mContext.getString(R.string.data_loading));
		LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()),
				mContext);
		isLoading = true;
		if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
			mPdRefreshLayout.setVisibility(View.GONE);
			mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
			mPdErrorTv
					.setText("!"+mContext.getResources()
							.getString(R.string.no_internet_connection));
			new TopicFavsNetErrorThread(this, 1).start();
		} else {
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			new GetFavTopicsThread(this, 0L, true).start();
		}
		invalidate();
	}

	/**
	 * The only way to clear isLoading, which turns touch handling back on and lets initialize
	 * reset the idle header and footer.
	 */
	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public void setToScreen(int whichScreen) {
		// Also becomes the screen that onMeasure scrolls back to on later measure passes.
		this.mCurrentScreen = whichScreen;
		int targetY = whichScreen * this.getHeight();
		// The scroll starts at y = whichScreen * height with zero delta, so it jumps there in one
		// step.
		mScroller.startScroll(0, targetY, 0, 0, 10);
		invalidate();
	}

	public void setType(int type) {
		this.pullType = type;
	}
}
