/*
 * Stacks its children vertically, each measured to the full view size, and keeps the scroll offset
 * at page mCurrentScreen times the height, so with the default page 1 the first child sits hidden
 * above. onInterceptTouchEvent claims a gesture only when the ListView is at its top and the
 * finger has moved down, and onTouchEvent then drags the content by the finger delta inside a
 * clamped band. Releasing past a threshold animates the header into view, sets isLoading, stores
 * the refresh time and starts one of two worker threads that receive this view; refreshGetNew runs
 * the same steps without a gesture. onTouchEvent ignores input until setLoading(false) clears the
 * flag.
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
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class SubjectDetailPullDownRefreshView extends ViewGroup
{
	private ImageView mPdRefreshImageView;// 下拉刷新图片
	private ImageView mPuRefreshImageView;// 上拉刷新图片
	private TextView mPdNotifyTv;// 下拉提示文字
	private TextView mPuNotifyTv;// 上拉提示文字
	private TextView mPdErrorTv;// 下拉提示网络链接
	private TextView mPuErrorTv;// 上拉提示网络链接
	/**
	 * Last applied scroll position, updated after each handled touch event and on every Scroller
	 * frame; the release animation starts from mScrollY.
	 */
	private int mScrollX = 0;
	private int mScrollY = 0;

	// User
	User mUser;
	ProgressBar mPdProgressBar;
	private ProgressBar mPuProgressBar;
	private RotateAnimation mFlipAnimation;
	private RotateAnimation mReverseFlipAnimation;
	private TextView mPdNotifyTimeTv;// 下拉提示文字
	private TextView mPuNotifyTimeTv;// 上拉提示文字
	private VelocityTracker mVelocityTracker;
	private RelativeLayout mPdRefreshLayout;
	private RelativeLayout mPuRefreshLayout;
	private RelativeLayout mPdRefreshErrorLayout;

	private RelativeLayout mPuRefreshErrorLayout;
	/**
	 * Declared layout height of the pull-down header, read in initialize; a refresh scroll ends
	 * this far above newY so the header shows.
	 */
	int mPdRefreshLayoutHeight;
	/**
	 * Pull distance in pixels (70 dp) at which the arrow flips and a release starts a refresh.
	 */
	private int pullHeight;
	Scroller mScroller;

	private float mLastMotionX;
	private float mLastMotionY;
	float downpos = 0;
	float dist = 0;
	boolean isUpStart = false;
	boolean isDownStart = false;
	boolean isLoading = false;
	private int mTouchSlop = 0;
	boolean isPullUpUpStart = false;
	boolean isPullUpDownStart = false;
	Context mContext;
	private boolean isMove;
	int newY;

	public SubjectDetailPullDownRefreshView(Context Context, AttributeSet As)
	{
		super(Context, As);
		// Page 1 is shown first, so child 0 lies above it and a downward drag reveals it.
		mCurrentScreen = 1;
		mUser = UserHelper.getUser();
		mScroller = new Scroller(Context);
		mContext = Context;
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		//向下刷新
		mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		// Turns the arrow from 0 to -180 degrees about its centre in 200 ms; fillAfter keeps the
		// final angle once the animation ends.
		mFlipAnimation.setDuration(200);
		mFlipAnimation.setFillAfter(true);
		
		//向上刷新
		mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mReverseFlipAnimation.setDuration(200);
		mReverseFlipAnimation.setFillAfter(true);
		
	}

	@Override
	public void computeScroll()
	{
		if (mScroller.computeScrollOffset())
		{
			mScrollY = mScroller.getCurrY();
			scrollTo(0, mScrollY);
			postInvalidate();

		}
	}
	public int getCurScreen(){
			return mCurrentScreen;
	}

	/**
	 * Reads all header, footer and list views by id on every call, since it runs before every
	 * intercepted event and in refreshGetNew, and sets newY to the current height. Header and
	 * footer are reset to their idle arrow, text and stored refresh time only while not loading,
	 * so a running refresh keeps its progress display.
	 */
	public void initialize()
	{
		if (mPdRefreshLayout == null)
		{
			mPdRefreshLayout = (RelativeLayout)findViewById(R.id.pulldown_refresh);
		}
		
		mPdRefreshErrorLayout = (RelativeLayout)findViewById(R.id.pulldown_refresh_error);
		mPdErrorTv = (TextView)findViewById(R.id.pulldown_error_txt);
		
		pullHeight = ConversionHelper.dipToPx(70, mContext);
		// 下拉
		mPdProgressBar = (ProgressBar)findViewById(R.id.pulldown_progressbar);
		mPdRefreshImageView = (ImageView)findViewById(R.id.pulldown_arrow_imageview);
		mPdNotifyTv = (TextView)findViewById(R.id.pulldown_notify_txt);
		mPdNotifyTimeTv = (TextView)findViewById(R.id.pulldown_notify_time);
		mListView = (ListView)findViewById(R.id.listview);
		newY = getHeight();
		mPdRefreshLayoutHeight = mPdRefreshLayout.getLayoutParams().height;
		// 上拉
		mPuRefreshErrorLayout = (RelativeLayout)findViewById(R.id.pullup_refresh_error);
		mPuErrorTv = (TextView)findViewById(R.id.pullup_error_txt);
		mPuRefreshLayout = (RelativeLayout)findViewById(R.id.pullup_refresh);
		mPuProgressBar = (ProgressBar)findViewById(R.id.pullup_progressbar);
		mPuRefreshImageView = (ImageView)findViewById(R.id.pullup_arrow_imageview);
		mPuNotifyTv = (TextView)findViewById(R.id.pullup_notify_txt);
		mPuNotifyTimeTv = (TextView)findViewById(R.id.pullup_notify_time);

		// 下拉刷新view恢复
		if (!isLoading)
		{
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			mPdRefreshImageView.setVisibility(View.VISIBLE);
			mPdProgressBar.setVisibility(View.GONE);
			mPdNotifyTv.setText(mContext.getString(R.string.pulldown_notify_txt));
			mPdNotifyTimeTv.setText(mContext.getString(R.string.last_refresh) + LightDBHelper.getLastRefreshTime(mContext));
			// 上拉刷新view恢复
			
			
			mPuRefreshLayout.setVisibility(View.VISIBLE);
			mPuRefreshErrorLayout.setVisibility(View.GONE);
			mPuRefreshImageView.setVisibility(View.VISIBLE);
			mPuProgressBar.setVisibility(View.GONE);
			mPuNotifyTv.setText(mContext.getString(R.string.pullup_notify_txt));
			mPuNotifyTimeTv.setText(mContext.getString(R.string.last_load) + LightDBHelper.getLastRefreshTime(mContext));
		}

	}

	public boolean isLoading()
	{
		return isLoading;
	}

	public boolean isMove()
	{
		return isMove;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent evt)
	{
		boolean result = false;

		initialize();

		final int action = evt.getAction();
		final float x = evt.getX();
		final float y = evt.getY();
		switch (action)
		{
		case MotionEvent.ACTION_MOVE:
		{
			break;
		}

		case MotionEvent.ACTION_DOWN:
		{
			mLastMotionX = x;
			mLastMotionY = y;
			downpos = y;
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		{
			break;
		}
		}
		if (mListView != null)
		{
			if (mListView.getChildAt(0) != null)
			{
				// Intercepts when row 0 is first visible with its top at 0 and the finger is more
				// than 10 px below the down point: down at y=300 and move to y=315 gives
				// 300-315=-15, so the gesture is taken from the list.
				if (mListView.getChildAt(0).getTop() == 0 && mListView.getFirstVisiblePosition() == 0 && mLastMotionY - y < 0 && Math.abs(mLastMotionY - y) > 10)
				{
					result = true;
				}
			}
		}

		return result;
	}



	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Places visible children top to bottom from 0,0 at their measured sizes; GONE children
		// take no space, so the page index used in onMeasure counts only visible ones.
		int childLeft = 0;
		int childTop = 0;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			final View childView = getChildAt(i);
			if (childView.getVisibility() != View.GONE)
			{
				final int childWidth = childView.getMeasuredWidth();
				final int childHeight = childView.getMeasuredHeight();
				childView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
				childTop += childHeight;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);
		// Both dimensions must be EXACTLY, otherwise IllegalStateException; each child then gets
		// the parent's own specs, making every child one full page.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
		{
			throw new IllegalStateException("error mode.");
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
		{
			throw new IllegalStateException("error mode.");
		}
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Every measure pass jumps to the current page's top, e.g. page 1 with height 1000 gives
		// scroll Y 1000, discarding any partial pull or shown header.
		scrollTo(0, mCurrentScreen * height);
		postInvalidate();
	}

	private ListView mListView;

	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{
		if (!isLoading)
		{
			final int action = evt.getAction();
			final float x = evt.getX();
			final float y = evt.getY();

			switch (action)
			{
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				mLastMotionY = y;
				downpos = y;
				break;
			case MotionEvent.ACTION_MOVE:
				final int deltaX = (int)(mLastMotionX - x);
				final int deltaY = (int)(mLastMotionY - y);
				mLastMotionX = x;
				mLastMotionY = y;

				dist = downpos - y;
				if (getScrollY() <= getHeight())
				{
					// Keeps scroll Y between the height and the height minus 120 dp: with height
					// 1000 px and 2 px per dp a step past 1000 lands on 1000 and one below 760
					// lands on 760.
					if (getScrollY() + deltaY > getHeight())
					{
						scrollBy(0, getHeight() - getScrollY());
					}
					else if (getScrollY() + deltaY > getHeight() - ConversionHelper.dipToPx(120, mContext))
					{
						scrollBy(0, deltaY);
					}
					else
					{
						scrollBy(0, getHeight() - ConversionHelper.dipToPx(120, mContext) - getScrollY());
					}
					// Within pullHeight of the page top the arrow turns back, farther it flips:
					// with pullHeight 140 px and height 1000, Y 870 is unflipped and Y 850
					// flipped; the flags make each animation start once per crossing.
					if (getScrollY() >= getHeight() - pullHeight)
					{
						if (!isUpStart)
						{
							isUpStart = true;
							mPdRefreshImageView.clearAnimation();
							mPdRefreshImageView.startAnimation(mReverseFlipAnimation);
							isDownStart = false;
						}
					}
					else
					{
						if (!isDownStart)
						{
							isDownStart = true;
							mPdRefreshImageView.clearAnimation();
							mPdRefreshImageView.startAnimation(mFlipAnimation);
							isUpStart = false;
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				dist = downpos - y;
				if (getScrollY() <= getHeight() - pullHeight)
				{
					// Animates from mScrollY to newY minus the header height: height 1000, header
					// 120 px and release at 800 give dx 80, ending at 880 with the header in view.
					int dx = newY - mPdRefreshLayoutHeight - getScrollY();
					mScroller.startScroll(0, mScrollY, 0, dx, 500);
					mPdRefreshImageView.clearAnimation();
					mPdRefreshImageView.setVisibility(View.GONE);
					mPdProgressBar.setVisibility(View.VISIBLE);
					mPdNotifyTv.setText(mContext.getString(R.string.pulling_zhengzaishuaxin));
					LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()), mContext);
					isLoading = true;
					int netStatus = NetworkStatus.getNetWorkStatus(mContext);
					// A status of zero or below counts as no connection: the header is swapped for
					// the error layout and PullDownRefreshThread starts instead of
					// SubjectDetailLoadThread.
					if (netStatus <= 0)
					{
						mPdRefreshLayout.setVisibility(View.GONE);
						mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
						mPdErrorTv.setText("!"+mContext.getResources().getString(R.string.net_error_text));
						new PullDownRefreshThread(this).start();
					}
					else
					{
						mPdRefreshLayout.setVisibility(View.VISIBLE);
						mPdRefreshErrorLayout.setVisibility(View.GONE);
						new SubjectDetailLoadThread(this).start();
					}

					invalidate();
				}
				else
				{
					// Zero-distance scroll at newY, so computeScroll sets Y back to page 1's top.
					mScroller.startScroll(0, newY, 0, 0, 10);
					invalidate();
				}

				break;
			}

			mScrollX = getScrollX();
			mScrollY = getScrollY();
		}
		// Always true, so this view keeps the gesture, even while loading when events have no
		// effect.
		return true;
	}

	/**
	 * Follows the same steps as a release past the threshold, after initialize refreshes newY and
	 * the header height; the 200 ms animation moves up from newY by the header height, e.g. 1000
	 * to 880 for a 120 px header.
	 */
	public void refreshGetNew()
	{
		initialize();
		int dy = -mPdRefreshLayoutHeight;
		mScroller.startScroll(0, newY, 0, dy, 200);
		mPdRefreshImageView.clearAnimation();
		mPdRefreshImageView.setVisibility(View.GONE);
		mPdProgressBar.setVisibility(View.VISIBLE);
		mPdNotifyTv.setText(mContext.getString(R.string.pulling_zhengzaishuaxin));
		LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()), mContext);
		isLoading = true;
		int netStatus = NetworkStatus.getNetWorkStatus(mContext);
		if (netStatus <= 0)
		{
			mPdRefreshLayout.setVisibility(View.GONE);
			mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
			mPdErrorTv.setText("!"+mContext.getResources().getString(R.string.net_error_text));
			new PullDownRefreshThread(this).start();
		}
		else
		{
			mPdRefreshLayout.setVisibility(View.VISIBLE);
			mPdRefreshErrorLayout.setVisibility(View.GONE);
			new SubjectDetailLoadThread(this).start();
		}

		invalidate();

	}

	/**
	 * The only place in this class that clears isLoading; until then onTouchEvent ignores input
	 * and initialize leaves header and footer unchanged.
	 */
	public void setLoading(boolean isLoadingIn)
	{
		isLoading = isLoadingIn;
	}

	public void setMove(boolean isMoveIn)
	{
		isMove = isMoveIn;
	}

	private int mCurrentScreen;

	/**
	 * Only the Scroller's start Y is set, with zero distance, so computeScroll, which applies only
	 * Y, snaps to the requested screen.
	 */
	public void setToScreen(int position)
	{
		// onMeasure also reads mCurrentScreen, so the chosen page survives later layout passes;
		// position 2 with height 1000 targets Y 2000.
		mCurrentScreen = position;
		int screenHeight = getHeight();
		int destScreen = position * screenHeight;
		mScroller.startScroll(0, destScreen, 0, 0, 10);
		invalidate();
	}

}
