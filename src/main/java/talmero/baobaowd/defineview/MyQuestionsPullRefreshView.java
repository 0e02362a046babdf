/*
 * Hosts a list screen between a pull-down header and a pull-up footer: children are stacked
 * vertically, each as tall as the view, and the view scrolls so that screen mCurrentScreen (1 at
 * start) fills it. onInterceptTouchEvent takes a drag only when the list is at its top and the
 * finger moves down, or at its bottom and the finger moves up. onTouchEvent then moves the content
 * within bounded ranges and flips the arrows; on release it either snaps back or starts a load. A
 * load sets isLoading, saves the refresh time through LightDBHelper and starts a worker thread
 * chosen by the hosting MyQuestionsActivity's type, or an error thread when there is no network.
 * computeScroll drives every Scroller animation, and view fields are filled by initialize, which
 * onInterceptTouchEvent and refreshGetNew call first.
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
import talmero.baobaowd.activity.MyQuestionsActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class MyQuestionsPullRefreshView extends ViewGroup {

	Context                   mContext;
	Scroller                  mScroller;
	/**
	 * Scroll offset set by computeScroll and at the end of onTouchEvent; the release snap
	 * animations start from it, so it must equal getScrollY() when a gesture ends.
	 */
	private int               mScrollY                               = 0;
	/**
	 * onMeasure scrolls to mCurrentScreen * height, so the starting value 1 keeps child 0 above
	 * the visible area until the user pulls down.
	 */
	private int               mCurrentScreen                         = 0;                                                     // 当前处于哪个View上

	/**
	 * onInterceptTouchEvent updates mLastMotionY only on ACTION_DOWN, so its checks measure from
	 * the down point; onTouchEvent updates it on every move to get a per-event delta.
	 */
	private float             mLastMotionX, mLastMotionY;

	/**
	 * Y of the down event; at release dist = downpos - y, and a negative dist (finger moved down)
	 * selects the header branch.
	 */
	float                     downpos                                = 0;
	float                     dist                                   = 0;

	/**
	 * Distance past the resting position that arms a load, 70dp converted to pixels in initialize.
	 */
	private int               pullHeight;

	private ImageView         mPdRefreshImageView;
	private TextView          mPdNotifyTv;
	private TextView          mPdNotifyTimeTv;
	ProgressBar               mPdProgressBar;
	private RelativeLayout    mPdRefreshLayout;
	private RelativeLayout    mPdRefreshErrorLayout;

	private TextView          mPdErrorTv;

	private ImageView         mPuRefreshImageView;
	private TextView          mPuNotifyTv;
	private TextView          mPuNotifyTimeTv;
	private ProgressBar       mPuProgressBar;
	private RelativeLayout    mPuRefreshLayout;
	private RelativeLayout    mPuRefreshErrorLayout;

	private TextView          mPuErrorTv;

	private int               pullType;

	private ListView          mListView;

	private RotateAnimation   mFlipAnimation, mReverseFlipAnimation;

	/**
	 * View height captured in initialize; it is the resting scroll position of the list screen and
	 * the base of every snap target.
	 */
	int                       newY;
	/**
	 * Header height from its layout params, used as the offset of both the header and the footer
	 * resting positions during a load.
	 */
	int                       mPdRefreshLayoutHeight;

	/**
	 * Each pair of flags records which arrow animation last ran, so a flip starts once per
	 * threshold crossing rather than on every move.
	 */
	boolean                   isUpStart                              = false;
	boolean                   isDownStart                            = false;
	/**
	 * While true, onTouchEvent ignores gestures and initialize leaves the labels alone; only
	 * setLoading clears it.
	 */
	boolean                   isLoading                              = false;
	boolean                   isPullUpUpStart                        = false;
	boolean                   isPullUpDownStart                      = false;

	User                      mUser;

	public MyQuestionsPullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		mScroller = new Scroller(context);

		// Both rotations pivot on the arrow's centre and run 200ms; fill-after keeps the arrow at
		// -180 after a flip until the reverse flip turns it back to 0.
		mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mFlipAnimation.setDuration(200);
		mFlipAnimation.setFillAfter(true);

		mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mReverseFlipAnimation.setDuration(200);
		mReverseFlipAnimation.setFillAfter(true);
		mCurrentScreen = 1; // 初始为1 刷新

		mUser = UserHelper.getUser();
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset is true while an animation runs; postInvalidate schedules the next
		// frame, which calls computeScroll again until the Scroller finishes.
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

		// The header is looked up only once, while every other reference is looked up again on
		// each call.
		if (null == mPdRefreshLayout) {
			System.out.println("initialize    等于null=" + mPdRefreshLayout);
			mPdRefreshLayout = (RelativeLayout) findViewById(R.id.pd_refresh_layout);
		}
		mPdRefreshErrorLayout = (RelativeLayout) findViewById(R.id.pd_refresh_error_layout);
		mPdErrorTv = (TextView) findViewById(R.id.pd_error_tv);

		// At a density of 2, 70dp becomes 140px.
		pullHeight = ConversionHelper.dipToPx(70, mContext);
		mPdProgressBar = (ProgressBar) findViewById(R.id.pd_progress_bar);
		mPdRefreshImageView = (ImageView) findViewById(R.id.pd_pull_arrow);
		mPdNotifyTv = (TextView) findViewById(R.id.pd_pull_notify_tv);
		mPdNotifyTimeTv = (TextView) findViewById(R.id.pd_update_time_tv);
		mListView = (ListView) findViewById(R.id.my_questions_listview);
		// getHeight() is 0 before the first layout, so newY is only meaningful once the view has
		// been laid out.
		newY = getHeight();

		LayoutParams params = mPdRefreshLayout.getLayoutParams();
		mPdRefreshLayoutHeight = params.height;

		mPuRefreshErrorLayout = (RelativeLayout) findViewById(R.id.pu_refresh_error_layout);
		mPuErrorTv = (TextView) findViewById(R.id.pu_error_tv);

		mPuRefreshLayout = (RelativeLayout) findViewById(R.id.pu_refresh_layout);
		mPuProgressBar = (ProgressBar) findViewById(R.id.pu_progress_bar);
		mPuRefreshImageView = (ImageView) findViewById(R.id.pu_pull_arrow);
		mPuNotifyTv = (TextView) findViewById(R.id.pu_pull_notify_tv);
		mPuNotifyTimeTv = (TextView) findViewById(R.id.pu_update_time_tv);

		// Skipping the reset during a load keeps the progress bar and the refreshing label on
		// screen.
		if (!isLoading) {
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			mPdRefreshImageView.setVisibility(View.VISIBLE);
			mPdProgressBar.setVisibility(View.GONE);
			mPdNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_pull_label));
			mPdNotifyTimeTv.setText(mContext.getString(R.string.pull_to_refresh_update) + LightDBHelper.getLastRefreshTime(mContext));

			mPuRefreshLayout.setVisibility(View.VISIBLE);
			mPuRefreshErrorLayout.setVisibility(View.GONE);
			mPuRefreshImageView.setVisibility(View.VISIBLE);
			mPuProgressBar.setVisibility(View.GONE);
			mPuNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_footer_pull_label));
			mPuNotifyTimeTv.setText(mContext.getString(R.string.pull_to_refresh_update_footer) + LightDBHelper.getLastRefreshTime(mContext));
		}
	}

	public boolean isLoading() {
		return isLoading;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Runs on every intercepted event, so references and idle labels are refreshed before
		// onTouchEvent uses them.
		initialize();
		/*
		 * This method JUST determines whether we want to intercept the motion.
		 * If we return true, onTouchEvent will be called and we do the actual
		 * scrolling there.
		 */
		final int action = ev.getAction();
		final float x = ev.getX();
		final float y = ev.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Remember location of down touch
			mLastMotionX = x;
			mLastMotionY = y;
			downpos = y;

			break;
		}

		// Pull-down case: the first row sits flush at the top and the finger is more than 10px
		// below the down point; for example, down at y=300 and now at y=320.
		if (mListView != null && mListView.getChildAt(0) != null && mListView.getChildAt(0).getTop() == 0 && mListView.getFirstVisiblePosition() == 0
		    && mLastMotionY - y < 0 && Math.abs(mLastMotionY - y) > 10)
			return true;
		else if (mListView != null && mListView.getChildAt(0) != null && mListView.getChildAt(mListView.getChildCount() - 1).getBottom() <= mListView.getHeight()
		    && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1 && mLastMotionY - y > 0 && Math.abs(mLastMotionY - y) > 10)
			return true;
		else
			return false;
	}

	/**
	 * childLeft is a running top edge; three children 1000px tall are placed at tops 0, 1000 and
	 * 2000.
	 */
	protected void onLayout(boolean flag, int i, int j, int k, int l) {
		int childLeft = 0;
		final int childCount = getChildCount();
		for (int i1 = 0; i1 < childCount; i1++) {
			final View childView = getChildAt(i1);
			if (childView.getVisibility() != View.GONE) {
				final int childHeight = childView.getMeasuredHeight();
				childView.layout(0, childLeft, childView.getMeasuredWidth(), childLeft + childHeight);
				childLeft += childHeight;
			}
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// width1 holds the height size, which is the stride between screens.
		final int width1 = MeasureSpec.getSize(heightMeasureSpec);
		// Both modes must be EXACTLY, because each child is measured with the parent's own specs
		// and so gets its full width and height.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("error mode.");
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
			throw new IllegalStateException("error mode.");
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View childView = getChildAt(i);
			childView.measure(widthMeasureSpec, heightMeasureSpec);
		}

		// Every measure pass jumps back to the current screen, which drops any partial pull
		// offset.
		scrollTo(0, mCurrentScreen * width1);
		postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// During a load the event is still consumed by returning true, so the gesture stays here
		// but does nothing.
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
				// deltaY is positive when the finger moves up, which scrolls the content up.
				final int deltaY = (int) (mLastMotionY - y);
				mLastMotionX = x;
				mLastMotionY = y;
				dist = downpos - y;

				// A scroll below the height means the header is showing; the scroll is kept within
				// [height - 120dp, height]. With height 1000 and density 2 that is [760, 1000].
				if (getScrollY() < getHeight()) {
					if (getScrollY() + deltaY > getHeight())
						scrollBy(0, getHeight() - getScrollY());
					else if (getScrollY() + deltaY > getHeight() - ConversionHelper.dipToPx(120, mContext))
						scrollBy(0, deltaY);
					else
						scrollBy(0, getHeight() - ConversionHelper.dipToPx(120, mContext) - getScrollY());

					// With pullHeight 140 the arrow flips back while the scroll is 860 or more,
					// and flips to -180 once the pull goes past 140px.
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
					// Footer side: the scroll is capped at height + 120dp (1240 in the example),
					// with no lower clamp here, so a later move can cross into the header branch.
					if (getScrollY() + deltaY < getHeight() + ConversionHelper.dipToPx(120, mContext))
						scrollBy(0, deltaY);
					else
						scrollBy(0, getHeight() + ConversionHelper.dipToPx(120, mContext) - getScrollY());

					if (getScrollY() >= getHeight() + pullHeight) {
						if (!isPullUpUpStart) {
							isPullUpUpStart = true;
							mPuRefreshImageView.clearAnimation();
							mPuRefreshImageView.startAnimation(mReverseFlipAnimation);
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

			case MotionEvent.ACTION_UP:
				dist = downpos - y;

				if (dist < 0) {
					// The header arms a load only when pulled at least pullHeight; in the example
					// the scroll must be 860 or less.
					if (getScrollY() <= getHeight() - pullHeight) {
						// Target is newY minus the header height, leaving the header visible; with
						// a header of 120px the scroll ends at 880.
						int dy = newY - mPdRefreshLayoutHeight - getScrollY();
						mScroller.startScroll(0, mScrollY, 0, dy, 500);
						mPdRefreshImageView.clearAnimation();
						mPdRefreshImageView.setVisibility(View.GONE);
						mPdProgressBar.setVisibility(View.VISIBLE);
						mPdNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_refreshing_label));
						LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()), mContext);
						isLoading = true;
						// A status of 0 or below swaps in the error layout and starts
						// RefreshErrorThread with 1 for the header side instead of loading.
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPdRefreshLayout.setVisibility(View.GONE);
							mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPdErrorTv.setText("!" + mContext.getResources().getString(R.string.return_not_net));
							Thread errorThread = new RefreshErrorThread(this, 1);
							errorThread.start();
						} else {
							mPdRefreshLayout.setVisibility(View.VISIBLE);
							mPdRefreshErrorLayout.setVisibility(View.GONE);
							// The cast needs the context to be a MyQuestionsActivity; a type other
							// than 1 or 2 starts no thread, yet isLoading stays true.
							int type = ((MyQuestionsActivity) mContext).getType();
							if (type == 1) {
								Thread getNewThread = new GetNewQuestionsThread(this, type);
								getNewThread.start();
							} else if (type == 2) {
								Thread getAfterThread = new GetNewAnswersThread(this, type);
								getAfterThread.start();
							}
						}
						invalidate();
					} else {
						// A zero-distance 10ms scroll from newY makes computeScroll jump straight
						// back to the list screen.
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					}
				} else {
					// The footer arms a load at height + pullHeight or more, 1140 in the example.
					if (getScrollY() >= getHeight() + pullHeight) {
						// The footer's resting offset also uses the header's height.
						int dy = newY + mPdRefreshLayoutHeight - getScrollY();
						mScroller.startScroll(0, mScrollY, 0, dy, 500);
						mPuRefreshImageView.clearAnimation();
						mPuRefreshImageView.setVisibility(View.GONE);
						mPuProgressBar.setVisibility(View.VISIBLE);
						mPuNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_refreshing_label));
						LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()), mContext);
						isLoading = true;
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPuRefreshLayout.setVisibility(View.GONE);
							mPuRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPuErrorTv.setText("!" + mContext.getResources().getString(R.string.return_not_net));
							Thread errorThread = new RefreshErrorThread(this, 2);
							errorThread.start();
						} else {
							mPuRefreshLayout.setVisibility(View.VISIBLE);
							mPuRefreshErrorLayout.setVisibility(View.GONE);
							// The activity's smallest sequence id goes to the load-more thread
							// together with the type.
							long minSeqId = ((MyQuestionsActivity) mContext).getMinSeqId();
							int type = ((MyQuestionsActivity) mContext).getType();
							if (type == 1) {
								Thread pullUpThread = new GetMoreQuestionsThread(this, minSeqId, type);
								pullUpThread.start();
							} else if (type == 2) {
								Thread afterUpThread = new GetMoreAnswersThread(this, type, minSeqId);
								afterUpThread.start();
							}
						}
						invalidate();
					} else {
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					}
				}
				break;
			}
			// Records the final offset of this event so the next snap animation starts from where
			// the content actually is.
			mScrollY = getScrollY();
		}
		return true;
	}

	/**
	 * 
	 * 这里指获取新数据
	 */
	public void refreshGetNew() {
		// A programmatic header refresh that does not check isLoading and always animates from
		// newY, whatever the current scroll is.
		initialize();
		// newY cancels out, so dy is just -mPdRefreshLayoutHeight; with a 120px header the scroll
		// moves from 1000 to 880 over 200ms.
		int dy = newY - mPdRefreshLayoutHeight - newY;
		mScroller.startScroll(0, newY, 0, dy, 200);
		mPdRefreshImageView.clearAnimation();
		mPdRefreshImageView.setVisibility(View.GONE);
		mPdProgressBar.setVisibility(View.VISIBLE);
		mPdNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_refreshing_label));
		LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()), mContext);
		isLoading = true;
		if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
			mPdRefreshLayout.setVisibility(View.GONE);
			mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
			mPdErrorTv.setText("!" + mContext.getResources().getString(R.string.return_not_net));
			Thread errorThread = new RefreshErrorThread(this, 1);
			errorThread.start();
		} else {
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			int type = ((MyQuestionsActivity) mContext).getType();
			if (type == 1) {
				Thread getNewThread = new GetNewQuestionsThread(this, type);
				getNewThread.start();
			} else if (type == 2) {
				Thread getAfterThread = new GetNewAnswersThread(this, type);
				getAfterThread.start();
			}
		}
		invalidate();
	}

	/**
	 * Passing false re-enables touch handling in onTouchEvent and the label reset in initialize.
	 */
	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	/**
	 * This scrolls on Y by height, like the paging used everywhere else. Its 0 dy jumps straight
	 * to the chosen screen.
	 */
	public void setToScreen(int whichScreen) {
		// Stored so that later onMeasure passes keep showing this screen.
		mCurrentScreen = whichScreen;
		final int newScreenY = whichScreen * getHeight();
		mScroller.startScroll(0, newScreenY, 0, 0, 10);
		invalidate();
	}

	public void setType(int type) {
		pullType = type;
	}
}
