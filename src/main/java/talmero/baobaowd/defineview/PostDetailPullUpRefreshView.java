/*
 * A vertical container holds a pull-down header, a list page and a pull-up footer, stacked top to
 * bottom, and each child is measured to the container's full size. It starts scrolled to the
 * second child, so only the list shows. onInterceptTouchEvent decides when a drag at the list's
 * top or bottom edge should move the container instead of the list. onTouchEvent then scrolls the
 * container within 120dp of the list page and flips the header or footer arrow as the pull crosses
 * 70dp. On release it either snaps back or parks on the header or footer and starts a load, and
 * isLoading blocks further drags until setLoading clears it. The Context is cast to
 * TopicDetailActivity to read paging state, so it must be one.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

/**
 * 话题详情页面容器
 */
public class PostDetailPullUpRefreshView extends ViewGroup {
	/**
	 * Drives the settle animation after release; computeScroll copies its Y into the view on each
	 * frame.
	 */
	Scroller mScroller;
	private VelocityTracker mVelocityTracker;

	Context mContext;

	User mUser;

	private int mScrollX = 0;

	/**
	 * Last known vertical scroll, refreshed at the end of each handled touch event and on every
	 * scroller step; release animations start from it.
	 */
	private int mScrollY = 0;

	/**
	 * In onTouchEvent these are updated on every move, so deltaY is per event;
	 * onInterceptTouchEvent sets them only on ACTION_DOWN, so its 10px check measures from the
	 * down point.
	 */
	private float mLastMotionX;
	private float mLastMotionY;

	/**
	 * Index of the full-height page shown; onMeasure scrolls to index × height.
	 */
	private int mCurrentScreen = 0;
	/**
	 * Y at ACTION_DOWN; on release, dist = downpos - y below zero means the finger ended lower,
	 * which selects the pull-down path.
	 */
	float downpos = 0;
	float dist = 0;

	/**
	 * One-shot guards so the header arrow animation starts once per crossing of the pullHeight
	 * threshold, not on every move event.
	 */
	boolean isUpStart = false;
	boolean isDownStart = false;

	/**
	 * Set by a release that starts a load; while true, onTouchEvent ignores events and initialize
	 * leaves the indicators as they are.
	 */
	boolean isLoading = false;

	private int mTouchSlop = 0;

	private RotateAnimation mFlipAnimation;

	private RotateAnimation mReverseFlipAnimation;

	private boolean isMove;

	/**
	 * The same one-shot guards for the footer arrow.
	 */
	boolean isPullUpUpStart = false;
	boolean isPullUpDownStart = false;

	private int pullHeight;
	
	public PostDetailPullUpRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

		// Turns the arrow from 0 to -180 degrees about its center in 200ms and keeps the end pose;
		// the reverse animation turns it back.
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

		// Page 1 is the middle child, so the first measure scrolls past the header.
		mCurrentScreen = 1;
		mUser = UserHelper.getUser();
	}

	/**
	 * While the scroller runs, applies only its current Y and posts another invalidate so the next
	 * frame continues the animation.
	 */
	public void computeScroll() {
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
	 * Called at the start of every intercept check, so view lookups, pullHeight and newY are
	 * refreshed before any touch handling uses them.
	 */
	public void initialize() {
		if (null == mPdRefreshLayout) {
			mPdRefreshLayout = (RelativeLayout) findViewById(R.id.idt_pulldown_refresh_success);
		}

		mPdRefreshErrorLayout = (RelativeLayout) findViewById(R.id.idt_pulldown_refresh_error);
		mPdErrorTv = (TextView) findViewById(R.id.iri_error_tv);
		pullHeight = ConversionHelper.dipToPx(70, mContext);
		mPdProgressBar = (ProgressBar) findViewById(R.id.iri_progress);
		mPdRefreshImageView = (ImageView) findViewById(R.id.iri_image);
		mPdNotifyTv = (TextView) findViewById(R.id.iri_tv);
		mPdNotifyTimeTv = (TextView) findViewById(R.id.iri_tv_time);
		mListView = (ListView) findViewById(R.id.sl_postdetail_list);

		// One full height is the scroll position of the list page, used as the snap-back target
		// and as the base for the parked header and footer positions.
		newY = getHeight();
		// Taken from the layout params, so this is the declared height rather than a measured one.
		mPdRefreshLayoutHeight = mPdRefreshLayout.getLayoutParams().height;

		mPuRefreshErrorLayout = (RelativeLayout) findViewById(R.id.idt_pullup_refresh_error);
		mPuErrorTv = (TextView) findViewById(R.id.ipui_error_tv);

		mPuRefreshLayout = (RelativeLayout) findViewById(R.id.idt_pullup_refresh_success);
		mPuProgressBar = (ProgressBar) findViewById(R.id.ipui_progress);
		mPuRefreshImageView = (ImageView) findViewById(R.id.ipui_image);
		mPuNotifyTv = (TextView) findViewById(R.id.ipui_tv);
		mPuNotifyTimeTv = (TextView) findViewById(R.id.ipui_tv_time);

		// Skipped while loading so a running load's progress or error display is not overwritten.
		if (!isLoading) {
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			mPdRefreshImageView.setVisibility(View.VISIBLE);
			mPdProgressBar.setVisibility(View.GONE);
			mPdNotifyTv.setText(mContext.getString(R.string.refresh_pullup));
			mPdNotifyTimeTv.setText(mContext
					.getString(R.string.pull_down_last_time)
					+ LightDBHelper.getLastRefreshTime(mContext));

			mPuRefreshLayout.setVisibility(View.VISIBLE);
			mPuRefreshErrorLayout.setVisibility(View.GONE);
			mPuRefreshImageView.setVisibility(View.VISIBLE);
			mPuProgressBar.setVisibility(View.GONE);
			mPuNotifyTv.setText(mContext.getString(R.string.pull_up));
			mPuNotifyTimeTv.setText(mContext
					.getString(R.string.pull_up_load_more)
					+ LightDBHelper.getLastRefreshTime(mContext));
		}

	}

	public boolean isLoading() {
		return isLoading;
	}

	public boolean isMove() {
		return isMove;
	}

	/**
	 * Returns true to take over the gesture. A pull-down needs the first row at the list's top
	 * edge, a downward move over 10px and no first-page load in progress. A pull-up needs the last
	 * adapter row visible with its bottom inside the list and an upward move over 10px.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        /*
         * This method JUST determines whether we want to intercept the motion. If we return true, onTouchEvent will be called and we do the actual
         * scrolling there.
         */

		initialize();
		final int action = ev.getAction();
		final float x = ev.getX();
		final float y = ev.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			mLastMotionY = y;
			downpos = y;
			break;
		}

		// The outer test fails when the list is at the top and being pulled down; everything else
		// falls through to the bottom-edge test.
		if (mListView == null
				|| mListView.getChildAt(0) == null
				|| !(mListView.getChildAt(0).getTop() == 0
						&& mListView.getFirstVisiblePosition() == 0
						&& (mLastMotionY - y < 0)
						&& Math.abs(mLastMotionY - y) > 10 && !((TopicDetailActivity) mContext)
							.getFirstPageLoad())) {

			if (mListView == null
					|| mListView.getChildAt(0) == null
					|| !(mListView.getChildAt(
                            mListView.getChildCount() - 1).getBottom() <= mListView
                        .getBottom()
						&& mListView.getLastVisiblePosition() == mListView
							.getAdapter().getCount() - 1
						&& (mLastMotionY - y > 0) && Math.abs(mLastMotionY - y) > 10)) {
				// Neither edge condition holds, so the list keeps the gesture and scrolls itself.
				return false;
			}

			return true;

		}

		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
        /*
         * Call layout on all the child views, one after the other, stacking each new view directly below the other.
         */
		final int childCount = getChildCount();

		// Each visible child sits directly below the previous one; GONE children take no space,
		// which shifts the page offsets.
		int top = 0;
		for (int i = 0; i < childCount; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childHeight = child.getMeasuredHeight();
				child.layout(0, top, child.getMeasuredWidth(), top + childHeight);
				top += childHeight;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /*
         * 本布局只接受按单页大小布局，宽度和高度上的测量模式都必须为EXACTLY，长度值就是设置的值，
         * 也就是父窗口给的大小。 不要用wrap_content等可变尺寸，而应该用fill_parent和确定尺寸。
         */

		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);

		// Both modes must be EXACTLY because every child receives the container's own specs and
		// page offsets are multiples of the height.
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

		// 初始化时，让View显示到第X屏滑动到y坐标上
		scrollTo(0, mCurrentScreen * height);
		postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While loading, events are consumed but ignored, so the container stays parked on the
		// header or footer.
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
				float deltaX = mLastMotionX - x;
				// Positive when the finger moves up, which increases the scroll.
				int deltaY = (int) (mLastMotionY - y);
				mLastMotionX = x;
				mLastMotionY = y;
				dist = downpos - y;
				// Header side. Scroll is clamped to the range from height - 120dp to height. For
				// example, with height 1000 and 120dp = 360px, scrollY 700 with deltaY -100 lands
				// at 640, and deltaY +400 lands at 1000.
				if (getScrollY() < getHeight()) {
					if (getScrollY() + deltaY > getHeight()) {
						scrollBy(0, getHeight() - getScrollY());
					} else if (getScrollY() + deltaY > getHeight()
							- ConversionHelper.dipToPx(120, mContext)) {
						scrollBy(0, deltaY);
					} else {
						scrollBy(0, getHeight()
								- ConversionHelper.dipToPx(120, mContext)
								- getScrollY());
					}

					// With pullHeight 210px, scrollY 790 or more means the pull is still short, so
					// the arrow turns back; below that it flips.
					if (getScrollY() >= (getHeight() - pullHeight)) {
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
					// Footer side: scroll is capped at height + 120dp.
					if (getScrollY() + deltaY < getHeight()
							+ ConversionHelper.dipToPx(120, mContext)) {
						scrollBy(0, deltaY);
					} else {
						scrollBy(0, getHeight()
								+ ConversionHelper.dipToPx(120, mContext)
								- getScrollY());
					}

					// Below height + pullHeight the footer pull is still short.
					if (getScrollY() < getHeight() + pullHeight) {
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
							mPuRefreshImageView.startAnimation(mReverseFlipAnimation);
							isPullUpDownStart = false;
						}
					}

				}

				break;

			case MotionEvent.ACTION_UP:
				dist = downpos - y;
				if (dist < 0) {
					// For example, with height 1000 and pullHeight 210, a release at scrollY 780
					// (780 ≤ 790) starts a load. The animation ends at newY minus the header
					// height, leaving the header in view.
					if (getScrollY() <= (getHeight() - pullHeight)) {
						mScroller.startScroll(0, mScrollY, 0, newY
								- mPdRefreshLayoutHeight
								- (getScrollY()), 500);
						mPdRefreshImageView.clearAnimation();
						mPdRefreshImageView.setVisibility(View.GONE);
						mPdProgressBar.setVisibility(View.VISIBLE);
						mPdNotifyTv
								.setText(mContext
										.getString(R.string.refresh_loading_data));
						// The refresh time is stored before the load's outcome is known.
						LightDBHelper.setLastRefreshTime(
								DateHelper.getRefreshTime(new Date()), mContext);
						isLoading = true;
						// With no network, the error view shows and PostDetailRefreshThread gets 1
						// for the header. Otherwise a PageLoadTask fetches the previous page with
						// false; the footer path uses the next page, true and 2.
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPdRefreshLayout.setVisibility(View.GONE);
							mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPdErrorTv.setText("!"
									+ mContext.getResources().getString(
											R.string.network_unavailable));

							new PostDetailRefreshThread(this, 1).start();
						} else {
							mPdRefreshLayout.setVisibility(View.VISIBLE);
							mPdRefreshErrorLayout.setVisibility(View.GONE);

							int pageSize = ((TopicDetailActivity) mContext)
									.getPageSize();
							int pre = ((TopicDetailActivity) mContext).getPrePage();
							boolean isGetLzTopicReply = ((TopicDetailActivity) mContext)
									.isGetLzTopicReply();
							new PageLoadTask(this, pageSize, pre, isGetLzTopicReply,
									false).start();
						}

						invalidate();

					} else {
						// Starts at newY with zero distance, so the first computeScroll jumps
						// straight to the list page.
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					}
				} else {
					// Pull-up release: the footer must be pulled at least pullHeight past the list
					// page to start a load.
					if (getScrollY() >= (getHeight() + pullHeight)) {
						// Ends at newY plus the header's declared height.
						mScroller.startScroll(0, mScrollY, 0, newY
								+ mPdRefreshLayoutHeight
								- (getScrollY()), 500);
						mPuRefreshImageView.clearAnimation();
						mPuRefreshImageView.setVisibility(View.GONE);
						mPuProgressBar.setVisibility(View.VISIBLE);
						mPuNotifyTv
								.setText(mContext
										.getString(R.string.refresh_loading_data));
						LightDBHelper.setLastRefreshTime(
								DateHelper.getRefreshTime(new Date()), mContext);
						isLoading = true;
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPuRefreshLayout.setVisibility(View.GONE);
							mPuRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPuErrorTv.setText("!"
									+ mContext.getResources().getString(
											R.string.network_unavailable));
							new PostDetailRefreshThread(this, 2).start();
						} else {
							mPuRefreshLayout.setVisibility(View.VISIBLE);
							mPuRefreshErrorLayout.setVisibility(View.GONE);
							int pageSize = ((TopicDetailActivity) mContext)
									.getPageSize();
							int next = ((TopicDetailActivity) mContext).getNextPage();
							boolean isGetLzTopicReply = ((TopicDetailActivity) mContext)
									.isGetLzTopicReply();
							new PageLoadTask(this, pageSize, next, isGetLzTopicReply, true)
									.start();
						}

						invalidate();

					} else {
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					}
				}

				break;

			case MotionEvent.ACTION_CANCEL:

				break;
			}

			// Kept as the start point of the next release animation.
			mScrollX = getScrollX();
			mScrollY = getScrollY();

		}
		return true;
	}

	int newY;

	int mPdRefreshLayoutHeight;

	private TextView mPdErrorTv;

	private ImageView mPdRefreshImageView;

	ProgressBar mPdProgressBar;

	private TextView mPdNotifyTv;

	private TextView mPdNotifyTimeTv;

	private RelativeLayout mPdRefreshLayout;

	private RelativeLayout mPdRefreshErrorLayout;

	private ListView mListView;

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;

	}

	public void setMove(boolean isMove) {
		this.isMove = isMove;

	}

	/**
	 * Records the page index that the next onMeasure scrolls to.
	 */
	public void setToScreen(int whichScreen) {
		mCurrentScreen = whichScreen;
		int newX = whichScreen * getWidth();
		mScroller.startScroll(newX, 0, 0, 0, 10);
		invalidate();
	}

	private RelativeLayout mPuRefreshLayout;
	private RelativeLayout mPuRefreshErrorLayout;

	private TextView mPuErrorTv;

	private ImageView mPuRefreshImageView;

	private ProgressBar mPuProgressBar;

	private TextView mPuNotifyTv;

	private TextView mPuNotifyTimeTv;
}
