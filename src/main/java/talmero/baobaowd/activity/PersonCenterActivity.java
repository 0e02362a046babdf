/*
 * Shows a profile page either for the signed-in user or for another user passed in the "user"
 * intent extra, and picks between the two layouts by comparing uids. initData finds the views,
 * attaches click listeners, picks the user, renders it through initializeUser and, when the
 * network status is positive, starts OtherUserLoadThread to fetch fresh data. On the own profile a
 * ReplyReceiver is registered for "refresh" broadcasts and writes to mUser, mOtherUser and
 * mUserGoldTv directly, which is why those fields are package-private; onDestroy unregisters it.
 * Changing the background runs from showChangeUserbgDialog through camera or gallery and a crop
 * screen into onActivityResult, which shows and uploads the cropped file.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.ReportPopup;
import talmero.baobaowd.fragment.ArticleFavsClickListener;
import talmero.baobaowd.fragment.QuestionFavsClickListener;
import talmero.baobaowd.fragment.TopicFavsClickListener;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.CameraGalleryHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

/**
 * 
 * @Description: 个人中心页
 */
public class PersonCenterActivity extends BaseActivity
{
    private ImageView            mUserAvatarIv;
    
    private TextView             mUsernameTv;
    
    /**
     * Package-private because ReplyReceiver rewrites its text when a coin refresh arrives.
     */
    TextView                     mUserGoldTv;
    
    private TextView             mYcoinTv;
    
    private TextView             mEditInfoTv;
    
    private Button               mActivityBackBt;
    
    private TextView             mTitleTv;
    
    private ImageView            mAdviserIv;
    
    private TextView             mAddressTv;
    
    private ImageView            mLevelIv;
    
    private TextView             mStatusTv;
    
    private RelativeLayout       mFansCountLayout;
    
    private RelativeLayout       mAttentionCountLayout;
    
    private TextView             mFansCountTv;
    
    private LinearLayout         mMedalLayout;
    
    private TextView             mAttentionCountTv;
    
    TextView                     mAttentionTv;
    
    private ImageView            mLetterIv;
    
    private ImageView            mSettingIv;
    
    private ImageView            mPcbgIv;
    
    private ImageView            mReportIv;
    
    LinearLayout                 mTotalLayout;
    
    Dialog                       mProgressDialog;
    
    private RelativeLayout       mMyTopicLayout;
    
    private RelativeLayout       mMyTopicReplyLayout;
    
    private RelativeLayout       mMyQuestionLayout;
    
    private RelativeLayout       mMyRelayLayout;
    
    private RelativeLayout       mMyEditLayout;
    
    private RelativeLayout       mQuestionFavLayout;
    
    private RelativeLayout       mTopicFavLayout;
    
    private RelativeLayout       mArticleFavLayout;
    
    private RelativeLayout       mYcoinLayout;// 宝币
    
    private RelativeLayout       mTixianLayout;
    
    private RelativeLayout       mMyOrderLayout;
    
    private LinearLayout         mMyrebateLayout;
    
    private LinearLayout         mNameLayout;
    
    private RelativeLayout       mOtherLetterLayout;// 其他用户页的私信入口
    
    /**
     * Path of the camera capture; onActivityResult starts cropping for request 3 only when this is
     * non-null.
     */
    String                       mTempImgPath;
    
    /**
     * Cropped background file returned under "ImgFilePath"; it is decoded into mUserBgBitmap and
     * passed to the upload thread.
     */
    String                       mUserBgFilePath;
    
    Bitmap                       mUserBgBitmap;
    
    ReportPopup                  mReportPopup;
    
    /**
     * Signed-in user from UserHelper.getUser; its uid and token are used for the background
     * upload, and ReplyReceiver replaces it on refresh.
     */
    User                         mUser;
    
    /**
     * User whose profile is displayed; on the own profile it is replaced by the same object as
     * mUser.
     */
    User                         mOtherUser;
    
    /**
     * Created and registered at most once by setReceiver; it is non-null only while registered,
     * until onDestroy clears it.
     */
    private ReplyReceiver        mReplyReceiver;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.activity_person_center);
    }
    
    /**
     * 初始化用户
     * 
     * @param user
     */
    final void initializeUser(User user)
    {
        // 关注状态
        if (user.getFollowStatus() == null || user.getFollowStatus() == 0)
        {
            // Follow status null or 0 shows the plain follow label unselected; 1 shows the
            // already-followed label and 2 the correlative label, both selected. Any other value
            // leaves the previous text and state untouched.
            mAttentionTv.setText(getString(R.string.my_attention_tv));
            mAttentionTv.setSelected(false);
            
        }
        else if (user.getFollowStatus() == 1)
        {
            mAttentionTv.setText(getString(R.string.have_my_attention_tv));
            mAttentionTv.setSelected(true);
        }
        else if (user.getFollowStatus() == 2)
        {
            mAttentionTv.setText(getString(R.string.correlative_attention_tv));
            mAttentionTv.setSelected(true);
        }
        
        // Counts and coin totals are shown as plain numbers through string concatenation;
        // ReplyReceiver later rewrites the gold text with a suffix.
        mFansCountTv.setText(user.getFansCount() + "");
        mAttentionCountTv.setText(user.getAttentionCount() + "");
        
        // Stores the user through UserHelper only if no entry exists yet, so repeated renders such
        // as receiver refreshes do not add it again.
        if (!UserHelper.isExist(this, user))
        {
            UserHelper.addUser(this, user);
        }
        
        mUsernameTv.setText(user.getNickname());
        
        Long uid = user.getUid();
        // Uids from 10000 up to but excluding 20000 get a green name: 15000 turns green, while
        // 20000 keeps whatever color the view already has.
        if (uid >= 10000 && uid < 20000)
        {
            mUsernameTv.setTextColor(getResources().getColor(R.color.green));
        }
        
        mUserGoldTv.setText(user.getCoins() + "");
        mYcoinTv.setText(user.getYcoins() + "");
        
        // The adviser badge shows only when the flag is exactly 1; null or any other value hides
        // it.
        if (user.getIsCounsellor() != null && 1 == user.getIsCounsellor())
        {
            mAdviserIv.setVisibility(View.VISIBLE);
        }
        else
        {
            mAdviserIv.setVisibility(View.GONE);
        }
        
        // 城市
        UserHelper.setAddressTv(user.getCity(), mAddressTv);
        
        // 等级
        UserHelper.setLevImg(user.getLevel(), mLevelIv);
        
        // 状态
        UserHelper.setPersonalCenterStatusTv(user.getBabyBirthday(),
                user.getBabyGender(), this, mStatusTv);
        
        // 头像
        UserHelper.showUserAvatar(this,user,mUserAvatarIv);
        // 背景
        UserHelper.showUserBg( this, user,mPcbgIv);
        
        // 勋章
        BitmapLoader.setMedalLayout(this, mMedalLayout, user.getMedalIdList());
        
    }
    
    /**
     * The null check makes repeated calls register a single receiver for the "refresh" action.
     * Passing Manifest.permission.BROADCAST as the broadcast permission means only senders holding
     * that permission are delivered. Failures are logged instead of thrown.
     */
    private void setReceiver()
    {
    	try
    	{
	        if (mReplyReceiver == null)
	        {
	            mReplyReceiver = new ReplyReceiver(this);
	            registerReceiver(mReplyReceiver, new IntentFilter("refresh"), Manifest.permission.BROADCAST, null);
	        }
    	}
    	catch(Exception ex)
		{
			LogFile.SaveExceptionLog(ex);
		}
    }
    
    /**
     * Pops up a chooser for a new background with camera, gallery and cancel entries; each
     * listener gets both the activity and the dialog.
     */
    final void showChangeUserbgDialog()
    {
        // 弹出对话框，选择相机或相册
        View subView = getLayoutInflater().inflate(
                R.layout.template_for_report_or_upload_img, null);
        
        // Uses the progress_dialog style with the report/upload template layout, whose title is
        // replaced below.
        final Dialog dialog = new Dialog(this, R.style.progress_dialog);
        dialog.setContentView(subView);
        dialog.show();
        
        TextView contentTv = (TextView) subView
                .findViewById(R.id.dialog_title_tv);
        contentTv.setText(getString(R.string.please_choose_user_bg));
        RelativeLayout camera = (RelativeLayout) subView
                .findViewById(R.id.choose_camera_layout);
        RelativeLayout photo = (RelativeLayout) subView
                .findViewById(R.id.choose_photo_layout);
        Button cancel = (Button) subView.findViewById(R.id.cancel_bt);
        
        camera.setOnClickListener(new ChangeBgCameraClickListener(this, dialog));
        photo.setOnClickListener(new ChangeBgGalleryClickListener(this, dialog));
        cancel.setOnClickListener(new ChangeBgCancelClickListener(this, dialog));
    }
    
    /**
     * Finds all views and wires listeners before any user is rendered, since initializeUser and
     * the visibility switch below write into the views found here.
     */
    @Override
    public void initData()
    {
        mTitleTv = (TextView) findViewById(R.id.activity_title_tv);
        mSettingIv = (ImageView) findViewById(R.id.setting_iv);
        mTotalLayout = (LinearLayout) findViewById(R.id.total_layout);

        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mActivityBackBt.setVisibility(View.VISIBLE);
        mActivityBackBt.setOnClickListener(new PersonCenterBackClickListener(this));

        //用户基本信息
        mAttentionTv= (TextView) findViewById(R.id.attention_tv);
        mLetterIv= (ImageView) findViewById(R.id.user_letter_iv);
        mReportIv = (ImageView) findViewById(R.id.report_iv);
        mPcbgIv= (ImageView) findViewById(R.id.other_person_pcbg) ;
        
        //顶部个人中心
        mMyTopicLayout= (RelativeLayout) findViewById(R.id.my_topic_layout) ;
        mMyTopicReplyLayout= (RelativeLayout) findViewById(R.id.my_topic_reply_layout) ;
        mMyQuestionLayout= (RelativeLayout) findViewById(R.id.my_question_layout);
        mMyRelayLayout= (RelativeLayout) findViewById(R.id.my_replay_layout) ;
        mOtherLetterLayout= (RelativeLayout) findViewById(R.id.other_letter_layout) ;
        mMyEditLayout= (RelativeLayout) findViewById(R.id.my_edit_layout) ;
        mQuestionFavLayout =(RelativeLayout) findViewById(R.id.question_fav_layout);
        mTopicFavLayout=(RelativeLayout) findViewById(R.id.topic_fav_layout) ;
        mArticleFavLayout=(RelativeLayout) findViewById(R.id.article_fav_layout) ;
        //宝币，订单及提现
        mYcoinLayout= (RelativeLayout) findViewById(R.id.pctiaojin_layout);// 宝币
        mTixianLayout= (RelativeLayout) findViewById(R.id.pctixian_layout);
        mMyOrderLayout= (RelativeLayout) findViewById(R.id.my_order_layout) ;
        mMyrebateLayout= (LinearLayout) findViewById(R.id.my_rebate_layout) ;
        
        //个人信息
        mStatusTv= (TextView) findViewById(R.id.status_tv);
        mLevelIv= (ImageView) findViewById(R.id.level_iv);
        mNameLayout= (LinearLayout) findViewById(R.id.name_layout); 
        
        mFansCountTv= (TextView) findViewById(R.id.fans_count_tv);
        mAttentionCountTv= (TextView) findViewById(R.id.attention_count_tv);
        mFansCountLayout= (RelativeLayout) findViewById(R.id.fans_count_layout) ;
        mAttentionCountLayout= (RelativeLayout) findViewById(R.id.attention_count_layout);
        
        mUsernameTv= (TextView) findViewById(R.id.username_tv);
        mUserGoldTv= (TextView) findViewById(R.id.user_gold_tv);
        mYcoinTv= (TextView) findViewById(R.id.ycoin_tv);
        mUserAvatarIv= (ImageView) findViewById(R.id.personcenter_user_avatar);
        mUserAvatarIv= (ImageView) findViewById(R.id.personcenter_user_avatar) ;
        mEditInfoTv=(TextView) findViewById(R.id.pcedituserinfo_tv);
        
        mAddressTv= (TextView) findViewById(R.id.address_tv);
        mMedalLayout=(LinearLayout) findViewById(R.id.pcmedal_layout);
        mAdviserIv=(ImageView) findViewById(R.id.adviser_iv);
        
        //点击事件
        mPcbgIv.setOnClickListener(new UserBgClickListener(this));
        // Listeners wired here act on both own and other profiles; those meant only for the own
        // profile are attached further down.
        mAttentionTv.setOnClickListener(new AttentionClickListener(this));
        mLetterIv.setOnClickListener(new PersonCenterLetterClickListener(this));
        mFansCountLayout.setOnClickListener(new FansCountClickListener(this));
        mAttentionCountLayout.setOnClickListener(new AttentionCountClickListener(this));
        mNameLayout.setOnClickListener(new NameLayoutClickListener(this));
        mSettingIv.setOnClickListener(new SettingClickListener(this));
        mMyTopicLayout.setOnClickListener(new MyTopicClickListener(this));
        mMyTopicReplyLayout.setOnClickListener(new MyTopicReplyClickListener(this));
        mMyQuestionLayout.setOnClickListener(new MyQuestionClickListener(this));
        mMyRelayLayout.setOnClickListener(new MyRelayClickListener(this));
        mQuestionFavLayout.setOnClickListener(new QuestionFavsClickListener(this));
        mTopicFavLayout.setOnClickListener(new TopicFavsClickListener(this));
        mArticleFavLayout.setOnClickListener(new ArticleFavsClickListener(this));
        mReportIv.setOnClickListener(new ReportClickListener(this));
        
        // The current user is read first because the intent user is compared against its uid.
        mUser = UserHelper.getUser();
        
        // 获取用户
        if (getIntent() != null)
        {
            if (getIntent().getParcelableExtra("user") != null)
            {
                mOtherUser = (User) getIntent().getParcelableExtra("user");
                
                // When the passed user has the signed-in uid, mOtherUser is swapped for mUser and
                // the refresh receiver is registered; otherwise the title switches to the
                // other-user text.
                if (mOtherUser.getUid().equals(mUser.getUid()))
                {
                    mOtherUser = mUser;
                    // Registering only here means refresh broadcasts reach this screen only while
                    // it shows the signed-in user.
                    setReceiver();
                }
                else {
                    mTitleTv.setText(getString(R.string.other_user_center_tv));
                }
            }
        }
        
        // 显示初始数据
        initializeUser(mOtherUser);
        
        // 自己的个人中心显示设置按钮、编辑个人信息及返利入口；其他用户页显示举报及私信
        if (mUser.getUid().equals(mOtherUser.getUid()))
        {
            // Own profile: hides report and private letter, and shows the settings, edit and
            // rebate entries. Only this branch attaches the listeners for coins, editing, orders
            // and withdrawal.
            mReportIv.setVisibility(View.GONE);
            mSettingIv.setVisibility(View.VISIBLE);
            mOtherLetterLayout.setVisibility(View.GONE);
            mMyEditLayout.setVisibility(View.VISIBLE);
            mMyrebateLayout.setVisibility(View.VISIBLE);
            mUserGoldTv.setOnClickListener(new UserGoldClickListener(this));
            // 编辑个人信息
            mEditInfoTv.setOnClickListener(new EditInfoClickListener(this));
            mMyOrderLayout.setOnClickListener(new MyOrderClickListener(this));
            
            mTixianLayout.setOnClickListener(new TixianClickListener(this));
        }
        else
        {
            // Another user's profile: shows report and private letter and hides the settings, edit
            // and rebate entries; the own-only listeners stay unattached.
            mReportIv.setVisibility(View.VISIBLE);
            mSettingIv.setVisibility(View.GONE);
            
            mOtherLetterLayout.setVisibility(View.VISIBLE);
            mMyEditLayout.setVisibility(View.GONE);
            mMyrebateLayout.setVisibility(View.GONE);
        }
        
        // Fresh user data is fetched in the background only when the network status is positive
        // and a user was selected.
        if (NetworkStatus.getNetWorkStatus(this) > 0 && mOtherUser != null)
        {
            // 载入用户数据
            new OtherUserLoadThread(this, mOtherUser).start();
        }
    }
    
    /**
     * Handles three steps of the background change: request 3 after the camera, 4 after the
     * gallery and 5 after cropping. Only RESULT_OK results are handled; request 3 works from
     * mTempImgPath without needing data, while 4 and 5 need the returned Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("CHECK", "onActivityResult");
        if (resultCode == RESULT_OK)
        {
            // 拍摄完照片，跳转到剪切图片
            if (requestCode == 3
                    && mTempImgPath != null)
            {
                // The camera result goes straight to the crop screen, whose result is handled as
                // request 5 below.
                CameraGalleryHelper
                        .ToClipPictureActivity(mTempImgPath, this);
            }
            
            if (data != null)
            {
                // 从相册选择完照片，跳转到剪切图片
                if (requestCode == 4)
                {
                    try
                    {
                        // Resolves the gallery Uri to a file path by querying its "_data" column
                        // and reading the first row. Any failure, such as a missing column, is
                        // logged and cropping is skipped.
                        Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
                        String[] filePathColumn =
                        { "_data" };
                        Cursor cursor = managedQuery(selectedImage,
                                filePathColumn, null, null, null); // 从系统表中查询指定Uri对应的照片
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();
                        String path = cursor.getString(columnIndex);
                        
                        CameraGalleryHelper.ToClipPictureActivity(path, this);
                    }
                    catch (Exception e)
                    {
                        LogFile.SaveExceptionLog(e);
                    }
                }
                
                // 剪切完成，显示新背景
                if (requestCode == 5)
                {
                    mUserBgFilePath = data.getStringExtra("ImgFilePath");
                    // 将图片显示到对应的imageView上
                    mUserBgBitmap = BitmapFactory.decodeFile(mUserBgFilePath);
                    // The bitmap replaces the image only if decoding succeeded; the upload below
                    // starts with mUser's uid and token either way.
                    if (null != mUserBgBitmap)
                    {
                        mPcbgIv.setImageBitmap(mUserBgBitmap);
                    }
                    
                    // 上传背景到服务器
                    new UserBgUploadThread(this, mUser.getUid(),
                            mUser.getToken(), mUserBgFilePath).start();
                }
            }
        }
    }
    
    /**
     * Unregisters the receiver only if setReceiver registered one, then clears the field.
     */
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	if (mReplyReceiver != null)
        {
            unregisterReceiver(mReplyReceiver);
            mReplyReceiver = null;
        }
    }
    
}
