/*
 * Shows a topic video as a thumbnail that plays inline when tapped, first downloading the file to
 * a local cache when it is not there yet. A tap on the top layout goes to handlePlayOnClick. That
 * either starts an xUtils download, finished by VideoDownloadCallback, or resets the single
 * MediaPlayer and prepares it asynchronously. onPrepared swaps the picture for the surface and
 * starts playback; completion, an error or loss of the surface swap back. The player is created in
 * initView, released on detach and recreated on reattach, so it can be null in between.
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

import com.lidroid.xutils.HttpUtils;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ShowVideoActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.defineview.record.CircleProgressBar;
import talmero.baobaowd.util.Utils;

import java.io.File;
import java.io.IOException;

/**
 * Acts as its own listener for player events, surface lifecycle and clicks, so every playback
 * state change passes through the methods below.
 */
public class TopicMediaView2
        extends LinearLayout
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, View.OnClickListener {
    private Context mContext;

    /**
     * Null after onDetachedFromWindow until the view is attached again.
     */
    MediaPlayer mMediaPlayer;
    public SurfaceView mSurfaceView;
    public TextView mDescTextView;
    /**
     * Remote source of the download; empty until a caller sets it.
     */
    public String mPlayUrl = "";
    /**
     * Path of the cached file. Whether it exists decides between playing and downloading on a tap,
     * and it is also the download target.
     */
    public String mLocalUrl = "";
    public ImageView mPicImgView;
    public RelativeLayout mTopLay;
    public ImageView mVideoIconImg;
    public CircleProgressBar mVideoIconImgView;
    /**
     * True only after pause() actually paused a playing player. resume() uses it to choose start()
     * over prepareAsync().
     */
    public boolean mIsPause = false;
    int mWidth = 0;
    private boolean mIsAutoLoop = true;
    private boolean mTouchable = false;
    /**
     * While true, handlePlayOnClick ignores every tap.
     */
    boolean mIsDownLoading = false;

    public TopicMediaView2(final Context ctx) {
        super(ctx);
        initView(ctx);
    }

    public TopicMediaView2(final Context ctx, AttributeSet attrs) {

        super(ctx, attrs);
        initView(ctx);
    }

    private void goPreviewVideoActivity() {
        Intent intent = new Intent(mContext, ShowVideoActivity.class);
        intent.putExtra("data", mLocalUrl);
        mContext.startActivity(intent);
    }

    private void initView(final Context ctx) {
        this.mContext = ctx;
        // Inflates into this view itself, so the children found below belong to this layout.
        LayoutInflater.from(mContext).inflate(R.layout.topic_media_item, this, true);

        mTopLay = (RelativeLayout) findViewById(R.id.top_lay);
        mVideoIconImg = (ImageView) findViewById(R.id.video_icon);
        mPicImgView = (ImageView) findViewById(R.id.media_pic);
        mSurfaceView = (SurfaceView) findViewById(R.id.surface);
        // MediaPlayer output needed push buffers on older Android releases; newer releases ignore
        // this setting.
        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceView.getHolder().addCallback(this);
        mVideoIconImgView = (CircleProgressBar) findViewById(R.id.video_icon_output);
        // The progress ring counts out of 100.
        mVideoIconImgView.setMax(100);
        mVideoIconImgView.setProgress(0);
        mDescTextView = (TextView) findViewById(R.id.desc_tv);
        mSurfaceView.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        initPlayer();
        // Only the top layout is clickable, and onClick routes it to handlePlayOnClick.
        mTopLay.setOnClickListener(this);
    }

    /** One player while the view is attached; it is reused through reset() for every play. */
    private void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
    }

    /**
     * Tapping while a download is running, or once the player is released, does nothing. With a
     * cached file, the tap toggles between stop and play; without one, it starts the download and
     * shows the progress ring.
     */
    public void handlePlayOnClick() {
        if (!mIsDownLoading && mMediaPlayer != null) {
            File f = new File(mLocalUrl);
            if (f.exists()) {
                mSurfaceView.setVisibility(VISIBLE);
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mVideoIconImgView.setVisibility(View.GONE);
                    mPicImgView.setVisibility(View.VISIBLE);
                    mSurfaceView.setVisibility(View.GONE);
                    mVideoIconImg.setVisibility(View.VISIBLE);
                } else {
                    try {
                        // reset() returns the player to the idle state, so setDataSource is legal
                        // whatever state the previous playback left it in.
                        mMediaPlayer.reset();
                        mMediaPlayer.setDataSource(mLocalUrl);
                        // This call returns at once; playback starts later in onPrepared.
                        mMediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {

                mVideoIconImgView.setVisibility(View.VISIBLE);
                mVideoIconImgView.setProgress(0);
                mPicImgView.setVisibility(View.VISIBLE);
                mSurfaceView.setVisibility(View.GONE);
                mVideoIconImg.setVisibility(View.GONE);
                File file = new File(BaoBaoWDApplication.mVideoCachePath);
                // Before each new download, the whole cache directory is deleted once it holds 30
                // MB (31,457,280 bytes). The cache is bounded as a whole, not per file.
                if (Utils.getDirSize(file) >= 30 * 1024 * 1024) {
                    Utils.RecursionDeleteFile(file);
                }
                // Set before the request starts, so a second tap during the download is ignored.
                mIsDownLoading = true;

                // xUtils  异步http请求
                new HttpUtils().download(mPlayUrl, mLocalUrl, new VideoDownloadCallback(TopicMediaView2.this));
            }
        }
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
        // The player is recreated only if a detach released it. mIsPause is cleared because the
        // new player has no paused playback.
        if (mMediaPlayer == null) {
            initPlayer();
            mIsPause = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_lay:

                handlePlayOnClick();

                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        Log.d("onCompletion", "onCompletion");
        android.util.Log.d("play", "complete");
        // Restores the thumbnail state: picture and play icon shown, surface and progress ring
        // hidden. onError and surfaceDestroyed set the same four views the same way.
        mVideoIconImgView.setVisibility(View.GONE);
        mPicImgView.setVisibility(View.VISIBLE);
        mSurfaceView.setVisibility(View.GONE);
        mVideoIconImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMediaPlayer != null) {
            // Frees the player's native resources. Nulling the field makes the guarded methods
            // skip the player until reattach.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        android.util.Log.d("play", "onError:" + what);
        mVideoIconImgView.setVisibility(View.GONE);
        mPicImgView.setVisibility(View.VISIBLE);
        mSurfaceView.setVisibility(View.GONE);
        mVideoIconImg.setVisibility(View.VISIBLE);
        // Returning false tells MediaPlayer the error was not handled, so the platform also calls
        // onCompletion.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("onPrepared", "onPrepared");
        mVideoIconImgView.setVisibility(View.GONE);
        mPicImgView.setVisibility(View.GONE);
        mSurfaceView.setVisibility(View.VISIBLE);
        mVideoIconImg.setVisibility(View.GONE);
        // Starting is deferred to here because prepareAsync returns before the player is ready.
        mp.start();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A width or height of 0 means the size is not known yet, so those callbacks are skipped.
        if (width > 0 && height > 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
            int realWidth = this.getWidth();
            // Fits the surface to the view's width at the video's aspect ratio. A view 720 wide
            // showing a 640x480 video gets height 540.
            int realHeight = (realWidth * height) / width;
            lp.width = realWidth;
            lp.height = realHeight;
            // The top margin is the height of a 4:3 box at this width minus the video height,
            // which puts the video's bottom edge at the box's bottom. At width 720, a 16:9 video
            // of height 405 gets 540 - 405 = 135, and a taller video gets a negative margin.
            int scalePic = -realHeight + (realWidth * 3) / 4;
            lp.setMargins(0, scalePic, 0, 0);
            mSurfaceView.setLayoutParams(lp);
            // Keeps the buffer at the video's native resolution; the layout params handle the
            // on-screen scaling.
            mSurfaceView.getHolder().setFixedSize(width, height);
            Log.d("onVideoSizeChange", "width:" + width + "---height:" + height);
        }

    }

    public void pause() {
        // Pauses only while playing, so mIsPause marks real paused playback.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mIsPause = true;
        }
    }

    /**
     * Restarts a player paused through pause(); otherwise only valid when the player is stopped and
     * still has a data source, as prepareAsync in any other state throws IllegalStateException.
     */
    public void resume() {
        if (mMediaPlayer != null) {
            if (mIsPause) {
                mIsPause = false;
                mMediaPlayer.start();
            } else {
                mMediaPlayer.prepareAsync();
            }
        }
    }

    public void setAutoLoopPlay(boolean isAuto) {
        mIsAutoLoop = isAuto;
    }

    public void setIsCanTouch(boolean can) {
        mTouchable = can;
    }

    public void startPlay() {
        // Skips when no cache path is set. Unlike handlePlayOnClick, it checks neither that the
        // file exists nor whether a download is running.
        if (mMediaPlayer != null && !TextUtils.isEmpty(mLocalUrl)) {
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(mLocalUrl);
                mMediaPlayer.prepareAsync();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    public void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int i, int j, int k) {
        // Fits the buffer to the reported surface size and attaches the player's output to the
        // holder each time the surface changes.
        holder.setFixedSize(j, k);
        mMediaPlayer.setDisplay(holder);

    }

    /**
     * Left empty because surfaceChanged, which the platform calls at least once after creation,
     * attaches the display.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Playback cannot continue without a surface, so it is stopped and the thumbnail restored;
        // a paused player is left as it is.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mVideoIconImgView.setVisibility(View.GONE);
            mPicImgView.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.GONE);
            mVideoIconImg.setVisibility(View.VISIBLE);
        }
    }
}
