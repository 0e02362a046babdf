/*
 * Stacks its children vertically, each as tall as the view, and normally keeps the scroll at one
 * view height so the second child fills the screen. Dragging past the top or bottom of the topic
 * ListView scrolls the container instead, revealing a refresh area above or below.
 * onInterceptTouchEvent claims the gesture only when the list is at an edge. onTouchEvent moves
 * and clamps the scroll and turns the arrow, and on release either snaps back or parks the area
 * open and starts a load thread. A Scroller, stepped in computeScroll, animates every release
 * movement, and isLoading blocks new drags until setLoading(false) is called.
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
import talmero.baobaowd.activity.MyTopicsActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class MyTopicsPullRefreshView extends ViewGroup {

    /**
     * Drives every animated move; its values are applied only in computeScroll, and only the Y
     * value is used.
     */
    Scroller mScroller;

    /**
     * Last scroll Y, saved at the end of each handled touch event and by computeScroll; release
     * animations start from it.
     */
    private int mScrollY = 0;

    /**
     * Index of the child that onMeasure scrolls to, as index times view height; the constructor
     * sets 1, the second child.
     */
    private int mCurrentScreen = 0;

    float downpos = 0;// 按下时的Y坐标

    /**
     * Press Y minus current Y; on release, a negative value means the finger ended lower than it
     * started, which is treated as a pull-down.
     */
    float dist = 0;

    /**
     * Previous touch position; movement is measured against it, so it must be reset on every
     * ACTION_DOWN.
     */
    private float mLastMotionX;

    private float mLastMotionY;

    /**
     * Tracks which arrow animation the header last started, so each one starts once per state
     * change and not on every move event.
     */
    boolean isUpStart = false;

    boolean isDownStart = false;

    /**
     * While true, onTouchEvent ignores gestures and initialize leaves the indicators alone; the
     * code shown clears it only through setLoading.
     */
    boolean isLoading = false;

    /** 上拉时箭头已转为松开刷新方向 */
    boolean isPullUpUpStart = false;

    /** 上拉时箭头已转为继续上拉方向 */
    boolean isPullUpDownStart = false;

    /**
     * Rotates the arrow from 0 to -180 degrees about its centre over 200 ms; fillAfter keeps the
     * end angle after the animation finishes.
     */
    private RotateAnimation mFlipAnimation;

    /**
     * Rotates the arrow back from -180 to 0 degrees, also keeping its end angle.
     */
    private RotateAnimation mReverseFlipAnimation;

    private ImageView mPuRefreshImageView;

    private int pullType;

    private TextView mPuNotifyTimeTv;

    private TextView mPuNotifyTv;

    private ProgressBar mPuProgressBar;

    private RelativeLayout mPuRefreshLayout;

    private RelativeLayout mPuRefreshErrorLayout;

    private TextView mPuErrorTv;

    /**
     * Drag distance in pixels, set to 70dp in initialize, past which releasing starts a refresh.
     */
    private int pullHeight;

    private TextView mPdNotifyTimeTv;

    private TextView mPdNotifyTv;

    private TextView mPdErrorTv;

    private RelativeLayout mPdRefreshErrorLayout;

    private RelativeLayout mPdRefreshLayout;

    private ImageView mPdRefreshImageView;

    private ListView mListView;

    /**
     * Scroll position at which the list fills the view, equal to the view height read in
     * initialize.
     */
    int newY;// 视图高度，即正常显示列表时的滚动位置

    ProgressBar mPdProgressBar;

    /**
     * Header height taken from its layout params; used as the resting offset for both an open
     * header and an open footer.
     */
    int mPdRefreshLayoutHeight;
    User mUser;
    Context mContext;

    public int getCurScreen() {
        return mCurrentScreen;
    }

    /**
     * Stores pullType; none of the methods shown read it.
     */
    public void setType(int type) {
        pullType = type;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Layout-inflation constructor; only builds the animations and scroller, because child views
     * are looked up later in initialize.
     */
    public MyTopicsPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mScroller = new Scroller(context);

        // 刷新箭头动画按下向上指
        mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setDuration(200);
        mFlipAnimation.setFillAfter(true);
        // 刷新箭头动画向下指
        mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setDuration(200);
        mReverseFlipAnimation.setFillAfter(true);
        // Makes the first measure pass scroll to the second child.
        mCurrentScreen = 1;
        mUser = UserHelper.getUser();
    }

    /**
     * 初始化
     */
    public void initialize() {
        // Looks up child views and sizes; it runs on every intercepted event and from
        // refreshGetNew, so it must be cheap and repeatable. The header is looked up only once,
        // and the other views are looked up on every call.
        if (null == mPdRefreshLayout) {
            System.out.println("initialize    等于null=" + mPdRefreshLayout);
            mPdRefreshLayout = (RelativeLayout) findViewById(R.id.pullDownView);
        }
        // 无网络提示
        mPdRefreshErrorLayout = (RelativeLayout) findViewById(R.id.refresh_error_ll);
        mPdErrorTv = (TextView) findViewById(R.id.refresh_error_tv);
        // Example: at density 3, 70dp is 210 px, so a pull must move the scroll 210 px from home
        // to trigger a refresh.
        pullHeight = ConversionHelper.dipToPx(70, mContext);
        mPdProgressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
        mPdRefreshImageView = (ImageView) findViewById(R.id.pull_to_refresh_image);
        mPdNotifyTv = (TextView) findViewById(R.id.pull_to_refresh_text);
        mPdNotifyTimeTv = (TextView) findViewById(R.id.time_notify_textview);
        mListView = (ListView) findViewById(R.id.mytopics_listview);
        
        // getHeight() is the laid-out height, so newY is only meaningful once layout has happened.
        newY = getHeight();
        // This is the raw layout-param value, so it is a pixel size only when the header has a
        // fixed height in the layout.
        mPdRefreshLayoutHeight = mPdRefreshLayout.getLayoutParams().height;
        
        mPuRefreshErrorLayout = (RelativeLayout) findViewById(R.id.pullup_refresh_error_ll);
        mPuErrorTv = (TextView) findViewById(R.id.pup_refresh_error_tv);
        mPuRefreshLayout = (RelativeLayout) findViewById(R.id.pullUpView);
        mPuProgressBar = (ProgressBar) findViewById(R.id.uppull_to_refresh_progress);
        mPuRefreshImageView = (ImageView) findViewById(R.id.uppull_to_refresh_image);
        mPuNotifyTv = (TextView) findViewById(R.id.uppull_to_refresh_text);
        mPuNotifyTimeTv = (TextView) findViewById(R.id.uptime_notify_textview);
        // 非网络刷新状态
        if (!isLoading) {
            mPdRefreshLayout.setVisibility(View.VISIBLE);
            mPdRefreshErrorLayout.setVisibility(View.GONE);
            mPdRefreshImageView.setVisibility(View.VISIBLE);
            mPdProgressBar.setVisibility(View.GONE);
            mPdNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_pull_label));
            mPdNotifyTimeTv.setText(mContext.getString(R.string.time_notify)+LightDBHelper.getLastRefreshTime(mContext));
            mPuRefreshLayout.setVisibility(View.VISIBLE);
            mPuRefreshErrorLayout.setVisibility(View.GONE);
            mPuRefreshImageView.setVisibility(View.VISIBLE);
            mPuProgressBar.setVisibility(View.GONE);
            mPuNotifyTv.setText(mContext.getString(R.string.pullup_to_refresh_pull_label));
            mPuNotifyTimeTv.setText(mContext.getString(R.string.puptime_notify)+LightDBHelper.getLastRefreshTime(mContext));
         
        }
    }

    // 这个是拦截事件，空间里面如果要是需要这个事件就return false（here ListView），否则return
    // true.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called on every event, so the views and newY are ready before onTouchEvent needs them.
        initialize();
        final int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN updates the stored position here, so the checks below measure
                // the distance from the press point.
                mLastMotionX = x;
                mLastMotionY = y;
                downpos = y;

                break;
        }

        // Takes over when the list's first row is fully at its top and the finger has moved down
        // more than 10 px; this starts a pull-down.
        if (null != mListView && null != mListView.getChildAt(0)
                && mListView.getChildAt(0).getTop() == 0 && mListView.getFirstVisiblePosition() == 0
                && mLastMotionY - y < 0 && Math.abs(mLastMotionY - y) > 10) {
            return true;
        }else if(null != mListView && null != mListView.getChildAt(0)    

                && (mListView.getChildAt(mListView.getChildCount()-1).getBottom() <= mListView.getBottom())){  
            // Takes over a finger moving up more than 10 px when the last visible row is the
            // adapter's last item; this starts a pull-up.
            if (mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount()-1)   //看这里的判断，没数据的时候不能拉动
                  && mLastMotionY - y > 0
                  && Math.abs(mLastMotionY - y) > 10) {

                  // listView 滑动到底部的操作 
                  return true;

              }
        } 

        // In all other cases the ListView keeps the event and scrolls itself.
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // During a refresh, events are still consumed by returning true, but they do not move
        // anything.
        if (!isLoading) {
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
                    float dist_x = mLastMotionX;
                    // Positive when the finger moves up; scrollBy with this value makes the
                    // content follow the finger.
                    int dist_y = (int) (mLastMotionY - y);
                    mLastMotionX = x;
                    mLastMotionY = y;
                    dist = (downpos - y);
                    // Below home means the header area is showing; the scroll is clamped between
                    // home and home minus 120dp. Example: with height 1000 and 120dp equal to 360
                    // px, the scroll stays within 640 to 1000.
                    if (getScrollY() < getHeight()) {
                        if (getScrollY() + dist_y > getHeight()) {
                            // Stops exactly at home instead of going past it into the footer side.
                            scrollBy(0, getHeight() - getScrollY());
                        } else {
                            if (getScrollY() + dist_y > getHeight()
                                    - ConversionHelper.dipToPx(120, mContext)) {
                                scrollBy(0, dist_y);
                            } else {
                                scrollBy(0, getHeight()
                                        - ConversionHelper.dipToPx(120, mContext)
                                        - getScrollY());
                            }
                        }
                        // Less than pullHeight from home: the arrow shows the keep-pulling
                        // direction; further away it flips to the release direction.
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
                        // At or past home, the footer side is clamped to at most home plus 120dp.
                        // A downward drag from exactly home also lands here, and its negative step
                        // moves the scroll into the header side.
                        if (getScrollY() + dist_y < getHeight()
                                + ConversionHelper.dipToPx(120, mContext)) {
                            scrollBy(0, dist_y);
                        } else {
                            scrollBy(0, getHeight()
                                    + ConversionHelper.dipToPx(120, mContext) - getScrollY());
                        }
                        // Mirrors the header check: once the scroll is at least pullHeight past
                        // home, the arrow turns to the release direction.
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
                    dist = (downpos - y);
                    // A finger that ended lower than it started selects the header path; a zero
                    // distance falls to the footer path.
                    if (dist < 0) {
                        // Pulled at least pullHeight: animate to newY minus the header height so
                        // the header stays open. Example: height 1000, header 210, scroll 700
                        // gives yoffset 90, ending at 790.
                        if (getScrollY() <= getHeight() - pullHeight) {
                            int yoffset = newY - mPdRefreshLayoutHeight - getScrollY();
                            // Starts from mScrollY, which the preceding move event left equal to
                            // the current scroll.
                            mScroller.startScroll(0, mScrollY, 0, yoffset, 500);
                            mPdRefreshImageView.clearAnimation();
                            mPdRefreshImageView.setVisibility(View.GONE);
                            mPdProgressBar.setVisibility(View.VISIBLE);
                            mPdNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_refreshing_label));
                            LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()),mContext);
                            // Set before the load starts so that later drags are ignored until the
                            // refresh is cleared through setLoading.
                            isLoading = true;
                            // A status of zero or less is treated as no network: the error row
                            // replaces the header content.
                            if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
                                mPdRefreshLayout.setVisibility(View.GONE);
                                mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
                                mPdErrorTv.setText(new StringBuilder("!").append(
                                        mContext.getResources().getString(R.string.network_error))
                                        .toString());
                                // With no network the error is shown and work goes to MyTopicsNetErrorThread with 1,
                                // the header case; the footer branch passes 2.
                                new MyTopicsNetErrorThread(MyTopicsPullRefreshView.this, 1).start();

                            } else {
                                mPdRefreshLayout.setVisibility(View.VISIBLE);
                                mPdRefreshErrorLayout.setVisibility(View.GONE);
                                // 调用接口刷新
                                new GetMyTopicsThread(MyTopicsPullRefreshView.this, 0, true)
                                        .start();
                            }
                            invalidate();

                        } else {
                            // A zero-length scroll at newY; computeScroll applies it as an
                            // immediate jump back to home.
                            mScroller.startScroll(0, newY, 0, 0, 10);
                            invalidate();
                        }
                    } else {
                        if (getScrollY() >= getHeight() + pullHeight) {
                            // Opens the footer by resting at newY plus the header height, so the
                            // footer is expected to be as tall as the header.
                            int yoffset = newY + mPdRefreshLayoutHeight - getScrollY();
                            mScroller.startScroll(0, mScrollY, 0, yoffset, 500);
                            mPuRefreshImageView.clearAnimation();
                            mPuRefreshImageView.setVisibility(View.GONE);
                            mPuProgressBar.setVisibility(View.VISIBLE);
                            mPuNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_refreshing_label));
                            LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()),mContext);
                            isLoading = true;
                            if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
                                mPuRefreshLayout.setVisibility(View.GONE);
                                mPuRefreshErrorLayout.setVisibility(View.VISIBLE);
                                mPuErrorTv.setText(new StringBuilder("!").append(
                                        mContext.getResources().getString(R.string.network_error))
                                        .toString());
                                new MyTopicsNetErrorThread(MyTopicsPullRefreshView.this, 2).start();

                            } else {
                                mPuRefreshLayout.setVisibility(View.VISIBLE);
                                mPuRefreshErrorLayout.setVisibility(View.GONE);
                                // 调用接口刷新
                                long seqId = ((MyTopicsActivity) mContext).getMaxSeqId();
                                new GetMyTopicsThread(MyTopicsPullRefreshView.this, seqId, false).start();
                            }

                            invalidate();

                        } else {
                            mScroller.startScroll(0, newY, 0, 0, 10);
                            invalidate();
                        }
                    }
                    break;
            }
            // Recorded for every handled event, so a release animation starts from the last
            // position the finger set.
            mScrollY = getScrollY();
        }
        return true;
    }

    /**
     * 主动触发下拉刷新
     */
    public void refreshGetNew() {
        // Starts a pull-down refresh from code, with no gesture; initialize runs first so newY and
        // the header height are current.
        initialize();
        // 向上滚出刷新头，显示刷新中
        mScroller.startScroll(0, newY, 0, -mPdRefreshLayoutHeight, 200);
        mPdRefreshImageView.clearAnimation();
        mPdRefreshImageView.setVisibility(View.GONE);
        mPdProgressBar.setVisibility(View.VISIBLE);
        mPdNotifyTv.setText(mContext.getString(R.string.pull_to_refresh_refreshing_label));
        LightDBHelper.setLastRefreshTime(DateHelper.getRefreshTime(new Date()),mContext);
        isLoading = true;
        if (NetworkStatus.getNetWorkStatus(mContext) <= 0) {
            mPdRefreshLayout.setVisibility(View.GONE);
            mPdRefreshErrorLayout.setVisibility(View.VISIBLE);
            mPdErrorTv.setText(new StringBuilder("!").append(
                    mContext.getResources().getString(R.string.network_error)).toString());
            new MyTopicsNetErrorThread(MyTopicsPullRefreshView.this, 1).start();

        } else {
            mPdRefreshLayout.setVisibility(View.VISIBLE);
            mPdRefreshErrorLayout.setVisibility(View.GONE);
            // 调用接口刷新
            new GetMyTopicsThread(MyTopicsPullRefreshView.this, 0, true).start();
        }
        invalidate();

    }

    /**
     * Sets mCurrentScreen and starts a 10 ms scroll; computeScroll applies only its Y, which is 0,
     * so the immediate effect is a scroll to the top, and the new index takes effect at the next
     * measure pass.
     */
    public void setToScreen(int whichScreen) {
        mCurrentScreen = whichScreen;
        final int newX = whichScreen * getWidth();
        mScroller.startScroll(newX, 0, 0, 0, 10);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns true while an animation is running; each frame copies the Y into mScrollY and
        // requests another redraw until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            scrollTo(0, mScrollY);

            // 重绘
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Both dimensions must be exact, such as match_parent or a fixed size, or measuring throws
        // IllegalStateException.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("error mode.");
        }

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("error mode.");
        }

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child gets the parent's own spec, so every child is exactly the size of this
            // view.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }

        // Each measure pass jumps the scroll to the current screen, so a relayout during a drag or
        // a refresh resets it to that screen.
        scrollTo(0, mCurrentScreen * height);
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stacks children top to bottom at their measured heights. GONE children take no space,
        // which moves later children up by one screen.
        int childTop = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != View.GONE) {
                final int childHight = child.getMeasuredHeight();
                child.layout(0, childTop, child.getMeasuredWidth(), childTop + childHight);
                childTop += childHight;
            }
        }
    }

}
