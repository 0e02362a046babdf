/*
 * Implements a vertical pull-to-refresh container. Children are stacked top to bottom, each as
 * tall as the container, and the view rests scrolled to screen 1, so child 0 sits above as a
 * header and child 2 below as a footer. onInterceptTouchEvent takes the gesture once the list is
 * at its top or bottom and the finger has moved more than 10 px. onTouchEvent then drags the
 * scroll position up to 120 dp past the rest offset and flips the arrow when 70 dp is crossed. On
 * release past that threshold it opens the header or footer, sets isLoading and starts a
 * background thread. The Scroller animations are driven by computeScroll.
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
import talmero.baobaowd.activity.KnowledgeActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class KnowledgePullRefreshView extends ViewGroup {

	public KnowledgePullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mScroller = new Scroller(mContext);
		
		// Rotates the arrow from 0 to -180 degrees about its own centre in 200 ms; fillAfter keeps
		// it at the end angle until the reverse animation runs.
		mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);		
		mFlipAnimation.setDuration(200);		
		mFlipAnimation.setFillAfter(true);

		mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);	
		mReverseFlipAnimation.setDuration(200);		
		mReverseFlipAnimation.setFillAfter(true);
		// Starts on screen 1, the content child, so onMeasure scrolls it into view with the header
		// above and the footer below.
		mCurrentScreen = 1;
		mUser=UserHelper.getUser();
	}

	/**
	 * Mirrors getScrollY() after each handled touch event and each Scroller step; the release
	 * animations start from it.
	 */
	private int mScrollY = 0;
	private int mCurrentScreen = 0;
	private float mLastMotionX;
	private float mLastMotionY;

	/** 获取当前屏ID */
	public int getCurScreen() {
		return mCurrentScreen;
	}

	@Override
	public void computeScroll() {
		// While a Scroller animation runs, each frame moves to its current Y and posts another
		// redraw, which calls back here until the Scroller finishes.
		if (mScroller.computeScrollOffset()) {
			mScrollY = mScroller.getCurrY();
			scrollTo(0, mScrollY);
			postInvalidate();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View childView = getChildAt(i);
			if (childView.getVisibility() != View.GONE) {
				// Despite its name this holds the child's measured height: children are laid out
				// top to bottom, each starting where the previous visible one ended, and GONE
				// children take no space.
				final int childWidth = childView.getMeasuredHeight();
				childView.layout(0, childLeft, childView.getMeasuredWidth(),
						childLeft + childWidth);
				childLeft += childWidth;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// Both dimensions must be EXACTLY because every child is measured with the parent's own
		// specs, which makes each child one full page tall.
		if (widthMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("error mode.");
		}

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("error mode.");
		}

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Re-applies the page offset after every measure, so a size change keeps the same screen
		// in view; with height 1000 px on screen 1 the offset is 1000.
		scrollTo(0, mCurrentScreen * height);
		postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While a refresh or load runs, gestures are ignored but still consumed, since the method
		// returns true.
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
				// Positive deltaY means the finger moved up, which makes scrollY larger.
				int deltaY = (int) (mLastMotionY - y);
				mLastMotionX = x;
				mLastMotionY = y;
				dist = downpos - y;
				// Below the rest offset the header is showing, and scrollY is held between height
				// minus 120 dp and height; with 1000 px height at 2 px per dp that range is 760 to
				// 1000.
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
					// Within pullHeight of rest the reverse flip runs, beyond it the forward flip;
					// the two flags make each animation start once per crossing, not on every
					// move.
					if (getScrollY() >= getHeight() - pullHeight) {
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
					// At or past the rest offset the footer is showing, and scrollY is capped at
					// height plus 120 dp.
					if (getScrollY() + deltaY < getHeight()
							+ ConversionHelper.dipToPx(120, mContext)) {
						scrollBy(0, deltaY);
					} else {
						scrollBy(0, getHeight()
								+ ConversionHelper.dipToPx(120, mContext)
								- getScrollY());
					}
					// The footer arrow flips forward while the pull is shorter than pullHeight and
					// reverses once it goes beyond.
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
							mPuRefreshImageView
									.startAnimation(mReverseFlipAnimation);
							isPullUpDownStart = false;
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// A negative dist means the finger ended below where it went down, so this is a
				// header pull-down; otherwise it is handled as a footer pull-up.
				dist = downpos - y;
				if (dist < 0) {
					// Releasing at least pullHeight above rest starts a refresh: with 1000 px
					// height and 140 px pullHeight, scrollY 860 or less qualifies. The target newY
					// - mPdRefreshLayoutHeight leaves just the header layout showing.
					if (getScrollY() <= getHeight() - pullHeight) {
						int dy = newY - mPdRefreshLayoutHeight - getScrollY();
						
						// mScrollY equals getScrollY() here because it is updated at the end of
						// every handled event, so dy is measured from the point where the scroll
						// starts.
						mScroller.startScroll(0, mScrollY, 0, dy, 500);
						mPdRefreshImageView.clearAnimation();
						mPdRefreshImageView.setVisibility(View.GONE);
						mPdProgressBar.setVisibility(View.VISIBLE);
						mPdNotifyTv
								.setText(mContext.getString(R.string.refreshing));

						LightDBHelper.setLastRefreshTime(DateHelper
								.getRefreshTime(new Date()), mContext);
						// Set before the thread starts, so later touches are ignored until
						// setLoading(false) is called.
						isLoading = true;
						// With no network, show the error layout instead of the progress state and
						// start KnowledgeNetErrorThread with mode 1 (header).
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPdRefreshLayout.setVisibility(View.GONE);
							mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPdErrorTv.setText("!"+mContext.getResources().getString(
									R.string.load_failed));
							new KnowledgeNetErrorThread(
									KnowledgePullRefreshView.this, 1).start();
						} else {
							mPdRefreshLayout.setVisibility(View.VISIBLE);
							mPdRefreshErrorLayout.setVisibility(View.GONE);
							new KnowledgeRefreshThread(
									KnowledgePullRefreshView.this).start();
						}
						invalidate();
					} else {
						// A zero-length scroll starting at newY makes the next computeScroll jump
						// straight back to the rest offset.
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					}
				} else {
					// For the footer the threshold is pullHeight beyond rest; a shorter pull snaps
					// back.
					if (getScrollY() < getHeight() + pullHeight) {
						mScroller.startScroll(0, newY, 0, 0, 10);
						invalidate();
					} else {
						// Targets rest plus the header's layout height, reusing that distance to
						// keep the footer open while loading.
						int dy = newY + mPdRefreshLayoutHeight - getScrollY();
						mScroller.startScroll(0, mScrollY, 0, dy, 500);
						mPuRefreshImageView.clearAnimation();
						mPuRefreshImageView.setVisibility(View.GONE);
						mPuProgressBar.setVisibility(View.VISIBLE);
						mPuNotifyTv
								.setText(mContext.getString(R.string.refreshing));

						LightDBHelper.setLastRefreshTime(DateHelper
								.getRefreshTime(new Date()), mContext);
						isLoading = true;
						if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
							mPuRefreshLayout.setVisibility(View.GONE);
							mPuRefreshErrorLayout.setVisibility(View.VISIBLE);
							mPuErrorTv
									.setText("!"
											+ mContext
													.getResources()
													.getString(
															R.string.load_failed));
							// Mode 2 marks the footer error, as mode 1 marks the header's.
							new KnowledgeNetErrorThread(KnowledgePullRefreshView.this, 2)
									.start();
						} else {
							mPuRefreshLayout.setVisibility(View.VISIBLE);
							mPuRefreshErrorLayout.setVisibility(View.GONE);
							// Casts the context, so this view must be hosted by a
							// KnowledgeActivity; its smallest seq id is handed to the load-more
							// thread.
							long seq_id = ((KnowledgeActivity) mContext).getMinSeqId();
							new KnowledgeLoadMoreThread(KnowledgePullRefreshView.this,seq_id).start();
						}
						invalidate();
					}
				}
				break;
			}
			mScrollY = getScrollY();
		}
		return true;
	}

	/**
	 * Looks up the header, footer and list views by id and recomputes newY and pullHeight. It runs
	 * on every intercepted event, and newY is only correct once the view has been laid out and
	 * getHeight() is known.
	 */
	public void initialize() {
		if (mPdRefreshLayout == null) {
			System.out.println("initialize    等于null=" + mPdRefreshLayout);
			// Only the header layout is looked up once; the other views are fetched again on every
			// call.
			mPdRefreshLayout = (RelativeLayout) findViewById(R.id.timeline_pd_refresh_layout);
		}
		mPdRefreshErrorLayout=(RelativeLayout)findViewById(R.id.timeline_pd_refresh_error_layout);
		mPdErrorTv=(TextView)findViewById(R.id.pd_load_error_txt);
		// 70 dp is the pull distance that arms a refresh or a load-more.
		pullHeight = ConversionHelper.dipToPx(70, mContext);
		mPdProgressBar = (ProgressBar) findViewById(R.id.timeline_pd_refresh_progress);
		mPdRefreshImageView = (ImageView) findViewById(R.id.timeline_pd_refresh_image);
		mPdNotifyTv = (TextView) findViewById(R.id.timeline_pd_refresh_txt1);
		mPdNotifyTimeTv = (TextView) findViewById(R.id.timeline_pd_refresh_txt2);
		mListView=(ListView)findViewById(R.id.kw_list);
		// Rest offset of the content screen, which is screen 1 times the height.
		newY = getHeight();
		// The header's layout-params height, used as the scroll distance that keeps the header or
		// footer open while loading.
		mPdRefreshLayoutHeight = mPdRefreshLayout.getLayoutParams().height;

		mPuRefreshErrorLayout=(RelativeLayout)findViewById(R.id.timeline_pu_refresh_error_layout);
		mPuErrorTv=(TextView)findViewById(R.id.pu_load_error_txt);
		mPuRefreshLayout = (RelativeLayout) findViewById(R.id.timeline_pu_refresh_layout);
		mPuProgressBar = (ProgressBar) findViewById(R.id.timeline_pu_refresh_progress);
		mPuRefreshImageView = (ImageView) findViewById(R.id.timeline_pu_refresh_image);
		mPuNotifyTv = (TextView) findViewById(R.id.timeline_pu_refresh_txt1);
		mPuNotifyTimeTv = (TextView) findViewById(R.id.timeline_pu_refresh_txt2);
		// When idle, each call resets the header and footer to their arrows and idle texts,
		// clearing any error or progress state left by the last load.
		if (!isLoading) {
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			mPdRefreshImageView.setVisibility(View.VISIBLE);
			mPdProgressBar.setVisibility(View.GONE);
			mPdNotifyTv.setText(mContext.getString(R.string.pull_down_to_refresh));
			mPdNotifyTimeTv.setText(mContext.getString(R.string.last_refresh_time)
					+ LightDBHelper.getLastRefreshTime(mContext));
			
			mPuRefreshLayout.setVisibility(View.VISIBLE);
			mPuRefreshErrorLayout.setVisibility(View.GONE);
			mPuRefreshImageView.setVisibility(View.VISIBLE);
			mPuProgressBar.setVisibility(View.GONE);
			mPuNotifyTv.setText(mContext.getString(R.string.get_more_info));
			mPuNotifyTimeTv.setText(mContext.getString(R.string.all_ok)
					+ LightDBHelper.getLastRefreshTime(mContext));
		}
	}

	/**
	 * Y of the last ACTION_DOWN; dist is downpos minus the current Y, so it is positive for an
	 * upward drag.
	 */
	float downpos = 0;
	float dist = 0;
	int newY;
	int mPdRefreshLayoutHeight;
	/**
	 * isUpStart and isDownStart record which header arrow animation last ran; the isPullUp flags
	 * do the same for the footer.
	 */
	boolean isUpStart = false;
	boolean isDownStart = false;
	Context mContext;
	ProgressBar mPdProgressBar;
	boolean isLoading = false;
	boolean isPullUpUpStart = false;
	boolean isPullUpDownStart = false;

	private RelativeLayout mPdRefreshLayout;
	private ProgressBar mPuProgressBar;
	private ImageView mPdRefreshImageView;
	private TextView mPdNotifyTimeTv;
	private TextView mPdNotifyTv;
	User mUser;

	private RelativeLayout mPuRefreshLayout;
	private ImageView mPuRefreshImageView;
	private TextView mPuNotifyTimeTv;
	private TextView mPuNotifyTv;
	private RotateAnimation mFlipAnimation;
	private RotateAnimation mReverseFlipAnimation;
	private int pullType;
	private int pullHeight;
	private ListView mListView;
	private RelativeLayout mPdRefreshErrorLayout;
	private RelativeLayout mPuRefreshErrorLayout;
	private TextView mPdErrorTv;
	private TextView mPuErrorTv;
	Scroller mScroller;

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
		case MotionEvent.ACTION_MOVE:
			break;
		}
		// Intercepts only when the list's first row is flush with its top and the finger has moved
		// down more than 10 px. mLastMotionY is not updated on moves here, so the distance is
		// measured from ACTION_DOWN.
		if ((mListView!=null)&& mListView.getChildAt(0)!=null&&(mListView.getChildAt(0).getTop() == 0)&&(mListView.getFirstVisiblePosition()==0)) {
			if ((mLastMotionY - y) < 0 && Math.abs(mLastMotionY - y) > 10) {

				return true;
			}
		}
		// Likewise intercepts an upward drag of more than 10 px when the last adapter item is
		// shown and its row ends within the list's height.
		if((mListView!=null)&& mListView.getChildAt(0)!=null&&mListView.getChildAt(mListView.getChildCount()-1).getBottom() <= mListView.getHeight()&&(mListView.getLastVisiblePosition()==(mListView.getAdapter().getCount()-1))){
	    	if((mLastMotionY - y)>0&&Math.abs(mLastMotionY - y) > 10){
	    		return true;	    		
	    	}
	    }

		// Otherwise the event is left to the list.
		return false;
	}

	public boolean isLoading() {
		return isLoading;
	}

	/**
	 * Starts a header refresh without a gesture, running the same steps as a released pull-down,
	 * but over 200 ms and without checking isLoading.
	 */
	public void refreshGetNew() {
		initialize();
		// dy reduces to -mPdRefreshLayoutHeight, so the scroll starts at the rest offset and opens
		// the header by its layout height, wherever the view was scrolled.
		int dy = newY - mPdRefreshLayoutHeight - newY;
		mScroller.startScroll(0, newY, 0, dy, 200);
		mPdRefreshImageView.clearAnimation();
		mPdRefreshImageView.setVisibility(View.GONE);
		mPdProgressBar.setVisibility(View.VISIBLE);
		mPdNotifyTv.setText(mContext.getString(R.string.refreshing));

		LightDBHelper.setLastRefreshTime(DateHelper
				.getRefreshTime(new Date()), mContext);
		isLoading = true;
		if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
			mPdRefreshLayout.setVisibility(View.GONE);
			mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
			mPdErrorTv.setText("!"+mContext.getResources().getString(
					R.string.load_failed));
			new KnowledgeNetErrorThread(
					KnowledgePullRefreshView.this, 1).start();
		} else {
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			new KnowledgeRefreshThread(
					KnowledgePullRefreshView.this).start();
		}
		invalidate();
		
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	/***
	 * 根据结果回到指定的屏幕
	 * 
	 * */
	public void setToScreen(int whichScreen) {
		// This scrolls vertically by height, matching the vertical stacking used everywhere else.
		this.mCurrentScreen = whichScreen;
		int height = whichScreen * getHeight();
		// A zero-length scroll starting at the target makes the next computeScroll jump there
		// rather than animate.
		mScroller.startScroll(0, height, 0, 0, 10);
		invalidate();
	}
	
	public void setType(int pType){
		this.pullType = pType;
	}
}
