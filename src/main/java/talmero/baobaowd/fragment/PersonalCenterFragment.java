/*
 * Renders the signed-in user's own profile inside a fragment, reading from BaoBaoWDApplication's
 * current user and from locally stored mood, weather and background data. onCreateView inflates
 * and wires the view once and reuses it afterwards. onActivityCreated starts a one-time background
 * fetch of personal center data, and onResume re-reads the current user and repaints every field.
 * Tapping the background opens a dialog to take a photo (request 3) or pick one (request 4). Both
 * paths hand a file path to ClipPictureActivity (request 5), whose returned image becomes the
 * background and is saved through LightDBHelper on a worker thread.
 */
package talmero.baobaowd.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ClipPictureActivity;
import talmero.baobaowd.activity.WeatherMoodActivity;
import talmero.baobaowd.activity.QuestionFavsActivity;
import talmero.baobaowd.activity.TopicFavsActivity;
import talmero.baobaowd.activity.ArticleFavsActivity;
import talmero.baobaowd.activity.TaskActivity;
import talmero.baobaowd.activity.MyAnswersActivity;
import talmero.baobaowd.activity.MyQuestionsActivity;
import talmero.baobaowd.activity.MyTopicReplysActivity;
import talmero.baobaowd.activity.MyTopicsActivity;
import talmero.baobaowd.activity.SettingActivity;
import talmero.baobaowd.activity.StatusActivity;
import talmero.baobaowd.activity.FansActivity;
import talmero.baobaowd.activity.AttentionsActivity;
import talmero.baobaowd.activity.MedalActivity;
import talmero.baobaowd.activity.WeatherActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.Constants;
import talmero.baobaowd.util.FileUtils;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Util;
import talmero.baobaowd.util.WeatherHelper;

/**
 * 个人中心（自己）Fragment
 */
public class PersonalCenterFragment extends Fragment {

    // 设置
    private RelativeLayout mSettingLayout;
    // 拍照临时图片路径
    String mTempImgPath;
    /**
     * Inflated once in onCreateView and reused when the view is recreated, so initView and its
     * listeners run only once per fragment instance.
     */
    private View mRoot = null;
    // 编辑textview
    private TextView mEditInfoTv;
    // level图片
    private ImageView mLevelIv;
    // 背景图片
    private ImageView mPcbgIv;
    /**
     * Set true after initData runs in onActivityCreated, reset in onDestroy, and exposed through
     * isLive.
     */
    private boolean mInit = false;
    //我的悬赏layout
    private RelativeLayout mMyQuestionLayout;
    // 我的转发layout
    private RelativeLayout mMyRelayLayout;
    //我的话题layout
    private RelativeLayout mMyTopicLayout;
    //我的话题回复layout
    private RelativeLayout mMyTopicReplyLayout;
    // 问答收藏layout
    private RelativeLayout mQuestionFavLayout;
    // 文章收藏layout
    private RelativeLayout mArticleFavLayout;
    // 话题收藏layout
    private RelativeLayout mTopicFavLayout;
    //问答下部描述
    private TextView mQuestionDesTv;
    // 回答下部描述textview
    private TextView mAnswersDesTv;
    // 状态textview
    private TextView mStatusTv;
    // 地址textview
    private TextView mAddressTv;
    // userName
    private TextView mUsernameTv;
    // 金币
    private TextView mUserGoldTv;
    // 粉丝数量textview
    private TextView mFansCountTv;
    // 关注数量textview
    private TextView mAttentionCountTv;
    // 用户
    User mUser;
    // 头像imageview
    private ImageView mUserAvatarIv;
    private int mStartBlurPercent = 10;
    // 用户中心背景配置
    String mUserBgFilePath;
    // 用户中心背景配置
    Bitmap mUserBgBitmap;
    // Progressdialog
    Dialog mProgressDialog;
    // 默认背景
    private Bitmap mDefaultBitmap;
    //勋章layout
    private LinearLayout mMedalLayout;
    //天气imageview
    ImageView mWeatherIv;
    //天气layout
    RelativeLayout mWeatherLayout;
    //顾问的标示
    private ImageView mAdviserIv;
    // 名字layout
    private LinearLayout mNameLayout;
    // 本人心情
    ImageView mMoodIv;
    // 心情layout
    RelativeLayout mMoodLayout;


    /**
     * Loads the current user and, when a network is available, asks UserHelper on a new thread to
     * fetch personal center data for that uid. This method does not touch the views.
     */
    private void initData() {
        mUser = BaoBaoWDApplication.getCurrentUser();
        if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
            new Thread() {
                public void run() {
                        UserHelper.getPersonalCenter(
                                getActivity(), mUser.getUid());
                }
            }.start();
        }
    }

    /**
     * Binds all views from mRoot and attaches their listeners. It needs mRoot to be inflated
     * first, and initializeUser relies on the fields it sets.
     */
    private void initView() {
        mPcbgIv = (ImageView) mRoot.findViewById(R.id.pcbg_iv);
        mMyTopicLayout = (RelativeLayout) mRoot.findViewById(R.id.my_topic_layout);
        mMyTopicReplyLayout = (RelativeLayout) mRoot.findViewById(R.id.my_topic_reply_layout);
        mMyQuestionLayout = (RelativeLayout) mRoot.findViewById(R.id.my_question_layout);
        mMyRelayLayout = (RelativeLayout) mRoot.findViewById(R.id.my_relay_layout);
        mQuestionFavLayout = (RelativeLayout) mRoot.findViewById(R.id.question_fav_layout);
        mTopicFavLayout = (RelativeLayout) mRoot.findViewById(R.id.topic_fav_layout);
        mArticleFavLayout = (RelativeLayout) mRoot.findViewById(R.id.article_fav_layout);
        mSettingLayout = (RelativeLayout) mRoot.findViewById(R.id.setting_layout);
        mStatusTv = (TextView) mRoot.findViewById(R.id.status_tv);
        mEditInfoTv = (TextView) mRoot.findViewById(R.id.edit_info_tv);
        mLevelIv = (ImageView) mRoot.findViewById(R.id.level_iv);
        mNameLayout = (LinearLayout) mRoot.findViewById(R.id.name_layout);
        mFansCountTv = (TextView) mRoot.findViewById(R.id.fans_count_tv);
        mAttentionCountTv = (TextView) mRoot.findViewById(R.id.attention_count_tv);
        mQuestionDesTv = (TextView) mRoot.findViewById(R.id.question_des_tv);
        mAnswersDesTv = (TextView) mRoot.findViewById(R.id.answers_des_tv);
        mUsernameTv = (TextView) mRoot.findViewById(R.id.username_tv);
        mUserGoldTv = (TextView) mRoot.findViewById(R.id.user_gold_tv);
        mUserAvatarIv = (ImageView) mRoot.findViewById(R.id.user_avatar_iv);
        mUserAvatarIv = (ImageView) mRoot.findViewById(R.id.user_avatar_iv);
        mAddressTv = (TextView) mRoot.findViewById(R.id.address_tv);
        mMedalLayout = (LinearLayout) mRoot.findViewById(R.id.medal_layout);
        mAdviserIv = (ImageView) mRoot.findViewById(R.id.adviser_iv);
        mWeatherLayout = (RelativeLayout) mRoot.findViewById(R.id.weather_layout);
        mMoodLayout = (RelativeLayout) mRoot.findViewById(R.id.mood_layout);
        mWeatherIv = (ImageView) mRoot.findViewById(R.id.weather_iv);
        mMoodIv = (ImageView) mRoot.findViewById(R.id.mood_iv);


        mMedalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The coin text opens the task page. With no network the no-network alert shows; with an
        // empty or null token the not-logged-in alert shows.
        mUserGoldTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(getActivity(), TaskActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(),
                            R.string.no_net_work_text);
                }

            }
        });
        // The fans and attention counts add one more check: a count of 0 shows a toast and
        // returns. For example, a user with 0 fans never reaches FansActivity.
        mFansCountTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        if (mUser.getFansCount() == 0) {
                            Toast.makeText(getActivity(), R.string.no_fans_text,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(getActivity(),
                                FansActivity.class);
                        intent.putExtra("user", mUser);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(), R.string.no_net_work_text);
                }
            }
        });
        mAttentionCountTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        if (mUser.getAttentionCount() == 0) {
                            Toast.makeText(getActivity(), R.string.no_attention_text,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(getActivity(),
                                AttentionsActivity.class);
                        intent.putExtra("user", mUser);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(), R.string.no_net_work_text);
                }
            }
        });
        mNameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MedalActivity.class);
                startActivity(intent);
            }
        });
        // Edit and settings open only with a non-empty token and do nothing otherwise; they have
        // no network check. Edit tags the caller with a "from" extra.
        mEditInfoTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                } else {
                    Intent intent = new Intent(getActivity(), StatusActivity.class);
                    intent.putExtra("from", "PersonalCenterFragment");
                    startActivity(intent);
                }
            }
        });
        // 设置
        mSettingLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                } else {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                }
            }
        });
        // 我的话题
        mMyTopicLayout.setOnClickListener(new OnClickListener() {
            // The list entries use the same gate as the coin text: network first, then token, then
            // navigation.
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(getActivity(), MyTopicsActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(), R.string.no_net_work_text);
                }
            }
        });
        // 我的回复
        mMyTopicReplyLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(getActivity(), MyTopicReplysActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(), R.string.no_net_work_text);
                }
            }
        });

        // 我的悬赏
        mMyQuestionLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(getActivity(), MyQuestionsActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(), R.string.no_net_work_text);
                }
            }
        });
        // 我的转发
        mMyRelayLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(getActivity(), MyAnswersActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(), R.string.no_net_work_text);
                }
            }
        });
        // 更换背景
        mPcbgIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the background opens the chooser dialog for a new background image.
                showChangeUserbgDialog();

            }
        });
        // 问答收藏
        mQuestionFavLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        // The favorites pages get the current user as the "user" extra.
                        Intent intent = new Intent(getActivity(), QuestionFavsActivity.class);
                        intent.putExtra("user", mUser);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(), R.string.no_net_work_text);
                }
            }
        });
        // 话题收藏
        mTopicFavLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(getActivity(), TopicFavsActivity.class);
                        intent.putExtra("user", mUser);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(), R.string.no_net_work_text);
                }
            }
        });
        // 文章收藏
        mArticleFavLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
                    if ("".equals(mUser.getToken()) || null == mUser.getToken()) {
                        Util.showAlter(getActivity(), R.string.un_login_text);
                    } else {
                        Intent intent = new Intent(getActivity(), ArticleFavsActivity.class);
                        intent.putExtra("user", mUser);
                        startActivity(intent);
                    }
                } else {
                    Util.showAlter(getActivity(), R.string.no_net_work_text);
                }
            }
        });

        // 天气
        mWeatherLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The weather and mood pages open without network or login checks.
                Intent intent = new Intent(getActivity(), WeatherActivity.class);
                startActivity(intent);
            }
        });
        // 心情
        mMoodLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WeatherMoodActivity.class);
                startActivity(intent);
            }
        });

        mDefaultBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.con_pcbg);

    }

    /**
     * 弹出修改个人背景图片的对话框
     */
    final void showChangeUserbgDialog() {
        // Inflates the chooser with the mydialog style and shows it before wiring the options. The
        // cancel button dismisses it; the camera and gallery options leave it open.
        LayoutInflater factory = getActivity().getLayoutInflater();// 取得layoutinflater
        View myView = factory.inflate(R.layout.change_userbg_dialog, null);// view
        final Dialog builder = new Dialog(getActivity(), R.style.mydialog);
        builder.setContentView(myView);
        builder.show();
        TextView moreTitle_Tv = (TextView) myView.findViewById(R.id.moreTitle_Tv);
        moreTitle_Tv.setText(getString(R.string.editttxploadpic));
        // 拍照
        RelativeLayout open_picture_layout = (RelativeLayout) myView.findViewById(R.id.open_picture_layout);
        // "相册"
        RelativeLayout open_camera_layout = (RelativeLayout) myView.findViewById(R.id.open_camera_layout);
        // "取消"
        Button layout_close = (Button) myView.findViewById(R.id.layout_close);

        // Launches the camera. It builds a temp file under Constants.TMP_IMAGE_FILE_LOCATION,
        // named with the file prefix plus the current millis, passes it as EXTRA_OUTPUT and starts
        // request 3.
        open_picture_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                String name = FileUtils.TMP_JPG_IMAGE_FILE_PREFIX
                        + String.valueOf(System
                        .currentTimeMillis());
                File file = new File(Constants.TMP_IMAGE_FILE_LOCATION);
                File TmpFile = new File(file, name);
                // The path is kept in a field because a camera result written to EXTRA_OUTPUT
                // brings no path back; onActivityResult reads it for request 3.
                mTempImgPath = TmpFile.getAbsolutePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(TmpFile));
                startActivityForResult(intent, 3);
            }
        });

        // open_camera_layout
        open_camera_layout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Picks from the gallery with ACTION_PICK on external images, as request 4.
                Intent i = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 4);

            }
        });
        // layout_close
        layout_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                builder.dismiss();
            }
        });

    }

    /**
     * Sends the chosen image path to ClipPictureActivity, tagging the caller, as request 5.
     * onActivityResult reads the cropped file path back from the "ImgFilePath" extra.
     */
    public void ToClipPictureActivity(String filePath) {
        Intent intent = new Intent(getActivity(), ClipPictureActivity.class);
        intent.putExtra("ImgFilePath", filePath);
        intent.putExtra("from", "PersonalCenterFragment");
        startActivityForResult(intent, 5);
    }

    /**
     * 初始化用户
     */
    public void initializeUser() {
        // Repaints every field from the application's current user. It is called from onResume, so
        // it runs each time the fragment becomes visible and depends on initView having run.
        mQuestionDesTv.setText(getString(R.string.questionsdescription));
        mAnswersDesTv.setText(getString(R.string.answersdescription));
        mUser = BaoBaoWDApplication.getCurrentUser();
        mFansCountTv.setText(mUser.getFansCount() + getString(R.string.fans));
        mAttentionCountTv.setText(mUser.getAttentionCount()
                + getString(R.string.attention_count));
        mUsernameTv.setText(mUser.getNickname());

        Long uid = mUser.getUid();
        // Same range check as the profile activity: a uid where 10000 ≤ uid < 20000 gets the
        // page_bg color; 20000 does not.
        if (uid >= 10000L && uid < 20000L) {
            mUsernameTv.setTextColor(getResources().getColor(R.color.page_bg));
        }
        mUserGoldTv.setText(mUser.getCoins() + getString(R.string.gold));
        if (null != mUser.getIsCounsellor()
                && 1 == mUser.getIsCounsellor().byteValue()) {
            mAdviserIv.setVisibility(View.VISIBLE);
        } else {
            mAdviserIv.setVisibility(View.GONE);
        }
        UserHelper.setAddressTv(mUser.getCity(), mAddressTv);
        UserHelper.setLevImg(mUser.getLevel(), mLevelIv);
        UserHelper.setPersonalCenterStatusTv(mUser.getBabyBirthday(),
                mUser.getBabyGender(), getActivity(), mStatusTv);
        UserHelper.showUserAvatar(getActivity(), mUser, mUserAvatarIv);
        // A background chosen during this fragment's lifetime (mUserBgBitmap) takes priority over
        // the one UserHelper loads for the user.
        if (null != mUserBgBitmap) {
            mPcbgIv.setImageBitmap(mUserBgBitmap);
        } else {
            UserHelper.showUserBg(getActivity(), mUser, mPcbgIv);
        }
        BitmapLoader.setMedalLayout(getActivity(), mMedalLayout,
                mUser.getMedalIdList());
        // The mood and weather icons come from values stored locally in LightDBHelper, not from
        // the user object.
        String todayMood = LightDBHelper.getTodayMood(getActivity());
        WeatherHelper.setTodayMoodIv(todayMood, mMoodIv);
        WeatherHelper.setTodaytWeatherIv(LightDBHelper.getWeatherJson(getActivity()), mWeatherIv);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * True while initData has run and onDestroy has not yet cleared the flag.
     */
    public boolean isLive() {
        return mInit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        if (null == mRoot) {
            mRoot = inflater.inflate(R.layout.fagment_personal_center, container,
                    false);
            initView();
        }
        // 每次必须判断，已处理 The specified child already has a parent.
        // You must call removeView() on the child's parent first.
        ViewGroup parent = (ViewGroup) mRoot.getParent();
        if (parent != null) {
            parent.removeView(mRoot);
        }
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets initData run again if this instance later passes through
        // onActivityCreated.
        mInit = false;
        System.out.println("personalCenterFragment onDestroy========");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This guard keeps initData's network fetch to once per fragment lifetime, even if
        // onActivityCreated runs again.
        if (mInit == false) {
            initData();
            mInit = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("CHECK", "onActivityResult");
        if (Activity.RESULT_OK == resultCode) {
            // The camera result (3) is checked before the null-data test because the camera writes
            // to mTempImgPath and may return no intent. A null path skips cropping.
            if (requestCode == 3) {
                if (mTempImgPath != null) {
                    ToClipPictureActivity(mTempImgPath);
                }
            }
            if (null != data) {
                if (requestCode == 4) {
                    Uri originalUri = null;

                    try {

                        originalUri = data.getData();

                        String[] proj = { MediaStore.Images.Media.DATA };

                        // Resolves the picked content URI to a file path through the DATA column
                        // of the first row. Any failure, such as a missing cursor or column, is
                        // logged, and no crop starts.
                        Cursor cursor = getActivity().managedQuery(originalUri, proj,
                                null, null, null);

                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                        cursor.moveToFirst();
                        String path = cursor.getString(column_index);
                        ToClipPictureActivity(path);
                    } catch (Exception e) {
                        LogFile.SaveExceptionLog(e);
                    }
                }

                // The crop result (5) decodes the returned file and shows it if decoding worked.
                // The path is saved for this uid on a worker thread either way; for example, a
                // failed decode leaves the view unchanged but still stores the path.
                if (requestCode == 5) {
                    mUserBgFilePath = data.getStringExtra("ImgFilePath");
                    mUserBgBitmap = BitmapFactory
                            .decodeFile(mUserBgFilePath);
                    if (null != mUserBgBitmap) {
                        mPcbgIv.setImageBitmap(mUserBgBitmap);
                    }
                    new Thread() {
                        public void run() {
                            LightDBHelper.setUserBg(mUser.getUid(),
                                    mUserBgFilePath, getActivity());
                        }
                    }.start();
                }
            }

        }
    }

    @Override
    public void onResume() {
        // Coins and then the full profile are re-read from the current user on every resume, so
        // changes made on other pages show on return.
        refreshUserGold();
        initializeUser();
        super.onResume();
        // Page tracking starts here and ends in onPause with the same page name, so the two
        // strings must match.
        com.umeng.analytics.MobclickAgent.onPageStart("个人中心自己");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("个人中心自己");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 刷新金币
     */
    public void refreshUserGold() {
        // Updates only the coin text; for example, 30 coins becomes "30" followed by the gold
        // string.
        mUser = BaoBaoWDApplication.getCurrentUser();
        mUserGoldTv.setText(String.valueOf(mUser.getCoins()) + getString(R.string.gold));
    }
}
