/*
 * Turns a list of favorite questions into a vertical pull-to-refresh container. It stacks its
 * children one view-height apart and starts scrolled to the second child, so the user can drag
 * past the list's top or bottom to reveal a header or a footer page. onInterceptTouchEvent takes
 * the gesture only when the ListView sits at its first or last item and the finger has moved more
 * than 10 px. onTouchEvent then scrolls the whole container, flips the arrow as the 70 dp
 * threshold is crossed, and on release either snaps back or starts a refresh or load-more thread.
 * A Scroller, advanced in computeScroll, animates each settle, and initialize must run after
 * layout because it caches getHeight() as the resting offset newY.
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
import talmero.baobaowd.activity.QuestionFavsActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class MyFavQuestionsPullRefreshView extends ViewGroup {
	Context mContext;
	User mUser;
	private ListView mListView;
	private RelativeLayout mPdRefreshLayout, mPdRefreshErrorLayout;
	private TextView mPdNotifyTv;
	private TextView mPdNotifyTimeTv;
	private TextView mPdErrorTv;
	private ImageView mPdRefreshImageView;
	ProgressBar mPdProgressBar;

	private RelativeLayout mPuRefreshLayout, mPuRefreshErrorLayout;
	private TextView mPuNotifyTv;
	private TextView mPuNotifyTimeTv;
	private TextView mPuErrorTv;
	private ImageView mPuRefreshImageView;
	private ProgressBar mPuProgressBar;

	/**
	 * Mirrors getScrollY() at the end of each handled touch and during Scroller frames; release
	 * animations use it as their start position.
	 */
	private int mScrollY = 0;
	private float mLastMotionX;
	/**
	 * onTouchEvent updates these on every move, so its deltaY is per event. onInterceptTouchEvent
	 * sets them only on ACTION_DOWN, so its 10 px test measures from the down point.
	 */
	private float mLastMotionY;
	/**
	 * Index of the child page shown. onMeasure scrolls to mCurrentScreen * height, and the
	 * constructor sets 1, so the second stacked child fills the view.
	 */
	private int mCurrentScreen = 0;
	Scroller mScroller;
	/**
	 * Drag distance in px (70 dp) that decides whether a release loads. At density 2 it is 140 px.
	 */
	private int pullHeight;
	private RotateAnimation mFlipAnimation;
	private RotateAnimation mReverseFlipAnimation;
	float downpos = 0;
	/**
	 * dist = downpos - current y. It is negative when the finger has moved down since ACTION_DOWN.
	 */
	float dist = 0;
	/**
	 * Each arrow animation starts only once per threshold crossing, not on every move event.
	 */
	boolean isUpStart = false;
	boolean isDownStart = false;
	private int pullType;
	/**
	 * Read from layout params, and release animations park the view this far from newY. The XML
	 * must therefore give a fixed pixel height; MATCH_PARENT and WRAP_CONTENT are negative
	 * constants.
	 */
	int mPdRefreshLayoutHeight;

	/**
	 * Resting scroll offset, equal to one view height. It is 0 until initialize runs after the
	 * first layout.
	 */
	int newY;
	/**
	 * While true, onTouchEvent ignores input and initialize leaves the labels alone. In this class
	 * only setLoading clears it.
	 */
	boolean isLoading = false;
	/**
	 * Footer counterparts of isUpStart and isDownStart.
	 */
	boolean isPullUpUpStart = false;
	boolean isPullUpDownStart = false;

	public MyFavQuestionsPullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mScroller = new Scroller(context);
		// Both rotations turn the arrow about its center over 200 ms and keep their end state. The
		// flip turns it over once the drag passes the threshold, and the reverse restores it.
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
		mCurrentScreen = 1;
		mUser = UserHelper.getUser();
	}

	@Override
	public void computeScroll() {
		// While the animation runs, each frame copies the position into mScrollY and scrolls
		// there. postInvalidate asks for the next frame, so the loop continues until the Scroller
		// finishes.
		if (this.mScroller.computeScrollOffset()) {
			mScrollY = mScroller.getCurrY();
			this.scrollTo(0, mScrollY);
			this.postInvalidate();
		}
	}

	public int getCurScreen() {
		return mCurrentScreen;
	}

	public void initialize() {

		// Only this lookup is guarded; the others repeat on every call, and onInterceptTouchEvent
		// calls this for every event.
		if (null == mPdRefreshLayout) {
			System.out.println("initialize    等于null=" + mPdRefreshLayout);
			mPdRefreshLayout = (RelativeLayout) this
					.findViewById(R.id.pd_refresh_layout);
		}

		mPdRefreshErrorLayout = (RelativeLayout) this
				.findViewById(R.id.pd_refresh_error_layout);
		mPdErrorTv = (TextView) this.findViewById(R.id.pd_error_tv);
		pullHeight = ConversionHelper.dipToPx(70, mContext);
		mPdProgressBar = (ProgressBar) this.findViewById(R.id.pd_progressbar);
		mPdRefreshImageView = (ImageView) this
				.findViewById(R.id.pd_refresh_image);
		mPdNotifyTv = (TextView) this.findViewById(R.id.pd_notify);
		mPdNotifyTimeTv = (TextView) this
				.findViewById(R.id.pd_notify_time);

		mListView = (ListView) this.findViewById(R.id.list_xlv);
		// Before the first layout this is 0, which would make every settle target the wrong
		// offset.
		newY = getHeight();
		mPdRefreshLayoutHeight = mPdRefreshLayout.getLayoutParams().height;

		mPuRefreshErrorLayout = (RelativeLayout) this
				.findViewById(R.id.pu_refresh_error_layout);
		mPuErrorTv = (TextView) this.findViewById(R.id.pu_error_tv);

		mPuRefreshLayout = (RelativeLayout) this
				.findViewById(R.id.pu_refresh_layout);
		mPuProgressBar = (ProgressBar) this.findViewById(R.id.pu_progressbar);
		mPuRefreshImageView = (ImageView) this
				.findViewById(R.id.pu_refresh_image);
		mPuNotifyTv = (TextView) this.findViewById(R.id.pu_notify);
		mPuNotifyTimeTv = (TextView) this.findViewById(R.id.pu_notify_time);
		// Reset only when no load is running, so an active spinner or error message survives later
		// touches.
		if (!isLoading) {
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			mPdRefreshImageView.setVisibility(View.VISIBLE);
			mPdProgressBar.setVisibility(View.GONE);
			mPdNotifyTv.setText(mContext
					.getString(R.string.baobao_topic_pulltorefresh_test));
			mPdNotifyTimeTv
					.setText(mContext
							.getString(R.string.baobao_topic_pulltorefresh_timetext)
							+ LightDBHelper.getLastRefreshTime(mContext));

			mPuRefreshLayout.setVisibility(View.VISIBLE);
			mPuRefreshErrorLayout.setVisibility(View.GONE);
			mPuRefreshImageView.setVisibility(View.VISIBLE);
			mPuProgressBar.setVisibility(View.GONE);
			mPuNotifyTv.setText(mContext
					.getString(R.string.baobao_topic_pullupload_test));
			mPuNotifyTimeTv.setText(mContext
					.getString(R.string.baobao_topic_pullupload_timetext)
					+ LightDBHelper.getLastRefreshTime(mContext));
		}
	}

	public boolean isLoading() {
		return isLoading;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		initialize();
		final int action = event.getAction();
		final float x = event.getX();
		final float y = event.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			mLastMotionY = y;
			downpos = y;
			break;
		}
		/**** 如果到了最顶端 */
		if (mListView != null && mListView.getChildAt(0) != null) {
			if (mListView.getChildAt(0).getTop() == 0
					&& mListView.getFirstVisiblePosition() == 0) {
				if (mLastMotionY - y < 0) {
					if (Math.abs(mLastMotionY - y) > 10) {
						return true;
					}

				}
			}
		}

		/****** 如果到底部了 *************/
		if (mListView != null && mListView.getChildAt(0) != null) {

			// The list is at its end when the last child's bottom fits inside the list and the
			// last visible position equals the adapter's last index. Moving the finger up by more
			// than 10 px then steals the gesture.
			if (mListView.getChildAt(mListView.getChildCount() - 1).getBottom() <= mListView
					.getHeight()) {

				if (mListView.getLastVisiblePosition() == (mListView.getAdapter()
						.getCount() - 1)) {
					if (mLastMotionY - y > 0) {
						if (Math.abs(mLastMotionY - y) > 10) {
							return true;
						}

					}
				}
			}
		}

		// Any other case leaves the event to the list.
		return false;
	}

	@Override
	protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
		// Places visible children top to bottom at x 0, ignoring the given bounds, and GONE
		// children take no space. Three 1000 px children sit at 0, 1000 and 2000.
		final int count = getChildCount();
		int height = 0;
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childheight = child.getMeasuredHeight();
				child.layout(0, height, child.getMeasuredWidth(), height
						+ childheight);
				height += childheight;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int width = MeasureSpec.getSize(widthMeasureSpec);// 取出宽度的确切数值
		final int height = MeasureSpec.getSize(heightMeasureSpec);// 取出高度的确切数值

		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);// 取出宽度的测量模式
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);// 取出高度的测量模式
		// Both dimensions must come as EXACTLY, such as match_parent or a fixed size; anything
		// else throws.
		if (widthMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("error mode.");
		}
		if (heightMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("error mode.");
		}

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Each child gets this view's own exact specs, so standard views take the full height
			// and become one page each.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Re-applies the page offset on every measure. For example, mCurrentScreen 1 at height
		// 1000 gives scrollY 1000.
		scrollTo(0, mCurrentScreen * height);
		this.postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While loading, events are dropped but still consumed, because the method returns true.
		if (!isLoading) {
			final int action = event.getAction();
			final float x = event.getX();
			final float y = event.getY();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				mLastMotionY = y;
				downpos = y;
				break;
			case MotionEvent.ACTION_MOVE:
				// Deltas are truncated to whole pixels and are positive when the finger moves up.
				float deltaX = (int) (mLastMotionX - x);
				float deltaY = (int) (mLastMotionY - y);
				mLastMotionX = x;
				mLastMotionY = y;
				dist = downpos - y;
				// Below one height the header is showing, and scrollY is clamped to height - 120
				// dp through height. At height 1000 and 120 dp = 240 px the range is 760 to 1000,
				// so a drag toward 700 stops at 760.
				if (getScrollY() < getHeight()) {
					if (getScrollY() + deltaY > getHeight()) {
						scrollBy(0, getHeight() - getScrollY());
					} else if (getScrollY() + deltaY > getHeight()
							- ConversionHelper.dipToPx(120, mContext)) {
						scrollBy(0, (int) deltaY);
					} else {
						scrollBy(
								0,
								getHeight()
										- ConversionHelper.dipToPx(120,
												mContext) - getScrollY());
					}
					// With pullHeight 140 the boundary is 860. Reaching 860 or above restores the
					// arrow, and going below flips it.
					if (getScrollY() >= (getHeight() - pullHeight)) {
						if (!isUpStart) {
							isUpStart = true;
							mPdRefreshImageView.clearAnimation();
							mPdRefreshImageView
									.startAnimation(mReverseFlipAnimation);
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
					// Footer side: scrollY is capped at height + 120 dp, for example 1240.
					if (getScrollY() + deltaY < getHeight()
							+ ConversionHelper.dipToPx(120, mContext)) {
						scrollBy(0, (int) deltaY);
					} else {
						scrollBy(
								0,
								getHeight()
										+ ConversionHelper.dipToPx(120,
												mContext) - getScrollY());
					}
					// Footer arrow boundary, for example 1000 + 140 = 1140.
					if (getScrollY() < (getHeight() + pullHeight)) {
						if (!isPullUpDownStart) {
							isPullUpDownStart = true;
							mPuRefreshImageView.clearAnimation();
							mPuRefreshImageView.startAnimation(mFlipAnimation);
							isPullUpUpStart = false;

						}
					} else {
						if (!isPullUpUpStart) {
							isPullUpUpStart = true;
							mPuRefreshImageView.clearAnimation();
							mPuRefreshImageView
									.startAnimation(mReverseFlipAnimation);
							isPullUpDownStart = false;
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// The direction of the whole drag since ACTION_DOWN picks header or footer
				// handling.
				dist = downpos - y;
				if (dist < 0) {
					// Releasing at 800 (at most 860) animates over 500 ms from mScrollY to newY -
					// mPdRefreshLayoutHeight. With a 200 px header that is 1000 - 200 = 800, so
					// the header stays visible while loading.
					if (getScrollY() <= (getHeight() - pullHeight)) {
						mScroller.startScroll(0, mScrollY, 0, newY
								- mPdRefreshLayoutHeight - getScrollY(), 500);
						mPdRefreshImageView.clearAnimation();
						mPdRefreshImageView.setVisibility(View.GONE);
						mPdProgressBar.setVisibility(View.VISIBLE);
						mPdNotifyTv
								.setText(mContext
										.getString(R.string.baobao_baobaoyingyangreturngettingdata));
						// The time is stored before the request starts, so the next initialize
						// shows it.
						LightDBHelper.setLastRefreshTime(
								DateHelper.getRefreshTime(new Date()), mContext);
						isLoading = true;
						// A status of zero or below takes the error path. It swaps in the error
						// layout and starts MyFavQuestionsNetErrorThread with 1 for the header;
						// the footer passes 2.
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPdRefreshLayout.setVisibility(View.GONE);
							mPdRefreshErrorLayout
									.setVisibility(View.VISIBLE);
							mPdErrorTv.setText("!"
									+ mContext.getResources().getString(
											R.string.baobao_error_timeout));
							MyFavQuestionsNetErrorThread retry = new MyFavQuestionsNetErrorThread(
									this, 1);
							retry.start();
						} else {
							mPdRefreshLayout.setVisibility(View.VISIBLE);
							mPdRefreshErrorLayout.setVisibility(View.GONE);
							MyFavQuestionsRefreshThread r = new MyFavQuestionsRefreshThread(this);
							r.start();
						}
						invalidate();
					} else {
						// A short pull does a zero-distance scroll starting at newY, which puts
						// the view back on the list page at the next computeScroll.
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					}
				} else {
					if (getScrollY() >= (getHeight() + pullHeight)) {
						// The footer parks at newY + mPdRefreshLayoutHeight, for example 1000 +
						// 200 = 1200.
						mScroller.startScroll(0, mScrollY, 0, newY
								+ mPdRefreshLayoutHeight - getScrollY(), 500);
						mPuRefreshImageView.clearAnimation();
						mPuRefreshImageView.setVisibility(View.GONE);
						mPuProgressBar.setVisibility(View.VISIBLE);
						mPuNotifyTv
								.setText(mContext
										.getString(R.string.baobao_baobaoyingyangreturngettingdata));
						LightDBHelper.setLastRefreshTime(
								DateHelper.getRefreshTime(new Date()), mContext);
						isLoading = true;
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPuRefreshLayout.setVisibility(View.GONE);
							mPuRefreshErrorLayout
									.setVisibility(View.VISIBLE);
							mPuErrorTv.setText("!"
									+ mContext.getResources().getString(
											R.string.baobao_error_timeout));
							MyFavQuestionsNetErrorThread retry = new MyFavQuestionsNetErrorThread(
									this, 2);
							retry.start();
						} else {
							mPuRefreshLayout.setVisibility(View.VISIBLE);
							mPuRefreshErrorLayout.setVisibility(View.GONE);
							// The cast needs the view's context to be QuestionFavsActivity, or it
							// throws ClassCastException. That activity's minimum seq id is handed
							// to the load-more thread.
							long seqId = ((QuestionFavsActivity) mContext).getMinSeqId();
							MyFavQuestionsLoadMoreThread p = new MyFavQuestionsLoadMoreThread(
									this, seqId);
							p.start();
						}
						invalidate();
					} else {
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					}
				}
				break;
			}
			// Recorded so the next release animation starts from the real offset.
			mScrollY = getScrollY();
		}
		return true;
	}

	/**
	 * Starts a pull-down refresh from code. It follows the release path but starts at newY and
	 * moves up by the header height in 200 ms, and it must run after layout because initialize
	 * reads getHeight().
	 */
	public void refreshGetNew() {
		initialize();
		mScroller.startScroll(0, newY, 0, -mPdRefreshLayoutHeight, 200);
		mPdRefreshImageView.clearAnimation();
		mPdRefreshImageView.setVisibility(View.GONE);
		mPdProgressBar.setVisibility(View.VISIBLE);
		mPdNotifyTv.setText(mContext
				.getString(R.string.baobao_baobaoyingyangreturngettingdata));
		LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()),
				mContext);
		isLoading = true;
		if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
			mPdRefreshLayout.setVisibility(View.GONE);
			mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
			mPdErrorTv.setText("!"
					+ mContext.getResources().getString(
							R.string.baobao_error_timeout));
			MyFavQuestionsNetErrorThread retry = new MyFavQuestionsNetErrorThread(
					this, 1);
			retry.start();
		} else {
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			MyFavQuestionsRefreshThread r = new MyFavQuestionsRefreshThread(this);
			r.start();
		}
		invalidate();
	}

	/**
	 * Until this is called with false after a load, touches stay ignored and labels keep their
	 * loading text.
	 */
	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	/**
	 * This scrolls vertically by the height, matching the vertically stacked children;
	 * mCurrentScreen still feeds the vertical offset on the next measure.
	 */
	public void setToScreen(int whichScreen) {
		// The zero-delta scroll jumps to whichScreen * height at the next computeScroll; screen 1
		// at height 1000 lands on 1000.
		mCurrentScreen = whichScreen;
		int screenY = whichScreen * getHeight();
		mScroller.startScroll(0, screenY, 0, 0, 10);
		invalidate();
	}

	public void setType(int pullType) {
		this.pullType = pullType;

	}

}
