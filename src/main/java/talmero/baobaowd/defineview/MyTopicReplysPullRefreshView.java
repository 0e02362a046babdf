/*
 * A vertical pull-to-refresh container: its children are stacked one under another, and at rest
 * the view is scrolled so the second child (holding the ListView) fills it, with a pull-down
 * header above and a pull-up footer below. onInterceptTouchEvent takes over a drag only when the
 * list sits at its top or bottom edge. onTouchEvent then moves the scroll offset within a 120dp
 * limit and flips the arrow as the 70dp threshold is crossed. On ACTION_UP it either snaps back or
 * starts a load, which sets isLoading, stores the refresh time and starts GetReplysThread, or
 * NetErrorThread when there is no network. Scroller animations are played out in computeScroll,
 * and initialize must find the child views first, so onInterceptTouchEvent and refreshGetNew call
 * it before anything else.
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
import talmero.baobaowd.activity.MyTopicReplysActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class MyTopicReplysPullRefreshView extends ViewGroup {
	private float mLastMotionX;
	/**
	 * Y of the previous touch event; ACTION_MOVE scrolls by the difference to the new Y, and
	 * onInterceptTouchEvent compares against it for its 10px slop.
	 */
	private float mLastMotionY;

	private ListView mListView;

	// 下拉
	private RelativeLayout mPdRefreshLayout;

	private RelativeLayout mPdRefreshErrorLayout;
	private TextView mPdErrorTv;

	/**
	 * Header height taken from its layout params in initialize, so it must be a fixed size there,
	 * since MATCH_PARENT or WRAP_CONTENT would give a negative value; both load animations stop
	 * this far above or below newY.
	 */
	int mPdRefreshLayoutHeight;
	private ImageView mPdRefreshImageView;
	ProgressBar mPdProgressBar;
	private TextView mPdNotifyTv;
	private TextView mPdNotifyTimeTv;

	// 上啦
	private RelativeLayout mPuRefreshLayout;

	private RelativeLayout mPuRefreshErrorLayout;
	private TextView mPuErrorTv;
	private ImageView mPuRefreshImageView;
	private ProgressBar mPuProgressBar;
	private TextView mPuNotifyTv;
	private TextView mPuNotifyTimeTv;

	private RotateAnimation mFlipAnimation;
	private RotateAnimation mReverseFlipAnimation;

	/**
	 * Copy of the scroll offset, updated by computeScroll and at the end of onTouchEvent; the load
	 * animations on release start from it.
	 */
	private int mScrollY = 0;

	User mUser;

	/**
	 * Current screen index.
	 */
	private int mCurrentScreen = 0;

	Context mContext;

	Scroller mScroller;

	/**
	 * Rest offset, set to this view's height in initialize; it is 0 if initialize runs before the
	 * first layout.
	 */
	int newY;
	/**
	 * Y at ACTION_DOWN; on release, dist = downpos - y and its sign picks the pull-down or pull-up
	 * branch.
	 */
	float downpos = 0;
	float dist = 0;
	/**
	 * Record which pull-down arrow animation ran last, so each animation starts once per threshold
	 * crossing rather than on every move.
	 */
	boolean isUpStart = false;
	boolean isDownStart = false;
	boolean isLoading = false;
	/**
	 * The same pair of flags for the pull-up arrow.
	 */
	boolean isPullUpUpStart = false;
	boolean isPullUpDownStart = false;
	private int pullType;// 取得的刷新的pulltyle
	/**
	 * Threshold of 70dp: releasing beyond it starts a load, and crossing it flips the arrow.
	 */
	private int pullHeight;// 拖动距离

	public MyTopicReplysPullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mScroller = new Scroller(context);
		// Rotates the arrow about its centre by -180 degrees in 200ms; fillAfter keeps the end
		// angle until the reverse animation turns it back.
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
		// Screen 1 makes onMeasure scroll by one view height, which shows the middle child.
		mCurrentScreen = 1;
		mUser = UserHelper.getUser();

	}

	@Override
	public void computeScroll() {

		// Runs every frame while the Scroller is active; postInvalidate asks for the next frame
		// until computeScrollOffset returns false.
		if (mScroller.computeScrollOffset()) {
			mScrollY = mScroller.getCurrY();
			scrollTo(0, mScrollY);
			postInvalidate();
		}
	}

	public int getCurScreen() {
		return mCurrentScreen;
	}

	public void initialize() {
		// The header is looked up only once; the other views are looked up again on every call.
		if (mPdRefreshLayout == null) {
			System.out.println("initialize    等于null=" + mPdRefreshLayout);
			mPdRefreshLayout = (RelativeLayout) this
					.findViewById(R.id.pull_down);
		}

		mPdRefreshErrorLayout = (RelativeLayout) this
				.findViewById(R.id.pull_down_error);
		mPdErrorTv = (TextView) this.findViewById(R.id.errorpull_tv);

		pullHeight = ConversionHelper.dipToPx(70, mContext);
		mPdProgressBar = (ProgressBar) this
				.findViewById(R.id.pull_down_progress);
		mPdRefreshImageView = (ImageView) this
				.findViewById(R.id.pull_down_image);
		mPdNotifyTv = (TextView) this.findViewById(R.id.pull_down_text_tip);
		mPdNotifyTimeTv = (TextView) this
				.findViewById(R.id.pull_down_text_time);
		mListView = (ListView) this.findViewById(R.id.listview);
		newY = this.getHeight();

		// 下拉
		mPdRefreshLayoutHeight = mPdRefreshLayout.getLayoutParams().height;

		mPuRefreshErrorLayout = (RelativeLayout) this
				.findViewById(R.id.pull_up_error);
		mPuErrorTv = (TextView) this.findViewById(R.id.errorpull_up_tv);

		mPuRefreshLayout = (RelativeLayout) this.findViewById(R.id.pull_up);
		mPuProgressBar = (ProgressBar) this.findViewById(R.id.pull_up_progress);
		mPuRefreshImageView = (ImageView) this.findViewById(R.id.pull_up_image);
		mPuNotifyTv = (TextView) this.findViewById(R.id.pull_up_text_tip);
		mPuNotifyTimeTv = (TextView) this.findViewById(R.id.pull_up_text_time);

		// Texts and visibilities are reset only when no load is running, so the repeated calls
		// from onInterceptTouchEvent leave the "refreshing" progress and error views in place.
		if (!isLoading) {
			// 下拉
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			mPdRefreshImageView.setVisibility(View.VISIBLE);
			mPdProgressBar.setVisibility(View.GONE);
			mPdNotifyTv.setText(mContext
					.getString(R.string.pull_to_refresh_pull_label));
			mPdNotifyTimeTv.setText(mContext
					.getString(R.string.pull_to_refresh_last_update_time_label)
					+ LightDBHelper.getLastRefreshTime(mContext));

			// 上啦
			mPuRefreshLayout.setVisibility(View.VISIBLE);
			mPuRefreshErrorLayout.setVisibility(View.GONE);
			mPuRefreshImageView.setVisibility(View.VISIBLE);
			mPuProgressBar.setVisibility(View.GONE);
			mPuNotifyTv.setText(mContext
					.getString(R.string.pull_up_to_refresh));
			mPuNotifyTimeTv
					.setText(mContext
							.getString(R.string.pull_up_to_refresh_last_update_time_label)
							+ LightDBHelper.getLastRefreshTime(mContext));
		}
	}

	public boolean isLoading() {
		return isLoading;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		boolean intercept = true;
		// Runs on every intercepted event, so view lookups and label resets happen per touch.
		initialize();
		final int action = ev.getAction();
		float x = ev.getX();
		float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			mLastMotionY = y;
			downpos = y;
			break;
		}

		// Take over the gesture when the list is at its top and pulled down,
		// or at its bottom and pulled up
		if (mListView != null
				&& mListView.getChildAt(0) != null
				&& (mListView.getChildAt(0).getTop() == 0 && mListView
						.getFirstVisiblePosition() == 0)
				&& mLastMotionY - y < 0
				&& Math.abs(mLastMotionY - y) > 10) {
			return intercept;
		} else if (mListView != null
				&& mListView.getChildAt(0) != null
				&& mListView.getChildAt(mListView.getChildCount() - 1)
						.getBottom() <= mListView.getHeight()
				&& mListView.getLastVisiblePosition() == mListView
						.getAdapter().getCount() - 1
				&& mLastMotionY - y > 0
				&& Math.abs(mLastMotionY - y) > 10) {
			return intercept;
		}

		// mLastMotionY is only set on ACTION_DOWN here, so the 10px test measures movement since
		// touch-down; e.g. down at y=300 and now y=312 gives -12, a pull-down intercept if the
		// list is at its top. A list with no child 0 is never intercepted.
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Stacks non-GONE children from y=0 at their measured sizes; since each child is measured
		// with this view's exact specs, on a 1000px view the second child starts at 1000.
		final int childCount = getChildCount();
		int top = 0;
		View child;
		for (int i = 0; i < childCount; i++) {
			child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				final int childHeight = child.getMeasuredHeight();
				child.layout(0, top, child.getMeasuredWidth(), top + childHeight);
				top += childHeight;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		// Both specs must be EXACTLY because the view height is used as the screen size for every
		// scroll offset.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("error mode.");
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("error mode.");
		}
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Each measure pass moves back to the current screen, e.g. screen 1 at height 1000 gives
		// scroll Y 1000.
		scrollTo(0, mCurrentScreen * height);
		postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// All touches are swallowed while loading; the view stays inert until isLoading is
		// cleared, e.g. via setLoading(false).
		if (isLoading) {

		} else {

			final int action = event.getAction();
			float x = event.getX();
			float y = event.getY();

			switch (action) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				mLastMotionY = y;
				downpos = y;

				break;
			case MotionEvent.ACTION_MOVE:
				final float deltaY = mLastMotionY - y;
				// Positive when the finger moves up, which increases the scroll offset.
				int yy = (int) deltaY;
				mLastMotionX = x;
				mLastMotionY = y;
				dist = downpos - y;

				// At rest scrollY equals the height, so the first downward drag goes to the
				// pull-up branch and only enters this one once the offset drops below the height.
				if (this.getScrollY() < this.getHeight()) {// 下拉

					// The offset stays between height - 120dp and height; overshooting either way
					// is cut to the bound.
					if (this.getScrollY() + yy > this.getHeight()) {
						scrollBy(0, this.getHeight() - this.getScrollY());
					} else if (this.getScrollY() + yy > this.getHeight()
							- ConversionHelper.dipToPx(120, mContext)) {
						scrollBy(0, yy);
					} else {
						scrollBy(
								0,
								this.getHeight()
										- ConversionHelper
												.dipToPx(120, mContext)
										- this.getScrollY());
					}

					// Arrow state: while the header is pulled less than pullHeight the reverse
					// flip runs, beyond it the flip runs.
					if (getScrollY() >= this.getHeight() - pullHeight) {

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

				} else {// 上拉

					// Caps the offset at height + 120dp with no lower bound, so dragging back down
					// passes into the pull-down branch.
					if (this.getScrollY() + yy < this.getHeight()
							+ ConversionHelper.dipToPx(120, mContext)) {
						scrollBy(0, yy);
					} else {
						scrollBy(
								0,
								this.getHeight()
										+ ConversionHelper
												.dipToPx(120, mContext)
										- this.getScrollY());
					}

					// The footer arrow flips until the drag reaches pullHeight past the rest
					// offset and flips back beyond it.
					if (getScrollY() < this.getHeight() + pullHeight) {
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
				// A release with no movement gives dist 0 and takes the pull-up branch, which
				// snaps back because the offset is below height + pullHeight.
				dist = downpos - y;
				if (dist < 0) {// 下拉
					// A pull of less than pullHeight jumps straight back to newY with a 10ms
					// zero-distance scroll.
					if (this.getScrollY() > this.getHeight() - pullHeight) {
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					} else {

						// Ends at newY - header height; e.g. height 1000, header 150, offset 880
						// gives dy -30, stopping at 850 with the whole header shown.
						mScroller.startScroll(0, mScrollY, 0, newY
								- mPdRefreshLayoutHeight - this.getScrollY(),
								500);
						mPdRefreshImageView.clearAnimation();
						mPdRefreshImageView.setVisibility(View.GONE);
						mPdProgressBar.setVisibility(View.VISIBLE);
						mPdNotifyTv.setText(mContext
								.getString(R.string.pull_to_refresh_refreshing_label));
						LightDBHelper.setLastRefreshTime(
								DateHelper.getRefreshTime(new Date()), mContext);

						// Set before the network check so both the error path and the load path
						// block further touches.
						isLoading = true;
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPdRefreshLayout.setVisibility(View.GONE);
							mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPdErrorTv.setText("!"
									+ mContext.getResources().getString(
											R.string.netiswrong));
							new NetErrorThread(this, 1).start();
						} else {
							mPdRefreshLayout.setVisibility(View.VISIBLE);
							mPdRefreshErrorLayout.setVisibility(View.GONE);
							new GetReplysThread(this, 0,
									true).start();
						}

						invalidate();

					}
				} else {// 上拉
					// The footer is released only past height + pullHeight; it animates to newY
					// plus the header height.
					if (this.getScrollY() >= this.getHeight() + pullHeight) {
						mScroller.startScroll(0, mScrollY, 0, newY
								+ mPdRefreshLayoutHeight - this.getScrollY(),
								500);
						mPuRefreshImageView.clearAnimation();
						mPuRefreshImageView.setVisibility(View.GONE);
						mPuProgressBar.setVisibility(View.VISIBLE);
						mPuNotifyTv.setText(mContext
								.getString(R.string.pull_to_refresh_refreshing_label));
						LightDBHelper.setLastRefreshTime(
								DateHelper.getRefreshTime(new Date()), mContext);

						isLoading = true;
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPuRefreshLayout.setVisibility(View.GONE);
							mPuRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPuErrorTv.setText("!"
									+ mContext.getResources().getString(
											R.string.netiswrong));
							new NetErrorThread(this, 2).start();
						} else {
							mPuRefreshLayout.setVisibility(View.VISIBLE);
							mPuRefreshErrorLayout.setVisibility(View.GONE);

							long seqId = 0l;
							// The context is cast to MyTopicReplysActivity, so any other context
							// throws ClassCastException here; its max seq id is passed to the
							// loading thread.
							seqId = ((MyTopicReplysActivity) mContext)
									.getMaxSeqId();
							new GetReplysThread(this, seqId,
									false).start();
						}

						invalidate();
					} else {

						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();

					}
				}

				break;

			default:
				break;
			}
			// Kept in step with the real offset after each event, so the next release animation
			// starts from where the drag ended.
			mScrollY = this.getScrollY();
		}

		return true;
	}

	/**
	 * Starts a pull-down load without a gesture: it scrolls from newY up by the header height in
	 * 200ms, then follows the same steps as a pull-down release.
	 */
	public void refreshGetNew() {
		initialize();
		mScroller.startScroll(0, newY, 0, (-mPdRefreshLayoutHeight), 200);
		mPdRefreshImageView.clearAnimation();
		mPdRefreshImageView.setVisibility(View.GONE);
		mPdProgressBar.setVisibility(View.VISIBLE);
		mPdNotifyTv.setText(mContext
				.getString(R.string.pull_to_refresh_refreshing_label));
		LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()),
				mContext);

		isLoading = true;
		if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
			mPdRefreshLayout.setVisibility(View.GONE);
			mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
			mPdErrorTv.setText("!"
					+ mContext.getResources()
							.getString(R.string.netiswrong));
			new NetErrorThread(this, 1).start();
		} else {
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			new GetReplysThread(this, 0, true).start();
		}

		invalidate();
	}

	public void setLoading(boolean isLoading) {

		this.isLoading = isLoading;

	}

	/**
	 * Also updates the index that onMeasure uses, so a later layout pass keeps this screen; e.g.
	 * screen 1 on a 1000px view ends at scroll Y 1000.
	 */
	public void setToScreen(int whichScreen) {
		mCurrentScreen = whichScreen;
		// Uses height and the Y axis, like the rest of this view; the 10ms zero-distance scroll
		// only jumps to the Y offset.
		final int screenY = whichScreen * getHeight();
		mScroller.startScroll(0, screenY, 0, 0, 10);
		invalidate();
	}

	public void setType(int type) {
		this.pullType = type;

	}

}
