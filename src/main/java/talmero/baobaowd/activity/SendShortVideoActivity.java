/*
 * Lets the user preview a recorded short video and publish it with a text. onCreate keeps the
 * screen on, then initViews wires the views and initData copies the intent's UploadIntentData into
 * a new UploadData. onAttachedToWindow builds and saves a cropped thumbnail, and onResume
 * schedules playback one second later. Tapping send runs handleSendMsg, which checks the text,
 * fills title, content and a one-item step list, and passes them with the saved thumbnail path to
 * UploadAttachmentHelper. mUploadData and mThunmLocalPath carry state between these steps, so a
 * send depends on both having been set earlier.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.media.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.TopicMediaView;
import talmero.baobaowd.defineview.record.UploadData;
import talmero.baobaowd.defineview.record.UploadIntentData;
import talmero.baobaowd.entity.StepItem;
import talmero.baobaowd.entity.YoYoFileType;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.FileUtils;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布short video页面
 */
public class SendShortVideoActivity extends Activity implements View.OnClickListener {
    // 发送按钮
    TextView mSendImg;
    // 标题最大长度
    public static final int mTitleMaxLength = 38;
    // 话题内容长度
    public static final int mContentMaxLength = 10000;
    // 视频路径
    private String mVideoPath = "";
    // 是否正在播放
    private boolean mIsPlaying = false;

    private final static int TAKE_PICTURE = 2 * 1024 * 1024;
    // 标题栏
    private TextView mPageTitleTV;
    private ImageView mBackImg;
    private InputMethodManager inputMethodManager;
    private EditText mContextEdit;

    private UploadIntentData mUploadIntentData;
    Dialog mProgressDialog;

    UploadData mUploadData;
    // 手机拍摄的视频,水印预览
    TopicMediaView mVideoView;
    // 预览图
    private String mThunmLocalPath;

    /**
     * 初始化视图
     */
    public void initViews() {
        mPageTitleTV = (TextView) findViewById(R.id.activity_title);
        mBackImg = (ImageView) findViewById(R.id.back_btn);
        mSendImg = (TextView) findViewById(R.id.send_img);

        mContextEdit = (EditText) findViewById(R.id.message_context_et);
        // 视频预览
        mVideoView = (TopicMediaView) findViewById(R.id.media_topic);
        // 循环播放
        mVideoView.setAutoLoopPlay(true);
        mVideoView.setIsCanTouch(true);
        // The preview surface is painted black so nothing else shows behind it before the first
        // frame is drawn.
        mVideoView.mSurfaceView.setBackgroundColor(getResources().getColor(R.color.color_000));


        mBackImg.setOnClickListener(this);
        mSendImg.setOnClickListener(this);
    }

    /**
     * 退出界面
     */
    private void handleBack() {

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Without a "data" extra, mUploadData stays null and onAttachedToWindow skips the
        // thumbnail step.
        mUploadIntentData = (UploadIntentData) getIntent().getSerializableExtra("data");
        if (null != mUploadIntentData) {
            mUploadData = new UploadData();
            // 视频
            mVideoPath = mUploadIntentData.mVideoPath;
            // The preview view gets the same path that handleSendMsg later puts into the upload
            // step.
            mVideoView.mLocalUrl = mVideoPath;

            // 宝宝的生日、宝宝的状态上传
            mUploadData.mBabyBirthday = mUploadIntentData.mBabyBirthday;
            mUploadData.mBBStatus = mUploadIntentData.mBBStatus;

            // 版块 id
            mUploadData.mBoardId = mUploadIntentData.mBoardId;
            mUploadData.mCity = mUploadIntentData.mCity;
            mUploadData.mContentString = mUploadIntentData.mContentString;
            mUploadData.mTitle = mUploadIntentData.mTitle;
            // The uploader is taken from the logged-in user at setup, not from the intent.
            mUploadData.mUser = UserHelper.getUser();
        }
    }
    private void handlePlayOrPauseVideo() {
        if (mIsPlaying) {
            mVideoView.resume();
        } else {
            mVideoView.startPlay();
        }
    }
    /**
     * 发送请求
     */
    final void handleSendMsg() {
        // 检测网络
        if (NetworkStatus.getNetWorkStatus(SendShortVideoActivity.this) > 0) {
            // 不能少于6个字
            if (mContextEdit.getText().toString().length() < 6) {
                // A text under six characters only shows a message; no upload state is changed and
                // the send button stays enabled.
                Toast.makeText(this, getString(R.string.content_very_little), Toast.LENGTH_SHORT).show();
            } else {
                List<StepItem> mDetailList = new ArrayList<>();
                StepItem mIconItem = new StepItem();
                mIconItem.mType = YoYoFileType.Video;
                mIconItem.mImagePath = mVideoPath;
                // The title is the first 20 characters of the text, while mContentString keeps all
                // of it: a 25-character text gives a 20-character title and a 25-character
                // content. Shorter texts are used whole for both.
                String str = mContextEdit.getText().toString();
                if (str.length() > 20) {
                    str = str.substring(0, 20);
                }
                mUploadData.mContentString = mContextEdit.getText().toString();
                mUploadData.mTitle = str;
                mDetailList.add(mIconItem);
                // The step list holds exactly one item, the video at mVideoPath.
                mUploadData.mStepItemList = mDetailList;
                // The button is disabled before the asynchronous upload starts, so a second tap
                // cannot send the same post twice. This method re-enables it only in the
                // no-network branch.
                mSendImg.setEnabled(false);
                mProgressDialog = DialogHelper.showProgressDialog(this, getResources().getString(R.string.is_sending));

                // 异步上传数据
                UploadAttachmentHelper helper = new UploadAttachmentHelper(this, true, mUploadData.mStepItemList);
                // mThunmLocalPath is the thumbnail file saved in onAttachedToWindow; it is sent
                // together with the step list given to the helper.
                helper.uploadVideo(mThunmLocalPath, new SendShortVideoUploadListener(this));
            }
        } else {// 没有网络
            // With no network, nothing is built or uploaded; the user is told and the button is
            // left enabled.
            mSendImg.setEnabled(true);
            Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 保存微博草稿
     */
    private void saveDrafts() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and finishes the activity directly; returning true skips the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Only the send and back views register this listener in initViews; other ids fall
        // through.
        int viewId = view.getId();
        switch (viewId) {
            case R.id.send_img:// 发送
                handleSendMsg();
                break;
            case R.id.back_btn:
                handleBack();
                break;
            default:
                break;
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 屏幕常量
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before initViews, because initViews looks up every view by id.
        setContentView(R.layout.send_shortvideo_activity);
        initViews();
        // initData runs after initViews because it writes mVideoView.mLocalUrl.
        initData();
    }

    @Override
    protected void onDestroy() {
        // 删除录制时产生的临时文件
        FileUtils.deleteDir();
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        // Playback is started through a runnable posted one second after resume instead of being
        // started directly.
        mVideoView.postDelayed(new SendShortVideoPlayRunnable(this), 1000);
        super.onResume();
    }

    @Override
    public void onAttachedToWindow() {
        if(mUploadData != null) {
            // The thumbnail is taken from the video file, cropped, saved as an image file, and
            // shown in the view's picture through a file-scheme URI. This only runs when initData
            // created mUploadData.
            Bitmap oldBitmap = BitmapUtils.createVideoThumbnail(mVideoPath);
            Bitmap bitmap = cropImage(oldBitmap);
            mThunmLocalPath = AttachmentHelper.saveImg(bitmap);
            ImageLoader.getInstance().displayImage(Scheme.FILE.wrap(mThunmLocalPath), mVideoView.mPicImgView);
        }


        super.onAttachedToWindow();
    }

    public Bitmap cropImage(Bitmap bitmap) {
        int w = bitmap.getWidth();   // 得到图片的宽，高
        int h = bitmap.getHeight();
        int retX = 0;
        // The crop is w wide and w*3/4 high, starting at y = w*4/3 - w*3/4. For w = 720 that gives
        // retY = 960 - 540 = 420 and a height of 540; a bitmap shorter than 960 pixels is cropped
        // from its bottom part instead.
        int retY = w * 4 / 3 - w * 3 / 4;

        int nw = w;
        int nh = w * 3 / 4;
        // When the crop would run past the bottom, its height is capped at the bitmap height and
        // its start is moved up so it ends at the last row. For w = 720 and h = 800: 420 + 540 >
        // 800, so nh stays 540 and retY becomes 260.
        if (retY + nh > h) {
            nh = Math.min(nh, h);
            retY = h - nh;
        }

        // A null matrix and no filtering copy the chosen rectangle as it is, without scaling.
        return Bitmap.createBitmap(bitmap, retX, retY, nw, nh, null, false);
    }

    public String getString(String s) {
        String path = null;
        if (s == null)
            return "";
        for (int i = s.length() - 1; i > 0; i++) {
            s.charAt(i);
        }
        return path;
    }

    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    }
}
