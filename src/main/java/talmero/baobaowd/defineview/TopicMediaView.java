/*
 * Plays a local video file in a SurfaceView inside an inflated layout, swapping between a still
 * image with a play icon and the live surface as the player prepares, finishes or fails. The
 * MediaPlayer is created lazily by initPlayer, released on detach and recreated on attach.
 * Playback of mLocalUrl is prepared asynchronously from surfaceChanged or startPlay, and
 * onPrepared shows the surface and starts it; with auto-loop on, each completion prepares the same
 * file again. A tap on the top layout either stops playback and opens a full-screen activity with
 * the path or forwards to a listener, depending on setIsCanTouch.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ShowVideoActivity;
import talmero.baobaowd.defineview.record.CircleProgressBar;

import java.io.File;
import java.io.IOException;

public class TopicMediaView extends LinearLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, View.OnClickListener {

	private MediaPlayer mMediaPlayer ;
	public SurfaceView mSurfaceView;
	public CircleProgressBar mVideoIconImgView;
	public ImageView mVideoIconImg;
	public ImageView mPicImgView;
	public String mPlayUrl = "";
	public String mLocalUrl = "";
	/**
	 * Set only by pause and cleared by resume and detach; tells resume whether to start the player
	 * again or prepare it.
	 */
	public boolean mIsPause = false;
	public TextView mDescTextView;
	private Context mContext;
	public RelativeLayout mTopLay; 
	int mWidth = 0;
	private boolean mIsAutoLoop = true;  //是否循环播放，默认循环播放
	 private int mTopOffSet;
	public TopicMediaView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}
	public TopicMediaView(Context context)
	{
		super(context);
		initView(context);
	}
	
	private void initView(Context context){
		mContext = context;
    	LayoutInflater.from(mContext).inflate(R.layout.topic_media_layout, this, true);
    	mTopLay = (RelativeLayout)findViewById(R.id.ptm_surface_top_lay);
    	mVideoIconImg = (ImageView)findViewById(R.id.video_icon_img);
    	mPicImgView = (ImageView)findViewById(R.id.video_icon_bg);
    	mSurfaceView = (SurfaceView)findViewById(R.id.ptm_surface_view1);
    	// Push-buffer type is needed by older platform versions for video output to a SurfaceView;
    	// newer ones ignore it.
    	mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceView.getHolder().addCallback(this);
    	mVideoIconImgView = (CircleProgressBar)findViewById(R.id.video_icon_img_progress);
    	mVideoIconImgView.setMax(100);
    	mVideoIconImgView.setProgress(0);
    	mDescTextView = (TextView)findViewById(R.id.ptm_problem_getlocation_layout);
    	initPlayer();
    	mTopLay.setOnClickListener(this);
	}

// 视屏播放
    private void initPlayer() {
		// Creates the player only when none exists, so calls from initView, attach and
		// surfaceChanged share one instance; every listener is this view.
		if(mMediaPlayer == null) {
	        mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnErrorListener(this);
			mSurfaceView.setBackgroundColor(mContext.getResources().getColor(R.color.AppBK));
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.setOnVideoSizeChangedListener(this);
		}
	}
    
    public void setAutoLoopPlay(boolean isAutoLoop) {
		this.mIsAutoLoop = isAutoLoop;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.ptm_surface_top_lay:
				// With setIsCanTouch(true) a tap opens the full-screen activity; otherwise it goes
				// to the touch listener when one is set.
				if(mTouchable){
					goPreviewVideoActivity();
				}
				else if(mTouchListener != null){
					mTouchListener.onTouch();
				}
				
				break;
		}
	}
	
	private void goPreviewVideoActivity(){
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) // 当视频在播放时，则停止
		{
			mMediaPlayer.stop();
			mVideoIconImgView.setVisibility(View.GONE);
			mPicImgView.setVisibility(View.VISIBLE);
			mSurfaceView.setVisibility(View.GONE);
			mVideoIconImg.setVisibility(View.VISIBLE);
		}
		Intent i = new Intent(mContext, ShowVideoActivity.class);
		i.putExtra("data", mLocalUrl);
		mContext.startActivity(i);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.d("play", "onError:" + what);
		mVideoIconImgView.setVisibility(View.GONE);
		mPicImgView.setVisibility(View.VISIBLE);
		mSurfaceView.setVisibility(View.GONE);
		mVideoIconImg.setVisibility(View.VISIBLE);
		// Returning true marks the error handled, so MediaPlayer does not call onCompletion after
		// it.
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("onCompletion", "onCompletion");
		Log.d("play", "complete");
		if(mIsAutoLoop)
		{
		    try
		    {
			// After completion the player must return to the idle state through reset before
			// setDataSource is allowed again.
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(mLocalUrl);
			mMediaPlayer.prepareAsync();
		    }
		    catch(IOException e)
		    {
			e.printStackTrace();
		    }
		}
		else
		{
			mVideoIconImgView.setVisibility(View.GONE);
			mPicImgView.setVisibility(View.VISIBLE);
			mSurfaceView.setVisibility(View.GONE);
			mVideoIconImg.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		initPlayer();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(mMediaPlayer != null) {
			// Release frees the native player; clearing the field makes initPlayer build a new one
			// when the view is attached again.
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		mIsPause = false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d("onPrepared", "onPrepared");
		mVideoIconImgView.setVisibility(View.GONE);
		mPicImgView.setVisibility(View.GONE);
		mSurfaceView.setVisibility(View.VISIBLE);
		mVideoIconImg.setVisibility(View.GONE);
		mp.start();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onVideoSizeChanged(MediaPlayer arg0, int width, int height) {
		// Sizes the surface to the view width at the video's aspect ratio, with a top margin that
		// puts its bottom edge at three quarters of the width: view width 720 and video 640x480
		// give height 540 and margin 0, video 1280x720 gives height 405 and margin 540-405=135.
		// Zero sizes, reported while the size is unknown, are skipped.
		if(width > 0 && height > 0) {
			RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
			int topLayWidth = getWidth();
			int topLayHeight = topLayWidth*height/width; 
			int topLayTopPadding = -topLayHeight + 3*topLayWidth/4;
			para.width = topLayWidth;
			para.height = topLayHeight;
			para.setMargins(0, topLayTopPadding, 0, 0);
			mSurfaceView.setLayoutParams(para);
			
			mSurfaceView.getHolder().setFixedSize(width, height);
			Log.d("onVideoSizeChange", "width:" + width + "---height:" + height);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	// 以下代码为SurfaceHolder.Callback实现
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Each surface change resets the player and prepares mLocalUrl again, so playback restarts
		// from the beginning once onPrepared starts it.
		holder.setFixedSize(width, height);
		
		initPlayer();
		if(mMediaPlayer != null) {
			mMediaPlayer.setDisplay(holder);
			try {
				mMediaPlayer.reset();
				mMediaPlayer.setDataSource(mLocalUrl);
				mMediaPlayer.prepareAsync();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// Stops output to the surface being destroyed; the player itself is kept until detach.
		if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
			mMediaPlayer.stop();
		}
	}
	
	
	// 以下代码为player操作
	public void startPlay() {
		// Needs a non-empty path; reset first lets this run from any player state.
		if(mMediaPlayer != null && !TextUtils.isEmpty(mLocalUrl)) {
			try {
				mMediaPlayer.reset();
				mMediaPlayer.setDataSource(mLocalUrl);
				mMediaPlayer.prepareAsync();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * prepareAsync is valid only in the initialized or stopped state. After pause() the player
	 * is started again instead.
	 */
	public void resume() {
		if(mMediaPlayer != null) {
			if(mIsPause) {
				mIsPause = false;
				mMediaPlayer.start();
			} else {
				mMediaPlayer.prepareAsync();
			}
		}
	}
	
	public void pause() {
		if(mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			mIsPause = true;
		}
	}
	
	public void stop(){
		if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
			mMediaPlayer.stop();
		}
	}
	
	public void handlePlayOnClick() {
		// Only makes the surface visible when the file exists; the surface is then created and the
		// resulting surfaceChanged call prepares and plays mLocalUrl.
		File file = new File(mLocalUrl);
		if (file.exists())
		{
			
			mSurfaceView.setVisibility(View.VISIBLE);
		}
	}
	
	private surfaceViewTouchListener mTouchListener;
	public void setTouchListener(surfaceViewTouchListener touchListener) {
		this.mTouchListener = touchListener;
	}
	
	private boolean mTouchable = false;
	public void setIsCanTouch(boolean paramBoolean){
		this.mTouchable = paramBoolean;
	}

	public boolean isPlaying() {
		return mMediaPlayer!=null?mMediaPlayer.isPlaying():false;
	}
	
	public void setTopOffset(int off) {
		mTopOffSet  = off;
	}

	public interface surfaceViewTouchListener
	{
		void onTouch();
	}
}
