/*
 * Vertical pull-to-refresh container. It stacks its children, each measured to the container's
 * full height, and rests scrolled one view height down, so the second child fills the view with
 * the first above and the third below. Touches are taken from the inner ListView only when it sits
 * at its top edge and the drag is downward, or at its bottom edge and the drag is upward.
 * onTouchEvent then scrolls the container by the drag, clamped to 120dp past rest, and flips the
 * arrow image as the drag crosses pullHeight. On release past pullHeight, the Scroller and
 * computeScroll animate to a loading position, the refresh time is saved and the hosting
 * MyAnswersActivity is asked for data on a new thread; offline, a message shows and an
 * end-of-loading message is sent after three seconds. isLoading blocks further drags until
 * setLoading(false), and initialize() must run before the child views are used.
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
import talmero.baobaowd.activity.MyAnswersActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

/**
 * Needs exact width and height and children carrying the header, footer, error and list ids looked
 * up in initialize(); its Context must be a MyAnswersActivity, because release handling and
 * refreshGetNew() cast to it.
 */
public class MyAnswersPullRefreshView extends ViewGroup {

    User mUser;

    /**
     * Resting scroll offset, copied from getHeight() at each initialize(); snap-back and loading
     * animations are measured from it.
     */
    int newY;

    /** 刷新布局高度。 */
    int mPdRefreshLayoutHeight;

    /** 提示文字状态和刷新时间容器。 */
    private RelativeLayout mPdRefreshLayout;
    
    /**
     * Shown in place of mPdRefreshLayout when a pull-down release or refreshGetNew() finds no
     * network.
     */
    private RelativeLayout mPdRefreshErrorLayout;

    /** 翻转动画。 */
    private RotateAnimation mFlipAnimation;
    /** 反向翻转动画。 */
    private RotateAnimation mReverseFlipAnimation;
    /** 刷新提示图片。 */
    private ImageView mPdRefreshImageView;
    /** 刷新提示文字状态。 */
    private TextView mPdNotifyTv;
    
    /**
     * Holds the pull-down no-network message, "!" followed by the not_network string.
     */
    private TextView mPdErrorTv;
    /** 刷新提示时间。 */
    private TextView mPdNotifyTimeTv;
    /** 刷新提示进度动画。 */
    ProgressBar mPdProgressBar;
    /** ListView。 */
    private ListView mListView;
    /**
     * 以下为上拉所需属性定义
     */
    /** 刷新提示文字状态。 */
    private TextView mPuNotifyTv;
    /** 刷新提示时间。 */
    private TextView mPuNotifyTimeTv;
    /** 刷新提示进度动画。 */
    private ProgressBar mPuProgressBar;

    /** 上拉刷新提示图片。 */
    private ImageView mPuRefreshImageView;
    
    /**
     * Holds the pull-up no-network message, "!" followed by the not_network string.
     */
    private TextView mPuErrorTv;
    
    /** 上拉刷新提示容器。 */
    private RelativeLayout mPuRefreshLayout;
    
    /**
     * Pull-up counterpart of mPdRefreshErrorLayout, shown when a footer release finds no network.
     */
    private RelativeLayout mPuRefreshErrorLayout;
    
    /** 上拉刷新与下拉刷新余量。 */
    private int pullHeight;
    /** 从上向下拉还是从下向上拉的判断类型。 */
    private int pullType;
    /**
     * Scroll Y stored after each handled touch event and at each Scroller step; release animations
     * start from it, so it must equal getScrollY() when ACTION_UP arrives.
     */
    private int mScrollY=0;
    Context mContext;

    /**
     * Runs the snap-back and loading scrolls; computeScroll() applies its current Y frame by
     * frame.
     */
    Scroller mScroller;

    /**
     * Index of the child kept on screen; onMeasure() scrolls to index times height, so the
     * constructor's value of 1 makes the second child the resting view.
     */
    private int mCurrentScreen =0;

    private float mLastMotionX;
    /**
     * onTouchEvent() moves this on every ACTION_MOVE, but onInterceptTouchEvent() sets it only on
     * ACTION_DOWN, so the intercept's 10px test measures the whole drag since the press.
     */
    private float mLastMotionY;

    /**
     * Y where the press began; the sign of downpos minus the release Y picks the header or footer
     * branch on ACTION_UP.
     */
    float downpos = 0;

    float dist = 0;

    /**
     * Header arrow state: each flag is set when its animation starts and clears the other, so an
     * animation starts once per crossing of the pullHeight line rather than on every move.
     */
    boolean isUpStart = false;

    boolean isDownStart = false;
    
    /**
     * Set when a refresh starts; while true, onTouchEvent() ignores gestures and initialize()
     * leaves the loading or error views as they are.
     */
    boolean isLoading = false;

    /**
     * Same one-start-per-crossing flags for the footer arrow.
     */
    boolean isPullUpUpStart = false;

    boolean isPullUpDownStart = false;



    public MyAnswersPullRefreshView(Context context, AttributeSet attrs){

        super(context, attrs);

        mContext = context;

        mScroller = new Scroller(context);

        // Turns the arrow from 0 to -180 degrees about its centre in 200ms; fill-after keeps it
        // turned after the animation ends, and mReverseFlipAnimation turns it back.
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
        
        // Rest on the second stacked child; onMeasure() turns this into a scroll of one view
        // height.
        mCurrentScreen = 1;
        
        mUser = UserHelper.getUser();
    }

    @Override

    public void computeScroll() {

        // computeScrollOffset() returns true while a startScroll() animation runs; each step
        // scrolls to its Y and posts an invalidate, which calls this method again until the
        // animation finishes.
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            scrollTo(0, mScrollY);
            postInvalidate();

        }

    }

    /**
     * 获取屏幕编号
     * 
     * @return int 当前屏幕索引
     */

    public int getCurScreen() {

        return mCurrentScreen;

    }
    
    public void initialize()
    {
    	
    	   // Only the header lookup is cached; every other view is looked up again on each call,
    	   // and this runs on every intercepted touch event.
    	   if (mPdRefreshLayout == null)
           {
           	System.out.println("initialize    等于null="+mPdRefreshLayout);
               mPdRefreshLayout = (RelativeLayout) findViewById(R.id.GoldRecord_pd_pull_down_refresh_layout);
           }
           mPdRefreshErrorLayout = (RelativeLayout) findViewById(R.id.moew_pd_refresh_error_RelativeLayout);
           mPdErrorTv=(TextView)findViewById(R.id.error_tv);
           // Drag distance past which a release starts a refresh and the arrow flips; at density
           // 2.0, 70dp is 140px.
           pullHeight = ConversionHelper.dipToPx(70, mContext);
           mPdProgressBar = (ProgressBar) findViewById(R.id.pulldown_footer_loading);
           mPdRefreshImageView = (ImageView) findViewById(R.id.pulldown_footer_image);
           mPdNotifyTv = (TextView) findViewById(R.id.pulldown_footer_text);
           mPdNotifyTimeTv = (TextView) findViewById(R.id.pulldown_footer_reftime);
           mListView = (ListView) findViewById(R.id.shoot_list);
           // Equals the resting offset because onMeasure() scrolls to mCurrentScreen (1) times the
           // height.
           newY = getHeight();
           // The header's declared layout height, which stays visible while loading.
           mPdRefreshLayoutHeight = mPdRefreshLayout.getLayoutParams().height;
           
           /** 上拉刷新*/
           mPuRefreshErrorLayout = (RelativeLayout) findViewById(R.id.moew_PU_pd_refresh_error_RelativeLayout);
           mPuErrorTv=(TextView)findViewById(R.id.PU_error_tv);
           mPuRefreshLayout=(RelativeLayout)findViewById(R.id.MyAnswers_PULL_refresh_layout);
           mPuProgressBar = (ProgressBar) findViewById(R.id.PULL_pulldown_footer_loading);
           mPuRefreshImageView = (ImageView) findViewById(R.id.PULL_pulldown_footer_image);
           mPuNotifyTv = (TextView) findViewById(R.id.PULL_pulldown_footer_text);
           mPuNotifyTimeTv = (TextView) findViewById(R.id.PULL_pulldown_footer_reftime);
           // Skipped while loading, so the progress bar, loading text or error layout set on
           // release stay on screen.
           if(!isLoading)
           {
	           mPdRefreshLayout.setVisibility(View.VISIBLE);
	           mPdRefreshErrorLayout.setVisibility(View.GONE);
	           mPdRefreshImageView.setVisibility(View.VISIBLE);
	           mPdProgressBar.setVisibility(View.GONE);
	           mPdNotifyTv.setText(mContext.getString(R.string.notify_down));
	           // Idle header text followed by the refresh time saved by the last release.
	           mPdNotifyTimeTv.setText(mContext.getString(R.string.notify_uptime) + LightDBHelper.getLastRefreshTime(mContext));
	           
	           /** 上拉刷新*/
	           mPuRefreshLayout.setVisibility(View.VISIBLE);
	           mPuRefreshErrorLayout.setVisibility(View.GONE);
	           mPuRefreshImageView.setVisibility(View.VISIBLE);
	           mPuProgressBar.setVisibility(View.GONE);
	           mPuNotifyTv.setText(mContext.getString(R.string.notify_up));
	           mPuNotifyTimeTv.setText(mContext.getString(R.string.pull_up_notify)  + LightDBHelper.getLastRefreshTime(mContext));
           }
    }
    
    public boolean isLoading()
    {
    	return isLoading;
    }

    @Override

    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Runs first so mListView and the header and footer views exist before the edge checks.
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

        // List at its top: first row starts at y 0 and is adapter position 0. A downward drag over
        // 10px since the press is then taken; for example, press at y 300 and move to 312 gives
        // 300 - 312 = -12, so this returns true.
        if(mListView != null && mListView.getChildAt(0) != null && mListView.getChildAt(0).getTop()==0 && mListView.getFirstVisiblePosition()==0)
        {
        	if (mLastMotionY - y < 0) {// 向下滑

                if (Math.abs(mLastMotionY - y) > 10) {
                    return true;
                }
            }
        }
        
        // List at its bottom: the last visible row ends within the list height and is the
        // adapter's last item. An upward drag over 10px is then taken; for example, press at 500
        // and move to 488.
        if(mListView != null && mListView.getChildAt(0) != null && mListView.getChildAt(mListView.getChildCount() - 1).getBottom() <= mListView.getHeight() && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount()-1)
        {
        	if (mLastMotionY - y > 0) {// 向上滑

                if (Math.abs(mLastMotionY - y) > 10) {
                    return true;
                }
            }
        }
        
        
        // Otherwise the ListView keeps the gesture and scrolls itself.
        return false;

    } 

    @Override

    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Despite its name this is the running top offset: visible children are stacked at full
        // measured width, each starting where the previous one ended, and GONE children take no
        // space.
        int childLeft = 0;

        final int count = getChildCount();

        for (int i = 0; i < count; i++) {

            final View childView = getChildAt(i);

            if (childView.getVisibility() != View.GONE) {

                final int childWidth = childView.getMeasuredWidth();

                final int childHeight = childView.getMeasuredHeight();

                childView.layout(0, childLeft, childWidth,

                childLeft + childHeight);

                childLeft += childHeight;
            }
        }

    }

    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获得此ViewGroup上级容器为其推荐的宽和高，以及计算模式

        final int width = MeasureSpec.getSize(widthMeasureSpec);

        final int height = MeasureSpec.getSize(heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // Both dimensions must be EXACTLY, otherwise measuring throws.
        if (widthMode != MeasureSpec.EXACTLY) {

            throw new IllegalStateException("error mode.");
        }
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {

            throw new IllegalStateException("error mode.");
        }


        // 计算出所有的childView的宽和高

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child gets this view's own specs, so each is exactly as tall as the container
            // and a scroll of one height moves one whole child.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);

        }

        // Every measure pass resets the scroll to the current child; for example, height 1000 and
        // mCurrentScreen 1 give scroll Y 1000.
        scrollTo(0, mCurrentScreen * height);

        postInvalidate();

    }

    @Override

    public boolean onTouchEvent(MotionEvent event) {
     // While loading, events are still consumed (true below) but nothing scrolls or changes state.
     if(!isLoading)
     {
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

                final float deltaX = mLastMotionX - x;
                // Positive when the finger moves up since the last event, which raises the scroll
                // toward the footer.
                final int deltaY = (int) (mLastMotionY - y);

                mLastMotionX = x;
                mLastMotionY = y;

                dist = downpos - y;
                
                
                // Scroll below the resting height means the header is being pulled into view. The
                // three cases keep the new scroll between height - 120dp and height. For example,
                // with height 1000 and 120dp = 240px, scroll 800 and deltaY -60 would give 740, so
                // it is held at 760.
                if (getScrollY() < getHeight()) {
                	if(getScrollY() + deltaY > getHeight())
                	{
                		scrollBy(0, getHeight()-getScrollY());
                	}
                	else if(getScrollY() + deltaY > getHeight() - ConversionHelper.dipToPx(120, mContext))
                	{
                		scrollBy(0, (int) (deltaY));
                		
                	}
                	else
                	{
                		scrollBy(0, getHeight() - ConversionHelper.dipToPx(120, mContext) - getScrollY());
                	}

                    // Within pullHeight of rest the arrow is turned back to its start angle;
                    // beyond it the flip turns it to -180. The check uses the offset after this
                    // move's scroll.
                    if (getScrollY() >= getHeight() - pullHeight) {// 下拉释放刷新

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


                	// At or past rest the footer side is dragged, capped at height + 120dp; for
                	// example, with height 1000 and 240px the scroll stops at 1240.
                	if(getScrollY() + (int) (deltaY) < getHeight() + ConversionHelper.dipToPx(120, mContext))
                	{
                		scrollBy(0, (int) (deltaY));
                		
                	}
                	else
                	{
                		scrollBy(0, getHeight() + ConversionHelper.dipToPx(120, mContext) - getScrollY());
                	}

                    // Directions are swapped relative to the header: short of pullHeight the flip
                    // runs, and past it the reverse flip runs.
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


                int moveY = 0;
                // A negative dist means the release is below the press, so the header branch runs;
                // zero or positive goes to the footer branch.
                dist = downpos - y;

                // 处理向下滑动pull down

                if (dist < 0) {

                    // Only a pull of at least pullHeight starts a refresh; shorter pulls snap back
                    // in the else branch.
                    if (getScrollY() <= getHeight() - pullHeight) {

                        // Animates to newY minus the header height so the header stays showing
                        // while loading. For example, newY 1000, header 150 and scroll 820 give
                        // moveY 30 and an end at 850.
                        moveY = (int) (newY - this.mPdRefreshLayoutHeight - getScrollY());

                        (mScroller).startScroll(0, this.mScrollY, 0, moveY, 500);

                        mPdRefreshImageView.clearAnimation();

                        mPdRefreshImageView.setVisibility(View.GONE);

                        mPdProgressBar.setVisibility(View.VISIBLE);

                        mPdNotifyTv.setText(mContext.getString(R.string.loadding));
                        // Saved before the load starts, so the next idle header shows this time
                        // whatever the load's outcome.
                        LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()), mContext);

                        // Blocks further drags until setLoading(false) is called.
                        isLoading = true;

                        // A status of zero or below counts as offline: the error layout replaces
                        // the header and, after a 3s sleep on a worker thread, the activity is
                        // sent PULL_END_LOADING_DATA with argument 1, while the footer branch
                        // sends 2.
                        if(NetworkStatus.getNetWorkStatus(mContext)<=0)
                        {
                        	mPdRefreshLayout.setVisibility(View.GONE);
                        	mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
                        	mPdErrorTv.setText("!"+mContext.getResources().getString(R.string.not_network));
                        	new Thread()
        					{
        						@Override
        						public void run()
        						{
        							try 
        							{
        								Thread.sleep(3000);
        								((MyAnswersActivity)mContext).sendMessage(MyAnswersActivity.PULL_END_LOADING_DATA, null, 1);
        							} 
        							catch (InterruptedException e) 
        							{
        								e.printStackTrace();
        							}
        						}
        						
        					}.start();
                        	
                        }
                        else
                        {
                        	mPdRefreshLayout.setVisibility(View.VISIBLE);
                            mPdRefreshErrorLayout.setVisibility(View.GONE);
                        	// The activity's type picks getAnswerData (1) or getQuestionData (2),
                        	// run off the UI thread with id 0. Any other type starts no load, and
                        	// isLoading stays true.
                        	int type =((MyAnswersActivity)mContext).getType();
                        	if(type == 1)
                        	{
                        		new Thread()
            					{
            						@Override
            						public void run()
            						{
            							((MyAnswersActivity)mContext).getAnswerData(0, type);
            						}
            					}.start();
                        		
                        	}else if(type == 2)
                        	{
                        		new Thread()
        						{
        							@Override
        							public void run()
        							{
        								((MyAnswersActivity)mContext).getQuestionData(0, type);
        							}
        						}.start();
        						
                        	}
                        }
                        
                        invalidate();

                    } else {



                        (mScroller).startScroll(0, this.newY, 0, 0, 10);

                        // Applies the zero-distance scroll from newY started just before, so the
                        // next computeScroll() snaps the view back to rest.
                        invalidate();

                    }



                } else {

                    // Footer release mirrors the header: a pull of at least pullHeight past rest
                    // starts loading, and anything shorter snaps back.
                    if (getScrollY() >= getHeight() + pullHeight) {

                        // Ends at newY plus the header's height, used for the footer as well; for
                        // example, newY 1000, 150 and scroll 1180 give moveY -30.
                        moveY = (int) (newY + mPdRefreshLayoutHeight - getScrollY());

                        (mScroller).startScroll(0, this.mScrollY, 0, moveY, 500);

                        mPuRefreshImageView.clearAnimation();

                        mPuRefreshImageView.setVisibility(View.GONE);

                        mPuProgressBar.setVisibility(View.VISIBLE);

                        mPuNotifyTv.setText(mContext.getString(R.string.loadding));
                        LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()), mContext);

                      isLoading = true;
                      if(NetworkStatus.getNetWorkStatus(mContext)<=0)
                      {
                      	mPuRefreshLayout.setVisibility(View.GONE);
                      	mPuRefreshErrorLayout.setVisibility(View.VISIBLE);
                      	mPuErrorTv.setText("!"+mContext.getResources().getString(R.string.not_network));
                      	new Thread()
      					{
      						@Override
      						public void run()
      						{
      							try 
      							{
      								Thread.sleep(3000);
      								((MyAnswersActivity)mContext).sendMessage(MyAnswersActivity.PULL_END_LOADING_DATA, null, 2);
      							} 
      							catch (InterruptedException e) 
      							{
      								e.printStackTrace();
      							}
      						}
      						
      					}.start();
                      	
                      }
                      else
                      {
                    	  mPuRefreshLayout.setVisibility(View.VISIBLE);
                    	  mPuRefreshErrorLayout.setVisibility(View.GONE);
                    	  // Footer loads pass the activity's getMaxSeqId() as the start id instead
                    	  // of 0.
                    	  long loadDataId=((MyAnswersActivity)mContext).getMaxSeqId();
                    	  int type =((MyAnswersActivity)mContext).getType();
                    	  if(type == 1)
                    	  {
                    		  new Thread()
              					{
              						@Override
              						public void run()
              						{
              							((MyAnswersActivity)mContext).getAnswerData(loadDataId, type);
              						}
              					}.start();
                    		  
                    	  }else if(type == 2)
                    	  {
                    		  new Thread()
              					{
              						@Override
              						public void run()
              						{
              							((MyAnswersActivity)mContext).getQuestionData(loadDataId, type);
              						}
              					}.start();
                    		  
                    	  }
                      }
                      
	                      invalidate();

                    } else {

                        (mScroller).startScroll(0, this.newY, 0, 0, 10);

                        invalidate();

                    }



                }

                break;

        }

        // Saved after every handled event so the Scroller start on the next ACTION_UP matches the
        // real offset.
        this.mScrollY = getScrollY();
        
        }
        // Always consumes the event, so the rest of an intercepted gesture stays with this view.
        return true;

    }

    /**
     * Starts a header refresh without a gesture. initialize() first sets newY and the header
     * height, then the Scroller moves from newY to newY minus the header height over 200ms. The
     * same loading, time-saving and network branches as a header release follow.
     */
    public void refreshGetNew() {
    	initialize();
        (mScroller).startScroll(0, this.newY, 0, -mPdRefreshLayoutHeight, 200);

        mPdRefreshImageView.clearAnimation();

        mPdRefreshImageView.setVisibility(View.GONE);

        mPdProgressBar.setVisibility(View.VISIBLE);

        mPdNotifyTv.setText(mContext.getString(R.string.loadding));
        LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()), mContext);

        isLoading = true;
        if(NetworkStatus.getNetWorkStatus(mContext)<=0)
        {
        	mPdRefreshLayout.setVisibility(View.GONE);
        	mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
        	mPdErrorTv.setText("!"+mContext.getResources().getString(R.string.not_network));
        	new Thread()
			{
				@Override
				public void run()
				{
					try 
					{
						Thread.sleep(3000);
						((MyAnswersActivity)mContext).sendMessage(MyAnswersActivity.PULL_END_LOADING_DATA, null, 1);
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
				}
				
			}.start();
        	
        }
        else
        {
        	mPdRefreshLayout.setVisibility(View.VISIBLE);
            mPdRefreshErrorLayout.setVisibility(View.GONE);
        	int type =((MyAnswersActivity)mContext).getType();
        	if(type == 1)
        	{
        		new Thread()
				{
					@Override
					public void run()
					{
						((MyAnswersActivity)mContext).getAnswerData(0, type);
					}
				}.start();
        		
        	}else if(type == 2)
        	{
        		new Thread()
				{
					@Override
					public void run()
					{
						((MyAnswersActivity)mContext).getQuestionData(0, type);
					}
				}.start();
        		
        		
        	}
        }
       
         invalidate();


    }

	public void setLoading(boolean isLoading)
	{
		// Clearing it re-enables dragging and lets the next initialize() restore the idle header
		// and footer texts; it does not scroll the view back to rest.
		this.isLoading = isLoading;
	}

    /**
     * 跳转到指定的屏幕编号
     * 
     * @param whichScreen int 屏幕索引
     */

    public void setToScreen(int whichScreen) {

        // Also read by onMeasure(), so the chosen child stays in view after a re-measure.
        mCurrentScreen = whichScreen;

        // Pages vertically, like the rest of this view: the target Y is the screen index times
        // the view height.
        int targetY = mCurrentScreen* getHeight(); // 按屏幕高度计算Y坐标

        (mScroller).startScroll(0, targetY, 0, 0, 10);

        // The zero-length scroll from targetY makes computeScroll() jump there on the next frame.
        invalidate();

    }

    public void setType(int type)
    {
    	this.pullType =type;
   
    }
}
