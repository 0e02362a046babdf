/*
 * Vertically paged container for a letter-detail screen that turns a downward drag at the top of
 * its list into a pull-to-load of older letters. Every child is measured to the container's full
 * size and stacked, so child i sits at y = i × height. Starting at screen 1, the second child
 * fills the view and the first, holding the refresh header, waits just above it.
 * onInterceptTouchEvent hands the gesture to onTouchEvent only when the list is at its very top;
 * onTouchEvent drags the offset, flips the arrow, and on release either springs back or parks the
 * header open and starts a loader thread. isLoading then blocks dragging until setLoading(false),
 * after which the next touch resets the header through initialize.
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
import talmero.baobaowd.activity.LetterDetailActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class LetterDetailPullDownRefreshView extends ViewGroup {
	Context 		mContext;
	Scroller 		mScroller; 
	
	private int 	mScrollX = 0;
	private int 	mScrollY = 0;
	/**
	 * Index of the child page shown; onMeasure and setToScreen scroll to this index times the view
	 * height.
	 */
	private int 	mCurrentScreen = 0;
	
	private float 	mLastMotionX;
	private float 	mLastMotionY;
	
	float 			downpos = 0;
	float 			dist = 0;
	/**
	 * Guard flags so each arrow animation starts once per crossing of the pull threshold, not on
	 * every move event.
	 */
	boolean 		isUpStart=false;
	boolean 		isDownStart=false;
	/**
	 * While true, onTouchEvent ignores input and initialize leaves the header's loading or error
	 * state alone.
	 */
	boolean 		isLoading=false;
	
	private boolean isMove;
	private int     mTouchSlop = 0;
	
	private RelativeLayout 	mPdRefreshLayout;
	private RelativeLayout 	mPdRefreshErrorLayout;
	private TextView 		mPdErrorTv;
	ProgressBar 	mPdProgressBar;
	private ImageView 		mPdRefreshImageView;
	private TextView        mPdNotifyTv;
	private TextView        mPdNotifyTimeTv;
	private VelocityTracker	    	mVelocityTracker;
	private RotateAnimation 		mFlipAnimation;
	private RotateAnimation 		mReverseFlipAnimation;
	private ListView 		    	mListView;
	/**
	 * Resting scroll offset, captured from getHeight() in initialize; release animations return to
	 * it or stop short of it by the header height.
	 */
	int 			newY;
	/**
	 * Taken as is from the header's layout params; it sets how far the header stays open while
	 * loading.
	 */
	int 			mPdRefreshLayoutHeight;
	
	private RelativeLayout    mPuRefreshLayout;
	private RelativeLayout    mPuRefreshErrorLayout;
	private TextView          mPuErrorTv;
	private ProgressBar       mPuProgressBar;
	private ImageView         mPuRefreshImageView;
	private TextView          mPuNotifyTv;
	private TextView          mPuNotifyTimeTv;
	boolean           isPullUpUpStart=false;
	boolean 		  isPullUpDownStart=false;
	
	User              mUser;
	
	private int       pullHeight;//dipToPx(70)
	public LetterDetailPullDownRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
		mScroller = new Scroller( context);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		mFlipAnimation = new RotateAnimation(0,-180, RotateAnimation.RELATIVE_TO_SELF,0.5f, RotateAnimation.RELATIVE_TO_SELF,0.5f); 
		mFlipAnimation.setDuration(200); 
		mFlipAnimation.setFillAfter(true); 
		
		mReverseFlipAnimation = new RotateAnimation(-180,0, RotateAnimation.RELATIVE_TO_SELF,0.5f, RotateAnimation.RELATIVE_TO_SELF,0.5f); 
		mReverseFlipAnimation.setDuration(200); 
		mReverseFlipAnimation.setFillAfter(true); 
		mCurrentScreen = 1;
		
		mUser = UserHelper.getUser();
	}
	
	/**
	 * Runs each frame while the Scroller started by setToScreen or ACTION_UP is active: it copies
	 * the current offset into mScrollY, scrolls there, and postInvalidate requests the next frame
	 * until the Scroller finishes.
	 */
	public void computeScroll() {
 		// if returns true, should invalid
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
	 * Looks up the header views among the children and, unless a load is running, resets both the
	 * pull-down and pull-up headers to their idle arrow-and-prompt state with the stored last
	 * refresh time. It runs on every intercepted touch event, so newY is refreshed from the
	 * current height each time.
	 */
	public void initialize()
	{
		// Only the pull-down layout is cached; the other views are looked up again on every call.
		if(mPdRefreshLayout==null)
		{
			mPdRefreshLayout=(RelativeLayout)findViewById(R.id.pd_refresh_layout);
		}
		mPdRefreshErrorLayout=(RelativeLayout)findViewById(R.id.pd_refresh_error_layout);
		mPdErrorTv=(TextView)findViewById(R.id.pd_refresh_error_text);
		
		pullHeight=ConversionHelper.dipToPx(70, mContext);
		mPdProgressBar=(ProgressBar)findViewById(R.id.lt_detail_pull_progress);
		mPdRefreshImageView=(ImageView)findViewById(R.id.lt_detail_pull_arrow);
		mPdNotifyTv=(TextView)findViewById(R.id.lt_detail_notify_tv);
		mPdNotifyTimeTv=(TextView)findViewById(R.id.lt_detail_update_tv);
		mListView=(ListView)findViewById(R.id.lt_detail_list);
		newY=getHeight();
		mPdRefreshLayoutHeight=mPdRefreshLayout.getLayoutParams().height;
		
		mPuRefreshErrorLayout=(RelativeLayout)findViewById(R.id.pu_refresh_error_layout);
		mPuErrorTv=(TextView)findViewById(R.id.pu_refresh_error_text);
		mPuRefreshLayout=(RelativeLayout)findViewById(R.id.pu_refresh_layout);
		mPuProgressBar=(ProgressBar)findViewById(R.id.lt_detail_push_progress);
		mPuRefreshImageView=(ImageView)findViewById(R.id.lt_detail_push_arrow);
		mPuNotifyTv=(TextView)findViewById(R.id.lt_detail_push_notify_tv);
		mPuNotifyTimeTv=(TextView)findViewById(R.id.lt_detail_push_update_tv);
		if(!isLoading){
		    mPdRefreshLayout.setVisibility(View.VISIBLE);
		    mPdRefreshErrorLayout.setVisibility(View.GONE);
		    mPdRefreshImageView.setVisibility(View.VISIBLE);
		    mPdProgressBar.setVisibility(View.GONE);
		    mPdNotifyTv.setText(mContext.getString(R.string.pull_down_to_load_more_letter));
		    mPdNotifyTimeTv.setText(mContext.getString(R.string.letter_detail_refresh_tv)+LightDBHelper.getLastRefreshTime(mContext));
		    
			mPuRefreshLayout.setVisibility(View.VISIBLE);
			mPuRefreshErrorLayout.setVisibility(View.GONE);
			mPuRefreshImageView.setVisibility(View.VISIBLE);
			mPuProgressBar.setVisibility(View.GONE);
			mPuNotifyTv.setText(mContext.getString(R.string.pull_up_to_refresh_tv));
			mPuNotifyTimeTv.setText(mContext.getString(R.string.letter_detail_push_refresh_tv) + LightDBHelper.getLastRefreshTime(mContext));
		}
	}
	
	public boolean isLoading() {
		return isLoading;
	}

	public boolean isMove() {
		return isMove;
	}
	
	/**
	 * Intercepts only when the first list row is at position 0, its top is flush at 0, and the
	 * finger has moved more than 10 px downward. Here mLastMotionY is set only on ACTION_DOWN, so
	 * a move is measured from the down point. For example, down at y = 200 and a move to y = 215
	 * gives 200 - 215 = -15, which intercepts.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		initialize();

		final int act = ev.getAction();
		float x = ev.getX();
		float y = ev.getY();
		
		switch (act) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			mLastMotionY = y;
			downpos = y;
			break;
		}

		// With no list or an empty list, touches are never intercepted.
		if (mListView != null && mListView.getChildAt(0) != null)
		{
			return mListView.getChildAt(0).getTop() == 0
					&& mListView.getFirstVisiblePosition() == 0
					&& 
					mLastMotionY - y < 0
					&&
					Math.abs(mLastMotionY - y) > 10;
		}
		
		return false;
	}

	/**
	 * Stacks visible children top to bottom at their measured sizes; a GONE child takes no space,
	 * which shifts every later child up.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childTop = 0;
		int newHeight;
		int count = getChildCount();	

		for(int i = 0; i < count; ++i)
		{
			View v = getChildAt(i); 
			if(v.getVisibility() != View.GONE)
			{
				newHeight = v.getMeasuredHeight();
				v.layout(0, childTop, v.getMeasuredWidth(),
						childTop + newHeight);
				childTop += newHeight;
			}
		}	
	}

	/**
	 * Both specs must be EXACTLY, or an IllegalStateException is thrown. Each child is measured
	 * with the container's own specs, so every child is one full page.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		if (widthMode != MeasureSpec.EXACTLY) 
		{
			throw new IllegalStateException("error mode.");
		}
		
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) 
		{
			throw new IllegalStateException("error mode.");
		}
		
		int count = getChildCount();	
		for(int i = 0; i < count; ++i)
		{
			View v = getChildAt(i); 
			v.measure(widthMeasureSpec, heightMeasureSpec);
		}
		
		// Every measure pass snaps the scroll back to the current page, discarding any partial
		// drag offset.
		scrollTo(0, (mCurrentScreen) * height);
		postInvalidate();
		
	}
	
	/**
	 * 
	 * Set the value loading. If loading, does not scroll.
	 */
	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}
	
	public void setMove(boolean isMove) {
		this.isMove = isMove;
	}
	
	/**
	 * Jumps almost at once, in 10 ms, with no distance, to y = screen × height; the horizontal
	 * position stays at zero.
	 */
	public void setToScreen(int whichScreen) {
		// onMeasure also scrolls back to this index on the next measure pass.
		mCurrentScreen = whichScreen;
		int newScrollY = whichScreen * getHeight();
		mScroller.startScroll(0, newScrollY, 0, 0, 10);
		invalidate();		
	}
	
	/**
	 * Returns true in every case, consuming the event even while loading, when nothing moves.
	 */
	public boolean onTouchEvent(MotionEvent event) {
 		if (!isLoading) {
 			final int action=event.getAction();
 			float x=event.getX(); 
 			float y=event.getY(); 
 			
 			switch (action) { 
	 			case MotionEvent.ACTION_DOWN:  
	 				mLastMotionX = x;
					mLastMotionY = y;
					downpos = y;
	 				break; 
 			
	 			case MotionEvent.ACTION_MOVE: 
	 				final float xDiff = mLastMotionX - x;
					int deltaY = (int) (mLastMotionY - y);
					mLastMotionX = x;
					mLastMotionY = y;
					dist = downpos - y;
					
					// deltaY is positive when the finger moves up. The offset is clamped between
					// height - 120 dp and height. With a 1000 px view at 2 px per dp, scrollY
					// stays in 760..1000, so at most 240 px of the header shows; a step past
					// either end snaps to that end.
					if(getScrollY()<=getHeight()){
					    if(getScrollY()+deltaY>getHeight())
						{
						    scrollBy(0, getHeight()-getScrollY());
						}
						else if(getScrollY()+deltaY>getHeight()-ConversionHelper.dipToPx(120, mContext)){
							scrollBy(0, deltaY);
						}
						else{
						    scrollBy(0, getHeight()-ConversionHelper.dipToPx(120, mContext)-getScrollY());
						}
					    
						// The threshold is height - pullHeight, 1000 - 140 = 860 in the same
						// example. At or above it the arrow turns back; below it the arrow flips
						// to show that release will load.
						if(getScrollY()>=getHeight()-pullHeight){
						    if(!isUpStart){
						        isUpStart=true;
						        mPdRefreshImageView.clearAnimation();
						        mPdRefreshImageView.startAnimation(mReverseFlipAnimation);
						        isDownStart=false;
						    }  
						}
						else {
						    if(!isDownStart){
						        isDownStart=true;
						        mPdRefreshImageView.clearAnimation();
						        mPdRefreshImageView.startAnimation(mFlipAnimation);
						        isUpStart=false;
						    }  
						}
					}
					
	 				break; 
	 			
	 			case MotionEvent.ACTION_UP: 
	 				dist = downpos - y;
	 				// If less than pullHeight is showing (for example scrollY 900 > 860), the view
	 				// jumps back to newY within 10 ms with zero distance.
	 				if(getScrollY()>getHeight()-pullHeight){
	 				    mScroller.startScroll(0, newY, 0, 0, 10);
	 				    invalidate();
	 				}
					else{
					    // Otherwise it animates over 500 ms from the last recorded offset to newY
					    // minus the header height, leaving the header open. With scrollY 800 and a
					    // 120 px header, that moves 1000 - 120 - 800 = 80 px down.
					    int distanceY=newY-mPdRefreshLayoutHeight-getScrollY();
					    mScroller.startScroll(0, mScrollY, 0,distanceY, 500);
					    mPdRefreshImageView.clearAnimation();
		                mPdRefreshImageView.setVisibility(View.GONE);
		                mPdProgressBar.setVisibility(View.VISIBLE);
					    mPdNotifyTv.setText(mContext.getString(R.string.pull_down_to_load_more_letter_wait));
					    // The time is stored before the load starts, so the next idle header shows
					    // this moment.
					    LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()),mContext);
					    isLoading = true;
					    int netStatus=NetworkStatus.getNetWorkStatus(mContext);
					    // A status of zero or below counts as no network: the error layout
					    // replaces the header and ErrorRefreshThread starts instead of a load.
					    if(netStatus<=0){
					        mPdRefreshLayout.setVisibility(View.GONE);
			                mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
			                mPdErrorTv.setText("!"+mContext.getResources().getString(R.string.no_network));
			                ErrorRefreshThread mErrorRefreshThread = new ErrorRefreshThread(this);
						    mErrorRefreshThread.start();
					    }
					    else{
					        mPdRefreshLayout.setVisibility(View.VISIBLE);
			                mPdRefreshErrorLayout.setVisibility(View.GONE);
					        // The context must be a LetterDetailActivity, or this cast throws; its
					        // smallest sequence id goes to LoadLettersThread.
					        long minId=((LetterDetailActivity)mContext).getMinSeqId();
					        LoadLettersThread mLoadLettersThread=new LoadLettersThread(this, minId);
							mLoadLettersThread.start();
					    }
					    invalidate();
	 				}
	 				break;	        
 			} 
 			
			// Saved after each handled event; mScrollY is the starting point of the ACTION_UP
			// animation.
			mScrollX = getScrollX();
			mScrollY = getScrollY();
 		}
		return true; 
	}
	
}
