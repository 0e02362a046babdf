/*
 * Records a short video while the user holds a button, draws a progress bar over a camera preview,
 * and then passes the clip to SendShortVideoActivity. Touch handling and MediaRecorderSystem both
 * talk to the activity through one Handler whose message codes drive the flow: 500 starts
 * recording, 600 ticks the progress every 50 ms, 501 or 601 stops, and 400 prepares the preview
 * again. A press posts 500 and a release posts 501, each after 500 ms. When recording stops, clips
 * longer than mMinSeconds move on to the send screen, and shorter ones show a toast and reset.
 * Tapping the preview sets a manual focus area and animates a focus box.
 */
package talmero.baobaowd.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.record.MediaRecorderSystem;
import talmero.baobaowd.defineview.record.RecordProgressBar;
import talmero.baobaowd.defineview.record.UploadIntentData;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;

public class RecordVideoActivity extends Activity implements View.OnClickListener, Handler.Callback, View.OnTouchListener
{
    /** 更新进度条 **/
    private static final int HANDLE_INVALIDATE_PROGRESS = 0;
    
    /** 停止录制 **/
    private static final int HANDLE_STOP_RECORD = 1;
    
    /** 隐藏聚焦框 **/
    private static final int HANDLE_HIDE_RECORD_FOCUS = 2;
    
    /** 录制时间上限 **/
    public static final int RECORD_TIME_MAX = 10 * 1000;
    
    /** 录制时间下限 **/
    public static final int RECORD_TIME_MIN = 3000;
    
    /** 手势事件，暂时没用 **/
    private GestureDetector mGestureDetector = null;
    
    private Handler mHandler;
    
    /** 是否停止录制 **/
    private boolean mIsStopRecording = false;
    
    /** 更新的次数 **/
    private float mUpdateCount = 0;
    
    /** 每50ms更新一次 **/
    private int mDelayInternal = 50;
    
    /** 左上角取消按钮 **/
    private Button mBackView;
    
    /** 顶部区域 **/
    private View mTopLay;
    
    /** 底部区域 **/
    private View mBottomLay;
    
    /** 窗口宽度 **/
    private int mWindowWidth;
    
    /** 顶部刻度 **/
    private TextView mDoubleTextView;
    
    /** 提示 **/
    private TextView mTitleView;
    
    /** 视频录制帮助 **/
    private LinearLayout mVideoTipView;
    
    /** 按住拍摄 **/
    private ImageView mPressRecordLay;
    
    /** 表面呈现 **/
    private SurfaceView mSurfaceView;
    
    /** 进度条 **/
    private RecordProgressBar mProgressBar;
    
    /** 录制器 **/
    MediaRecorderSystem mMediaRecorder;
    
    /** 处理录制及进度条消息 **/
    private Handler mMessageHandler;
    
    /** false代表点击完了事件 **/
    boolean mEnableTouch = true;
    
    /** 聚焦框 **/
    ImageView mFocusImage;
    
    /** 聚焦框宽高 **/
    private int mFocusWidth;
    
    /** 界面是否已创建 **/
    boolean mCreated;
    
    /** 当前用户 **/
    private User mUser;
    
    /** 宝宝状态 **/
    private int mBBStatus;
    
    /** 城市 **/
    private String mCity;
    
    /** 宝宝生日 **/
    private String mBabyBirthday;
    
    /** 板块id **/
    private Long mBoardId;
    
    /**
     * Carries the intent extras and, after stopping, the recorded file path to the send screen.
     */
    private UploadIntentData mUploadData = new UploadIntentData();
    
    /** 录制器是否已释放 **/
    private boolean mReleased;
    
    /** 聚焦动画 **/
    private Animation mFocusAnimation;
    
    /** 最小录制时长 **/
    private float mMinSeconds = 1000.0f;
    
    private SurfaceHolder mSurfaceHolder;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps the screen from dimming while this activity is visible, including during
        // recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.record_video_activity);
        // initView runs first because it builds the handler and the recorder that onResume and
        // initData's later users rely on.
        initView();
        initData();
    }
    
    private void initData()
    {
        // Missing extras fall back to 0 for numbers and null for strings.
        mBoardId = getIntent().getLongExtra("BoardId", 0);
        mCity = getIntent().getStringExtra("city");
        mBBStatus = getIntent().getIntExtra("bbStatus", 0);
        mBabyBirthday = getIntent().getStringExtra("bbbirthday");
        mUser = UserHelper.getUser();
        mUploadData.mBabyBirthday = mBabyBirthday;
        mUploadData.mBBStatus = mBBStatus;
        mUploadData.mCity = mCity;
        mUploadData.mBoardId = mBoardId;
    }
    
    @SuppressWarnings("deprecation")
    private void initView()
    {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mWindowWidth = dm.widthPixels;
        mFocusWidth = ConversionHelper.dipToPx(64, this);
        
        mCreated = false;
        
        mMessageHandler = new Handler(this);
        mGestureDetector = new GestureDetector(this, new RecordVideoGestureListener(this));
        mBackView = (Button) findViewById(R.id.template_back_bt);
        mBackView.setOnClickListener(this);
        mTopLay = findViewById(R.id.top_lay);
        mTitleView = (TextView) findViewById(R.id.record_title_tv);
        mFocusImage = (ImageView) findViewById(R.id.record_focus_image_view);
        mBottomLay = findViewById(R.id.bottom_lay);
        mDoubleTextView = (TextView) findViewById(R.id.record_double_text_view);
        mVideoTipView = (LinearLayout) findViewById(R.id.record_video_tip_view);
        mSurfaceView = (SurfaceView) findViewById(R.id.record_surface_view);
        mProgressBar = (RecordProgressBar) findViewById(R.id.record_control);
        mPressRecordLay = (ImageView) findViewById(R.id.press_record_lay);
        mPressRecordLay.setOnTouchListener(this);
        
        int width = getScreenWidth(this);
        // Trace for width 1080: height = 1440, a 3:4 portrait surface, and tmpHeight = 810, the
        // 4:3 band that is shown.
        int height = width * 4 / 3;
        
        int tmpHeight = width * 3 / 4;
        
        RelativeLayout.LayoutParams paramsTop = (RelativeLayout.LayoutParams) mTopLay.getLayoutParams();
        paramsTop.width = width;
        paramsTop.height = height;
        mTopLay.setLayoutParams(paramsTop);
        
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
        params.width = width;
        params.height = height;
        // topHeight is negative (810 - 1440 = -630 at width 1080), so the surface is pulled upward
        // and its top part sits above the layout.
        int topHeight = tmpHeight - height;
        params.setMargins(0, topHeight, 0, 0);
        mSurfaceView.setLayoutParams(params);
        
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) mBottomLay.getLayoutParams();
        bottomParams.width = width;
        // Adding back the negative topHeight leaves screen height - 46 dp - tmpHeight for the
        // bottom panel, e.g. 1920 - 138 - 810 = 972 px at 3x density.
        bottomParams.height = dm.heightPixels - ConversionHelper.dipToPx(46, this) - height - topHeight;
        mBottomLay.setLayoutParams(bottomParams);
        
        // Older Android versions need the push-buffers type on a camera preview surface; newer
        // ones set it automatically.
        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceView.setOnTouchListener(new RecordVideoSurfaceTouchListener(this));
        
        // The recorder is bound to the message handler so its events arrive in handleMessage, and
        // to the surface it previews on.
        if (mMediaRecorder == null)
        {
            mMediaRecorder = new MediaRecorderSystem(mMessageHandler);
            mMediaRecorder.setSurfaceHolder(mSurfaceView.getHolder());
        }
        mCreated = true;
    }
    
    public static int getScreenWidth(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Returns the default display's width in pixels through the deprecated Display.getWidth.
        return display.getWidth();
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // A press starts a recording only while touches are enabled and none is running,
                // and then disables touches so repeat presses are ignored.
                if (mEnableTouch && !mMediaRecorder.getIsRecording())
                {
                    mEnableTouch = false;
                    handleStartRecord();
                }
                else
                {
                    // Returning false for a rejected press means this view gets no later events of
                    // that gesture, so its release posts no stop.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Uses the same 500 ms delay as the start message, so even a quick tap delivers
                // the start before this stop.
                mMessageHandler.sendEmptyMessageDelayed(501, 500);
                break;
        }
        return true;
    }
    
    @Override
    protected void onResume()
    {
        // Rebuilds the recorder if absent, then shows the surface and prepares the preview each
        // time the screen resumes.
        if (mMediaRecorder == null)
        {
            mMediaRecorder = new MediaRecorderSystem(mMessageHandler);
            mMediaRecorder.setSurfaceHolder(mSurfaceView.getHolder());
        }
        mSurfaceView.setVisibility(View.VISIBLE);
        startPreView();
        super.onResume();
    }
    
    private void startPreView()
    {
        mMediaRecorder.prepare();
    }
    
    @Override
    protected void onPause()
    {
        // mReleased lets one pause or stop skip the release; it is cleared afterwards, so the next
        // pause or stop releases again.
        if (!mReleased)
        {
            if (mMediaRecorder != null)
            {
                mMediaRecorder.release();
            }
            mSurfaceView.setVisibility(View.GONE);
        }
        mReleased = false;
        super.onPause();
    }
    
    @Override
    protected void onStop()
    {
        if (!mReleased)
        {
            if (mMediaRecorder != null)
            {
                mMediaRecorder.release();
            }
            mSurfaceView.setVisibility(View.GONE);
        }
        mReleased = false;
        super.onStop();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 600:// 更新进度条
                mUpdateCount++;
                mProgressBar.setVisibility(View.VISIBLE);
                // Progress is elapsed time over the 10 s maximum: after 100 ticks, 100 * 50 /
                // 10000 = 0.5, a half bar.
                mProgressBar.setProgress(mUpdateCount * mDelayInternal / RECORD_TIME_MAX);
                // Re-posts itself, so ticks keep coming every 50 ms until handleStopRecord removes
                // pending 600 messages.
                mMessageHandler.sendEmptyMessageDelayed(600, mDelayInternal);
                break;
            case 501:
            case 601:
                // Clears other pending messages of the same code, while the mIsStopRecording flag
                // keeps 501 and 601 from stopping the same recording twice.
                mMessageHandler.removeMessages(msg.what);
                handleStopRecord();
                break;
            case 500:
                startRecord();
                break;
            case 400:
                mMediaRecorder.prepare();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
    
    private void handleStartRecord()
    {
        if (!mMediaRecorder.getIsRecording())
        {
            mVideoTipView.setVisibility(View.GONE);
            mProgressBar.setProgress(0);
            mProgressBar.setVisibility(View.VISIBLE);
            // The recording itself starts 500 ms later through message 500.
            mMessageHandler.sendEmptyMessageDelayed(500, 500);
        }
    }
    
    private void startRecord()
    {
        if (null != mMediaRecorder)
        {
            mMediaRecorder.startRecord();
            mIsStopRecording = false;
        }
    }
    
    private void handleStopRecord()
    {
        // This guard makes the stop run once per recording, and startRecord clears the flag again.
        if (!mIsStopRecording && null != mMediaRecorder)
        {
            mIsStopRecording = true;
            mMediaRecorder.stopRecord();
            mUploadData.mVideoPath = mMediaRecorder.getRecordPath();
            mProgressBar.setVisibility(View.INVISIBLE);
            mVideoTipView.setVisibility(View.GONE);
            mMessageHandler.removeMessages(600);
            // Elapsed ms from ticks: 30 ticks give 1500 > 1000 and move on, while 20 ticks give
            // exactly 1000, which is not greater, so that clip is rejected.
            if (mUpdateCount * mDelayInternal > mMinSeconds)
            {
                goToSendShortVideoActivity();
            }
            else
            {
                ToastHelper.show(this, getString(R.string.record_time_error));
                // Prepares the preview again after 500 ms through message 400, zeroes the tick
                // count, and runs RecordVideoStopRunnable after 1 s.
                mMessageHandler.sendEmptyMessageDelayed(400, 500);
                mUpdateCount = 0;
                mMessageHandler.postDelayed(new RecordVideoStopRunnable(this), 1000);
            }
        }
    }
    
    private void goToSendShortVideoActivity()
    {
        Intent intent = new Intent(this, SendShortVideoActivity.class);
        intent.putExtra("data", mUploadData);
        startActivity(intent);
        // Finishing removes the recorder screen, so leaving the send screen does not return here.
        finish();
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.template_back_bt:
                finish();
                break;
        }
    }
    
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    final boolean checkCameraFocus(MotionEvent event)
    {
        // The box is hidden first and shown again only once a valid touch area is found.
        mFocusImage.setVisibility(View.GONE);
        
        float x = event.getRawX();
        // Raw Y is measured from the top of the screen, so the 46 dp title bar height is taken off
        // to match the preview's position.
        float y = event.getRawY() - ConversionHelper.dipToPx(46, this);// 减去titlebar高度才是得到的rawy
        // 不减去为聚焦线在手指之下
        float touchMajor = event.getTouchMajor();
        float touchMinor = event.getTouchMinor();
        
        // The rectangle is centered on the touch and sized by the contact ellipse's axes; a touch
        // that reports zero size gives an empty rect, and the method returns false.
        Rect touchRect = new Rect((int) (x - touchMajor / 2), (int) (y - touchMinor / 2), (int) (x + touchMajor / 2), (int) (y + touchMinor / 2));
        if (touchRect.left < touchRect.right && touchRect.top < touchRect.bottom)
        {
            ArrayList<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
            // Weight 1000 is the highest weight the camera API allows for a focus area.
            focusAreas.add(new Camera.Area(touchRect, 1000));
            boolean manualFocus = mMediaRecorder.manualFocus(new RecordVideoFocusCallback(RecordVideoActivity.this), focusAreas);
            if (!manualFocus)
            {
                mFocusImage.setVisibility(View.GONE);
            }
            
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFocusImage.getLayoutParams();
            // The box origin is offset by half its size from the rect's top-left, then kept within
            // the screen width; e.g. at width 1080 with a 192 px box, left 1040 - 96 = 944 would
            // overflow (944 + 192 > 1080), so left becomes 888.
            int left = touchRect.left - mFocusWidth / 2;
            int top = touchRect.top - mFocusWidth / 2;
            if (left < 0)
            {
                left = 0;
            }
            else if ((left + mFocusWidth) > mWindowWidth)
            {
                left = mWindowWidth - mFocusWidth;
            }
            
            // Top is capped so the box ends within the preview band of width * 3 / 4, which is 810
            // px at width 1080.
            if ((top + mFocusWidth) > mWindowWidth * 3 / 4)
            {// 这个地方应该是mTopLay的height，即图像预览的最终height
                top = mWindowWidth * 3 / 4 - mFocusWidth;
            }
            params.leftMargin = left;
            params.topMargin = top;
            mFocusImage.setLayoutParams(params);
            
            mFocusImage.setVisibility(View.VISIBLE);
            // The animation is loaded once and reused on later taps.
            if (mFocusAnimation == null)
            {
                mFocusAnimation = AnimationUtils.loadAnimation(this, R.anim.record_video_focus_image_anim);
            }
            mFocusImage.startAnimation(mFocusAnimation);
            return true;
        }
        return false;
    }
}
