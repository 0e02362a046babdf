/*
 * Shows a user profile page, either the signed-in user's own or another user's, chosen by
 * comparing the uid of the intent's "user" extra with the application's current user. onCreate
 * inflates the layout through the base template and registers a ReplyReceiver for "refresh"
 * broadcasts. initData binds views and click handlers, resolves mUser and mOtherUser, and renders
 * mOtherUser with initializeUser. It then switches between own-profile and other-profile controls
 * and starts a background fetch of the shown user's info. The receiver later reloads mUser and,
 * when the page shows the current user, re-renders the profile or just the coin count.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.User;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.Constants;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Util;


/**
 * 个人中心页
 */
public class PersionCenterActivity extends BaseActivity {
    // 举报
    RelativeLayout mReportLayout;
    // 返回button
    private Button mActivityBackBt;
    // 设置layout
    private RelativeLayout mSettingLayout;
    // 背景图片
    private ImageView mPcbgIv;
    // 编辑资料textview
    private TextView mEditInfoTv;
    // level图片
    private ImageView mLevelIv;
    //我的话题layout
    private RelativeLayout mMyTopicLayout;
    //我的回复layout
    private RelativeLayout mMyTopicReplyLayout;
    // 我悬赏的layout
    private RelativeLayout mMyQuestionLayout;
    // 我的转发layout
    private RelativeLayout mMyRelayLayout;
    // 问答收藏layout
    private RelativeLayout mQuestionFavLayout;
    // 话题收藏layout
    private RelativeLayout mTopicFavLayout;
    // 文章收藏layout
    private RelativeLayout mArticleFavLayout;
    // 状态textview
    private TextView mStatusTv;
    // 关注&私信layout
    private RelativeLayout mAttentionLetterLayout;
    // 关注textview
    TextView mAttentionTv;
    // 私信imgaeview
    private ImageView mLetterIv;
    //名字layout
    private LinearLayout mNameLayout;
    //粉丝数量textview
    private TextView mFansCountTv;
    // 关注数量textview
    private TextView mAttentionCountTv;
    // UserName
    private TextView mUsernameTv;
    // 金币
    TextView mUserGoldTv;
    // 头像imageview
    private ImageView mUserAvatarIv;
    // 地址 textview
    private TextView mAddressTv;
    // 默认背景
    private Bitmap mDefaultBitmap;
    // 用户
    User mUser;
    // 其他用户
    User mOtherUser;
    // 顾问的标示
    private ImageView mAdviserIv;

    // 勋章展示
    private LinearLayout mMedalLayout;

    /**
     * Receiver for "refresh" broadcasts. It is created in setReceiver and set back to null in
     * onDestroy after unregistering, so its null checks stop it being registered or unregistered
     * twice.
     */
    private ReplyReceiver mReplyReceiver;

    @Override
    public void initData() {
        // Looks up every view before any listener or rendering. initializeUser below writes to
        // these fields, so it must run after this block.
        mSettingLayout = (RelativeLayout) findViewById(R.id.setting_layout);
        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mActivityBackBt.setVisibility(View.VISIBLE);
        mActivityBackBt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        mAttentionTv = (TextView) findViewById(R.id.attention_tv);
        mLetterIv = (ImageView) findViewById(R.id.letter_iv);
        mReportLayout = (RelativeLayout) findViewById(R.id.reportLayout);
        mPcbgIv = (ImageView) findViewById(R.id.pcbg_iv);
        mMyTopicLayout = (RelativeLayout) findViewById(R.id.my_topic_layout);
        mMyTopicReplyLayout = (RelativeLayout) findViewById(R.id.my_topic_reply_layout);
        mMyQuestionLayout = (RelativeLayout) findViewById(R.id.my_question_layout);
        mMyRelayLayout = (RelativeLayout) findViewById(R.id.my_relay_layout);
        mAttentionLetterLayout = (RelativeLayout) findViewById(R.id.attention_letter_layout);
        mQuestionFavLayout = (RelativeLayout) findViewById(R.id.question_fav_layout);
        mTopicFavLayout = (RelativeLayout) findViewById(R.id.topic_fav_layout);
        mArticleFavLayout = (RelativeLayout) findViewById(R.id.article_fav_layout);
        mStatusTv = (TextView) findViewById(R.id.status_tv);
        mLevelIv = (ImageView) findViewById(R.id.level_iv);
        mNameLayout = (LinearLayout) findViewById(R.id.name_layout);
        mFansCountTv = (TextView) findViewById(R.id.fans_count_tv);
        mAttentionCountTv = (TextView) findViewById(R.id.attention_count_tv);
        mUsernameTv = (TextView) findViewById(R.id.username_tv);
        mUserGoldTv = (TextView) findViewById(R.id.user_gold_tv);
        mUserAvatarIv = (ImageView) findViewById(R.id.user_avatar_iv);
        mUserAvatarIv = (ImageView) findViewById(R.id.user_avatar_iv);
        mEditInfoTv = (TextView) findViewById(R.id.edit_info_tv);
        mAddressTv = (TextView) findViewById(R.id.address_tv);
        mMedalLayout = (LinearLayout) findViewById(R.id.medal_layout);
        mAdviserIv = (ImageView) findViewById(R.id.adviser_iv);

        // Reacts only when a network is available. If the current user has no uid, it shows the
        // not-logged-in alert.
        mAttentionTv.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                if (NetworkStatus.getNetWorkStatus(PersionCenterActivity.this) > 0) {
                    if (mUser.getUid() == null) {
                        Util.showAlter(PersionCenterActivity.this,
                                R.string.un_login_text);
                    }
                }

            }
        });
        mLetterIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        mFansCountTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        mAttentionCountTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // Opens the medal page without any login or network check.
        mNameLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersionCenterActivity.this,
                        MedalActivity.class);
                startActivity(intent);
            }
        });
        // 设置
        mSettingLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Settings open only when the current user has a non-empty token equal to the
                // shown user's token, which is the own-profile case. A null token is caught by the
                // null test before equals is called, because the tests short-circuit left to
                // right.
                if ("".equals(mUser.getToken())
                        || null == mUser.getToken()
                        || !mUser.getToken().equals(mOtherUser.getToken())) {
                } else {
                    Intent intent = new Intent(PersionCenterActivity.this,
                            SettingActivity.class);
                    startActivity(intent);
                }
            }
        });
        // 我的话题
        mMyTopicLayout.setOnClickListener(new OnClickListener() {
            // The list entries below repeat this gate. With no network nothing happens; with an
            // empty or null token the not-logged-in alert shows; otherwise the target page opens.
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(PersionCenterActivity.this) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(PersionCenterActivity.this,
                                R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(PersionCenterActivity.this,
                                MyTopicsActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // 我的回复
        mMyTopicReplyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(PersionCenterActivity.this) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(PersionCenterActivity.this,
                                R.string.un_login_text);
                    } else {
                        Intent intent  = new Intent(PersionCenterActivity.this,MyTopicReplysActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        mMyQuestionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(PersionCenterActivity.this) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(PersionCenterActivity.this,
                                R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(PersionCenterActivity.this,
                                MyQuestionsActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        mMyRelayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(PersionCenterActivity.this) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(PersionCenterActivity.this,
                                R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(PersionCenterActivity.this,
                                MyAnswersActivity.class);

                        startActivity(intent);
                    }
                }
            }
        });
        mQuestionFavLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(PersionCenterActivity.this) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(PersionCenterActivity.this,
                                R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(PersionCenterActivity.this,
                                QuestionFavsActivity.class);
                        // The favorites pages receive the current user (mUser) as the "user"
                        // parcelable extra, not the shown user.
                        intent.putExtra("user", mUser);
                        startActivity(intent);
                    }
                }
            }
        });
        mTopicFavLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(PersionCenterActivity.this) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(PersionCenterActivity.this,
                                R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(PersionCenterActivity.this,
                                TopicFavsActivity.class);
                        intent.putExtra("user", mUser);
                        startActivity(intent);
                    }
                }
            }
        });
        mArticleFavLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(PersionCenterActivity.this) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(PersionCenterActivity.this,
                                R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(PersionCenterActivity.this,
                                ArticleFavsActivity.class);
                        intent.putExtra("user", mUser);
                        startActivity(intent);
                    }
                }
            }
        });

        // 举报
        mReportLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // mUser is the signed-in user and mOtherUser is the profile to show, read from the "user"
        // parcelable extra. When both share a uid, mOtherUser is replaced by the mUser instance,
        // so later uid checks and renders use the application's copy.
        mUser = BaoBaoWDApplication.getCurrentUser();
        if (getIntent() != null) {
            if (getIntent().getParcelableExtra("user") != null) {
                mOtherUser = getIntent().getParcelableExtra("user");
                if (mUser.getUid().equals(mOtherUser.getUid())) {
                    mOtherUser = mUser;
                }
            }
        }

        mDefaultBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.con_pcbg);
        // Renders the shown user. This call and the uid comparison below dereference mOtherUser,
        // so the activity expects to be launched with a "user" extra.
        initializeUser(mOtherUser);


        // 其他人用户不能进入个人中心的功能
        if (mOtherUser.getUid().equals(mUser.getUid())) {
            mReportLayout.setVisibility(View.GONE);
            mSettingLayout.setVisibility(View.VISIBLE);
            mAttentionLetterLayout.setVisibility(View.GONE);
            mEditInfoTv.setVisibility(View.VISIBLE);
            mUserGoldTv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PersionCenterActivity.this,
                            TaskActivity.class);
                    startActivity(intent);
                }
            });

            mEditInfoTv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PersionCenterActivity.this,
                            StatusActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            mReportLayout.setVisibility(View.VISIBLE);
            mSettingLayout.setVisibility(View.GONE);
            mAttentionLetterLayout.setVisibility(View.VISIBLE);
            mEditInfoTv.setVisibility(View.GONE);
        }

        // Fetches fresh info for the shown user on a new thread. The views above are already drawn
        // from the object at hand, and nothing here waits for the result.
        if (NetworkStatus.getNetWorkStatus(this) > 0) {
            if (mOtherUser != null) {
                new Thread() {
                    public void run() {
                        UserHelper.getOtherUserInfo(PersionCenterActivity.this,
                                mOtherUser);
                    }
                }.start();
            }
        }
    }

    /**
     * 初始化other用户
     *
     * @param user
     */
    final void initializeUser(User user) {
        // Follow status 0, 1 and 2 map to the attention, attentionbed and eachattention strings; 1
        // and 2 also mark the view selected. Any other value leaves the previous text and
        // selection untouched.
        if (user.getFollowStatus() == 0) {
            mAttentionTv.setText(getString(R.string.attention));
            mAttentionTv.setSelected(false);
        } else if (user.getFollowStatus() == 1) {
            mAttentionTv.setText(getString(R.string.attentionbed));
            mAttentionTv.setSelected(true);

        } else if (user.getFollowStatus() == 2) {
            mAttentionTv.setText(getString(R.string.eachattention));
            mAttentionTv.setSelected(true);
        }

        // Counts are shown as the number followed by a suffix string; for example, 12 fans becomes
        // "12" plus the fans resource text.
        mFansCountTv.setText(user.getFansCount() + getString(R.string.fans));
        mAttentionCountTv.setText(user.getAttentionCount()
                + getString(R.string.attention_count));
        // Stores the user locally through UserHelper when it is not already present, so a render
        // can add one record.
        if (!UserHelper.isExist(this, user)) {
            UserHelper.addUser(this, user);
        }

        mUsernameTv.setText(user.getNickname());

        Long uid = user.getUid();

        // Uids from 10000 through 19999 get the page_bg text color: 15000 qualifies, while 20000
        // and 9999 do not. The color is not reset for other uids.
        if (uid >= 10000L && uid < 20000L) {
            mUsernameTv.setTextColor(getResources().getColor(R.color.page_bg));
        }
        mUserGoldTv.setText(user.getCoins() + getString(R.string.gold));

        // The default background is set first; showUserBg below may then replace it.
        mPcbgIv.setImageResource(R.drawable.con_pcbg);

        // The adviser badge shows only when the counsellor flag is non-null and its byte value is
        // 1. Null or any other value hides it.
        if (null != user.getIsCounsellor()
                && 1 == user.getIsCounsellor().byteValue()) {
            mAdviserIv.setVisibility(View.VISIBLE);
        } else {
            mAdviserIv.setVisibility(View.GONE);

        }
        UserHelper.setAddressTv(user.getCity(), mAddressTv);
        UserHelper.setLevImg(user.getLevel(), mLevelIv);
        UserHelper.setPersonalCenterStatusTv(user.getBabyBirthday(),
                user.getBabyGender(), this, mStatusTv);
        UserHelper.showUserAvatar(this, user, mUserAvatarIv);
        UserHelper.showUserBg(this, user, mPcbgIv);

        // Builds medal icons into mMedalLayout from the user's medal id list.
        BitmapLoader.setMedalLayout(this, mMedalLayout, user.getMedalIdList());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base template inflates the layout. setReceiver follows so the receiver is in place
        // for later refresh broadcasts.
        getTemplate().doInActivity(this, R.layout.activity_persional_center);
        setReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the field drops the receiver's hold on this activity when the
        // activity is destroyed.
        if (mReplyReceiver != null) {
            unregisterReceiver(mReplyReceiver);
            mReplyReceiver = null;
        }
    }

    private void setReceiver() {
        try {

            // 注册广播
            if (mReplyReceiver == null) {
                mReplyReceiver = new ReplyReceiver(this);
                // Listens for the "refresh" action. Passing the app's BROADCAST permission limits
                // delivery to senders that hold it. Registration errors go to the exception log
                // instead of stopping creation.
                IntentFilter filter = new IntentFilter("refresh");
                registerReceiver(mReplyReceiver, filter, Manifest.permission.BROADCAST, null);
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
    }

    /**
     * A static class holding an explicit activity reference; onReceive writes that activity's
     * fields and views directly.
     */
    public static class ReplyReceiver extends BroadcastReceiver {

        final PersionCenterActivity activity;


        public ReplyReceiver(PersionCenterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing refreshType defaults to 0, which matches none of the branches below.
            byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
            // Type 23 only reloads mUser from the application, without touching any view.
            if (refreshType == 23) {
                activity.mUser = BaoBaoWDApplication.getCurrentUser();
            }
            // Type 1 reloads mUser and re-renders the whole profile, but only when the page is
            // showing the current user.
            if (refreshType == 1) {

                activity.mUser = BaoBaoWDApplication.getCurrentUser();
                if(activity.mUser.getUid().equals(activity.mOtherUser.getUid())) {
                	activity.initializeUser(activity.mUser);
                }

            } else if (refreshType == 25) {
                // Type 25 updates only the coin text, under the same own-profile check; for
                // example, 30 coins becomes "30" followed by the gold string.
                activity.mUser = BaoBaoWDApplication.getCurrentUser();
                if (activity.mUser.getUid().equals(activity.mOtherUser.getUid())) {
                    activity.mUserGoldTv.setText(String.valueOf(activity.mUser.getCoins()) + activity.getString(R.string.gold));
                }
            }
        }

    }

}
