/*
 * A vertical pager for a question detail screen: it stacks its children top to bottom, each as
 * tall as itself, and shows one at a time through its scroll offset. When the child list is at its
 * last item and the finger moves up, onInterceptTouchEvent takes the gesture and onTouchEvent
 * drags the content past the list page to show a pull-up footer. Releasing far enough starts a
 * background load and sets isLoading, which stops further drags until setLoading(false).
 * initialize() must find the named child views before touch handling can use them, so it runs at
 * the start of every intercept.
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
import talmero.baobaowd.activity.QuestionDetailActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class QuestionDetailPullUpRefreshView extends ViewGroup {
    private RelativeLayout mPuRefreshLayout,mPdRefreshLayout,mPdRefreshErrorLayout,mPuRefreshErrorLayout;
    private ListView mListView;
    private ImageView mPdRefreshImageView,mPuRefreshImageView;
    ProgressBar mPdProgressBar,mPuProgressBar;
    private TextView mPdNotifyTv,mPdNotifyTimeTv,mPdErrorTv,mPuErrorTv;
    private VelocityTracker mVelocityTracker;
    private TextView mPuNotifyTv,mPuNotifyTimeTv;
    private int mScrollX = 0;
    private int mScrollY = 0;
    /**
     * Index of the child page being shown; the matching scroll offset is mCurrentScreen * height.
     */
    private int mCurrentScreen = 0;
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Drag distance (70dp, set in initialize) past the list page that arms a load on release and
     * flips the arrow.
     */
    private int pullHeight;
    
    float downpos = 0;
    float dist = 0;
    private boolean isMove;
    boolean isUpStart = false;
    boolean isDownStart = false;
    /**
     * While true, onTouchEvent ignores gestures and initialize leaves the header and footer texts
     * as they are.
     */
    boolean isLoading = false;
    private int mTouchSlop = 0;
    
    private RotateAnimation mFlipAnimation;
    private RotateAnimation mReverseFlipAnimation;

    int newY;
    /**
     * Layout-param height of the pull-down header, added to the list page offset to pick where the
     * view settles after a load starts.
     */
    int mPdRefreshLayoutHeight;
    /**
     * Arrow-state flags; each flip animation starts only once per crossing of the height +
     * pullHeight threshold, not on every move event.
     */
    boolean isPullUpUpStart = false;
    boolean isPullUpDownStart = false;
    
    Scroller mScroller;
    User mUser;
    Context mContext;
    
    public QuestionDetailPullUpRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Both rotations pivot on the image centre and keep their end angle (fillAfter), so the
        // arrow stays pointing the new way after 200 ms.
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
        // Starts on the second child, so the first child sits one page above the visible area.
        mCurrentScreen = 1;    
        mUser = UserHelper.getUser();
        
    }

    @Override
    public void computeScroll() {
        // Runs once per frame while a Scroller animation is active; mScrollY is kept in step, and
        // postInvalidate asks for the next frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            scrollTo(0, mScrollY);
            postInvalidate();
        }
    }

    public int getCurScreen() {
        return mCurrentScreen;
    }
    
    public void initialize(){
    // The header layout is looked up only once, but the other views are fetched again on each
    // call; newY records the current height as the scroll offset of the list page.
    if(mPdRefreshLayout==null)
        mPdRefreshLayout = (RelativeLayout)this.findViewById(R.id.down_refresh_view);
    mPdRefreshErrorLayout = (RelativeLayout)this.findViewById(R.id.down_refresh_view_error);
    mPdErrorTv = (TextView) this.findViewById(R.id.tv_error_down);
    pullHeight = ConversionHelper.dipToPx(70, mContext);
    mPdProgressBar = (ProgressBar) this.findViewById(R.id.pull_to_refresh_progress);
    mPdRefreshImageView = (ImageView) this.findViewById(R.id.pull_to_refresh_image);
    mPdNotifyTv = (TextView) this.findViewById(R.id.pull_to_refresh_text);
    mPdNotifyTimeTv = (TextView) this.findViewById(R.id.pull_to_refresh_updated_at);
    mListView = (ListView)this.findViewById(R.id.qdc_list);
    newY = getHeight();
    mPdRefreshLayoutHeight = mPdRefreshLayout.getLayoutParams().height;
    
    mPuRefreshErrorLayout = (RelativeLayout)this.findViewById(R.id.up_refresh_view_error);
    mPuErrorTv = (TextView) this.findViewById(R.id.tv_error_up);
    mPuRefreshLayout = (RelativeLayout)this.findViewById(R.id.up_refresh_view);
    mPuProgressBar = (ProgressBar) this.findViewById(R.id.pull_to_myup_progress);
    mPuRefreshImageView = (ImageView) this.findViewById(R.id.pull_to_myup_image);
    mPuNotifyTv = (TextView) this.findViewById(R.id.pull_to_myup_text);
    mPuNotifyTimeTv = (TextView) this.findViewById(R.id.pull_to_myup_updated_at);      

    // Resets both header and footer to their idle look (arrow shown, spinner hidden, last refresh
    // time from storage) unless a load is running.
    if(!isLoading){
        mPdRefreshLayout.setVisibility(View.VISIBLE);
        mPdRefreshErrorLayout.setVisibility(View.GONE);
        mPdRefreshImageView.setVisibility(View.VISIBLE);
        mPdProgressBar.setVisibility(View.GONE);
        mPdNotifyTv.setText(mContext.getString(R.string.pull_to_load_none_result));
        mPdNotifyTimeTv.setText(mContext.getString(R.string.last_refresh_txt)+LightDBHelper.getLastRefreshTime(mContext));
        
        mPuRefreshLayout.setVisibility(View.VISIBLE);
        mPuRefreshErrorLayout.setVisibility(View.GONE);
        mPuRefreshImageView.setVisibility(View.VISIBLE);
        mPuProgressBar.setVisibility(View.GONE);
        mPuNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_gif_loading));
        mPuNotifyTimeTv.setText(mContext.getString(R.string.pull_to_up_loading_text)+LightDBHelper.getLastRefreshTime(mContext));
    }
    }
    
    public boolean isLoading() {
        return isLoading;
    }
    
    public boolean isMove() {
        return isMove;
    }
    
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        initialize();
        final int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:{
                mLastMotionX = x;
                mLastMotionY = y; 
                downpos = y;
                break;
            }
        }
        // Takes over the gesture only when the last list row's bottom is inside the list, the last
        // adapter item is visible, and the finger has moved more than 10 px up since ACTION_DOWN.
        // mLastMotionY is set only on ACTION_DOWN here, so the difference is the total travel, not
        // the step between events.
        if(mListView != null  &&  mListView.getChildAt(0) != null){    
            // 判断ListView是否已经位于最后一项
            if (((mListView.getChildAt(mListView.getChildCount() - 1).getBottom()) <= mListView.getHeight())
                    && (mListView.getLastVisiblePosition()==(mListView.getAdapter().getCount() - 1)) && (mLastMotionY - y)>0) {
                if(Math.abs(mLastMotionY - y)>10) {
                    return true;
                }
            }
        }
        return false;
    }
    
    protected void onLayout(boolean arg0, int i, int j, int k, int l) {
        // Places visible children one under another; GONE children are skipped and take no space.
        // With three 1000 px children the tops are 0, 1000 and 2000.
        int childTop = 0;
        final int childCount = getChildCount();
        for (int ii = 0; ii < childCount; ii++) {
            final View childView = getChildAt(ii);
            if (childView.getVisibility() != View.GONE) {
                final int childHight = childView.getMeasuredHeight();
                childView.layout(0, childTop, childView.getMeasuredWidth(),
                        childTop + childHight);
                childTop += childHight; // 改变子控件的top,left,right，bottom的值
            }
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Both dimensions must be EXACTLY, because every child is measured with the parent's own
        // specs to be exactly one page tall.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("error mode.");
        }
        final int hightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (hightMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("error mode.");
        }
        final int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View child = getChildAt(index);
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Each measure pass snaps the scroll back to the current page, e.g. page 1 at height 1000
        // gives scrollY 1000, which undoes any drag offset.
        scrollTo(0, mCurrentScreen * height); 
        postInvalidate();
        
    }

    
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is consumed (true) even when a load is running and nothing is done.
        if(!isLoading){
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        
      
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    mLastMotionX = x;
                    mLastMotionY = y; 
                    downpos = y;
                    break;
                }
                 
                case MotionEvent.ACTION_MOVE: {                                     
                    final int dx = (int) (mLastMotionX - x);
                    // dy is positive when the finger moves up, which scrolls the content up and
                    // shows the footer.
                    final int dy = (int) (mLastMotionY - y);
                    mLastMotionX = x;
                    mLastMotionY = y;
                    dist = downpos - y;
    
                    // Drags may only go down to the list page offset and at most 120dp past it.
                    // Example with height 1000 and 120dp = 360 px: at 1340 with dy 30, the target
                    // 1370 is over the limit, so it scrolls by 20 and stops at 1360.
                    if (getScrollY() + dy >= getHeight()) {  
                        if (getScrollY() + dy < (getHeight() + ConversionHelper.dipToPx(120, mContext))) {
                            scrollBy(0, dy);
                        }else{
                            scrollBy(0, (getHeight() + ConversionHelper.dipToPx(120, mContext)- getScrollY()));
                        }
                            
                            // Below height + pullHeight the arrow gets the 0 to -180 flip; at or
                            // past it, the reverse rotation.
                            if(getScrollY() < (getHeight() + pullHeight)){ // 向上推即向下打开
                                if (!isPullUpDownStart) {
                                    isPullUpDownStart = true;
                                    mPuRefreshImageView.clearAnimation();
                                    mPuRefreshImageView.startAnimation(mFlipAnimation);
                                    isPullUpUpStart = false;
                                }
                            }else{
                                if (!isPullUpUpStart) {
                                    isPullUpUpStart = true;
                                    mPuRefreshImageView.clearAnimation();
                                    mPuRefreshImageView.startAnimation(mReverseFlipAnimation);
                                    isPullUpDownStart = false;
                                }
                            } 
                    }                   
                    break;
                }             
    
                case MotionEvent.ACTION_UP: {                                                  
                        dist = downpos - y;
                        // A release at or past the threshold starts a load. Any shorter release
                        // snaps straight back to the list page.
                        if (getScrollY() >= (getHeight() +  pullHeight)) {//上推刷新
                            // The animation starts from mScrollY, which is the offset saved after
                            // the last move event, and ends near newY + mPdRefreshLayoutHeight.
                            // Example: height 1000, header 140, scroll 1200 gives upby -60 and a
                            // rest point of 1140.
                            int upby = newY+mPdRefreshLayoutHeight - getScrollY();
                            mScroller.startScroll(0, mScrollY, 0, upby, 500);
                           
                                mPuRefreshImageView.clearAnimation();
                                mPuRefreshImageView.setVisibility(View.GONE);
                                mPuProgressBar.setVisibility(View.VISIBLE);
                                mPuNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_gif_refreshing));
                                LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()), mContext);
                                isLoading = true;
                                // A status of zero or less is treated as offline: the footer shows
                                // the error text and QuestionRefreshThread runs instead of a real
                                // load.
                                if(NetworkStatus.getNetWorkStatus(mContext) <= 0){
                                    mPuRefreshLayout.setVisibility(View.GONE);
                                    mPuRefreshErrorLayout.setVisibility(View.VISIBLE);
                                    mPuErrorTv.setText("!"+mContext.getResources().getString(R.string.network_unavailable));
                                    new QuestionRefreshThread(this).start();
                                }else{
                                    mPuRefreshLayout.setVisibility(View.VISIBLE);
                                    mPuRefreshErrorLayout.setVisibility(View.GONE);
                                    // The host Context must be a QuestionDetailActivity, since its
                                    // largest sequence id is passed to AnswerLoadThread to choose
                                    // what to fetch.
                                    long maxid = ((QuestionDetailActivity)mContext).getMaxSeqId();
                                    new AnswerLoadThread(this, maxid).start();
                                }
                               
                                 
                                this.invalidate();
                            } else {
                                // A zero-distance, 10 ms scroll starting at newY moves the view to
                                // that offset on the next computeScroll.
                                mScroller.startScroll(0, newY, 0, 0, 10); // 微调整
                                this.invalidate();
                            }
                            break;
                    }             
            }

            // Saves the actual scroll offset so the next ACTION_UP can start its animation from
            // it.
            mScrollX = getScrollX();
            mScrollY = getScrollY();    
        }
        return true;
    }
    
   

    /**
     * Calling this with false makes the view accept drags again and lets initialize restore the
     * idle texts.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }
    
    public void setMove(boolean isMove) {
        this.isMove = isMove;
    }
    

  /**
   * 描述：滚动到相应的界面.
   */
  public void setToScreen(int which) {
      // The local newY hides the field; the view jumps to page which (offset which * height)
      // through a 10 ms scroll with zero distance.
      mCurrentScreen=which;
      int newY = which * this.getHeight();
      mScroller.startScroll(0, newY, 0, 0, 10);
      invalidate();  
  }
   
    
  
    
}
