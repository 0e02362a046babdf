/*
 * Builds and fills the signed-in user's own profile screen, and handles changing its background
 * image. The layout is inflated once in onCreateView and kept. initData then looks up every view,
 * binds click listeners and, when online, starts a background user refresh. onResume reloads the
 * user from UserHelper and writes counts, name, coins, badges, avatar and background into those
 * views. A new background comes back through activityResult: requestCode 5 shows the chosen image
 * and starts an upload thread. Because initializeUser uses views found in initData, initData must
 * run first, which the lifecycle ensures because onActivityCreated comes before onResume.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.CameraGalleryHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

public class PersonCenterFragment extends Fragment {

	// 当前fragment的view
	private View mRoot = null;
	/**
	 * Current user, reloaded from UserHelper in both initData and onResume; activityResult takes
	 * the uid and token for the background upload from here.
	 */
	User mUser;
	private ImageView mUserAvatarIv;
	private ImageView mPcbgIv;
	private TextView mUsernameTv;
	private TextView mUserGoldTv;
	private TextView mYcoinTv;
	private TextView mFansCountTv;
	private TextView mAttentionCountTv;
	private RelativeLayout mFansCountLayout;
	private RelativeLayout mAttentionCountLayout;
	private RelativeLayout mYcoinLayout;
	private RelativeLayout mArticleFavLayout;
	private RelativeLayout mTopicFavLayout;
	private RelativeLayout mQuestionFavLayout;
	private ImageView mSettingIv;
	private RelativeLayout mMyTopicLayout;
	private RelativeLayout mMyQuestionLayout;
	private RelativeLayout mMyRelayLayout;
	private TextView mEditInfoTv;
	private TextView mAddressTv;
	private TextView mStatusTv;
	private LinearLayout mMedalLayout;
	private LinearLayout mTotalLayout;
	private Button mActivityBackBt;
	private ImageView mReportIv;
	private RelativeLayout mOtherLetterLayout;
	private RelativeLayout mMyEditLayout;
	private ImageView mLevelIv;
	private LinearLayout mNameLayout;
	private ImageView mAdviserIv;// 顾问标志
	private RelativeLayout mTixianLayout;
	private RelativeLayout mMyOrderLayout;
	private RelativeLayout mMyTopicReplyLayout;
	
	/**
	 * Decoded background picture and its file path, both set only when activityResult handles
	 * requestCode 5.
	 */
	Bitmap mUserBgBitmap;
	String mUserBgFilePath;
	
	Dialog mProgressDialog;
	/**
	 * Image path checked for requestCode 3; cropping starts only when it is non-null.
	 */
	String mTempImgPath;
	
	private LinearLayout mMyrebateLayout;

	/**
	 * Set through setInitDataWhenResume, reset to false in onDestroy, and reported by isLive.
	 */
	private boolean mInit = false;

	/**
	 * Fills the header views from the given user, so it needs the views that initData looks up. It
	 * also saves the user through UserHelper the first time that user is seen.
	 */
	final void initializeUser(User user) {

		mFansCountTv.setText(String.valueOf(user.getFansCount()));
		mAttentionCountTv.setText(String.valueOf(user.getAttentionCount()));
		//保存User
		if(!UserHelper.isExist(getActivity(), user)){
			UserHelper.addUser(getActivity(), user);
		}
		mUsernameTv.setText(user.getNickname());
		//特定uid区间的用户名使用特殊颜色
		Long uid = user.getUid();
		// The range includes 10000 and excludes 20000, so uid 15000 gets the special colour and
		// uid 20000 keeps the default. The colour is only ever set here, never reset.
		if(uid>=10000 && uid<20000){
			mUsernameTv.setTextColor(getResources().getColor(R.color.talmero_sign_in_bg_color));
		}
		mUserGoldTv.setText(String.valueOf(user.getCoins()));
		mYcoinTv.setText(user.getYcoins() + "");
		// The null check comes before the comparison, so a missing flag does not unbox; a null
		// flag, or any value other than 1, hides the badge.
		if (user.getIsCounsellor() != null && 1 == user.getIsCounsellor()) {
			mAdviserIv.setVisibility(View.VISIBLE);
		} else {
			mAdviserIv.setVisibility(View.GONE);
		}
		// 设置地址栏
		UserHelper.setAddressTv(user.getCity(), mAddressTv);
		// 设置等级图片
		UserHelper.setLevImg(user.getLevel(), mLevelIv);
		// 设置宝宝状态
		UserHelper.setPersonalCenterStatusTv(user.getBabyBirthday(), user.getBabyGender(), getActivity(), mStatusTv);
		// 设置头像
		UserHelper.showUserAvatar(getActivity(), user, mUserAvatarIv);
		//设置个人中心背景
		UserHelper.showUserBg(getActivity(), user, mPcbgIv);
		// 设置勋章栏
		BitmapLoader.setMedalLayout(getActivity(), mMedalLayout, user.getMedalIdList());
	}

	/**
	 * 修改封面dialog
	 */
	final void showChangeUserbgDialog(){
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_update_imag, null);
		Dialog mDialog = new Dialog(getActivity(), R.style.DeleteTopicDialog);
		mDialog.setContentView(view);
		mDialog.show();
		TextView mTitle = (TextView) view.findViewById(R.id.update_img_tv);

		mTitle.setText(getString(R.string.update_user_bg));
		RelativeLayout mPhotoBtn = (RelativeLayout) view.findViewById(R.id.dialog_update_take_photo_btn);
		RelativeLayout mAlbumBtn = (RelativeLayout) view.findViewById(R.id.dialog_update_take_album_btn);
		Button mCancelBtn = (Button) view.findViewById(R.id.dialog_update_cancle_btn);

		// The dialog is a local, so each listener is given both the fragment and this dialog
		// instance.
		mPhotoBtn.setOnClickListener(new CameraStartClickListener(this,mDialog));
		mAlbumBtn.setOnClickListener(new GalleryOptionListener(this,mDialog));
		mCancelBtn.setOnClickListener(new CancelDialogListener(this,mDialog));

	}
	
	/**
	 * Handles results passed in by the caller, and only when resultCode is RESULT_OK. Codes 3 and
	 * 4 send an image path on to cropping, and code 5 receives the cropped file. Codes 4 and 5
	 * also need a non-null intent.
	 */
	public void activityResult(int requestCode, int resultCode, Intent intent){
		Log.i("CHECK", "onActivityResult");
		if (resultCode == Activity.RESULT_OK) {
			// 裁剪临时图片
			if ((requestCode == 3) && (mTempImgPath != null)) {
				CameraGalleryHelper.ToClipPictureActivity(mTempImgPath, getActivity());
			}

			// 读取相册图片并裁剪
			if (intent != null) {
				// Turns the gallery URI into a file path through the MediaStore DATA column. Any
				// failure, such as a null cursor or no rows, is logged, and cropping is not
				// started.
				if (requestCode == 4) {
					try {
						Uri uri = intent.getData();
						String[] proj = { MediaStore.Images.Media.DATA };
						@SuppressWarnings("deprecation")
						Cursor cursor = getActivity().managedQuery(uri, proj, null, null, null);
						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						// The result of moveToFirst is not checked; if there are no rows,
						// getString throws and the catch below handles it.
						cursor.moveToFirst();
						String img_path = cursor.getString(column_index);
						CameraGalleryHelper.ToClipPictureActivity(img_path, getActivity());
					} catch (Exception e) {
						LogFile.SaveExceptionLog(e);
					}
				}
				if (requestCode == 5) {
					mUserBgFilePath = intent.getStringExtra("ImgFilePath");
					// The bitmap is shown only if decoding succeeds. The upload thread starts
					// either way, with the path read from the "ImgFilePath" extra.
					mUserBgBitmap = BitmapFactory.decodeFile(mUserBgFilePath);
					
					// 更新背景
					if (mUserBgBitmap != null){
						mPcbgIv.setImageBitmap(mUserBgBitmap);
					}
					// 启动上传线程
					BgUploadThread BgT = new BgUploadThread(this,mUser.getUid(), mUser.getToken(), mUserBgFilePath);
					BgT.start();
				}
			}
		}
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		// Looks up views from mRoot, so it runs only after onCreateView has inflated it.
		mUser = UserHelper.getUser();
		// 获取控件
		mSettingIv = (ImageView) mRoot.findViewById(R.id.set_iv);
		mTotalLayout = (LinearLayout) mRoot.findViewById(R.id.total_lay);
		mActivityBackBt = (Button) mRoot.findViewById(R.id.action_back_btn);
		// This screen shows the user's own profile, so the back button, the report icon and the
		// other-user letter row are hidden, while settings and edit are shown.
		mActivityBackBt.setVisibility(View.GONE);
		mReportIv = (ImageView) mRoot.findViewById(R.id.report_iv);
		
		mPcbgIv = (ImageView) mRoot.findViewById(R.id.user_girl_iv);
		mMyTopicLayout = (RelativeLayout) mRoot.findViewById(R.id.my_topic_lay);
		mMyTopicReplyLayout = (RelativeLayout) mRoot.findViewById(R.id.my_topic_reply_lay);
		mMyQuestionLayout = (RelativeLayout) mRoot.findViewById(R.id.my_question_lay);
		mMyRelayLayout = (RelativeLayout) mRoot.findViewById(R.id.my_relay_lay);
		mOtherLetterLayout = (RelativeLayout) mRoot.findViewById(R.id.other_letter_lay);
		mMyEditLayout = (RelativeLayout) mRoot.findViewById(R.id.my_edit_lay);
		mQuestionFavLayout = (RelativeLayout) mRoot.findViewById(R.id.question_fav_lay);
		mTopicFavLayout = (RelativeLayout) mRoot.findViewById(R.id.topic_fav_lay);
		mArticleFavLayout = (RelativeLayout) mRoot.findViewById(R.id.article_fav_lay);
		mYcoinLayout = (RelativeLayout) mRoot.findViewById(R.id.my_ycoin_lay);
		mTixianLayout = (RelativeLayout) mRoot.findViewById(R.id.my_tixian_lay);
		mMyOrderLayout = (RelativeLayout) mRoot.findViewById(R.id.my_order_lay);
		mMyrebateLayout = (LinearLayout) mRoot.findViewById(R.id.rebate_record_lay);
		mStatusTv = (TextView) mRoot.findViewById(R.id.baby_status_tv);
		mLevelIv = (ImageView) mRoot.findViewById(R.id.lev_iv);
		mNameLayout = (LinearLayout) mRoot.findViewById(R.id.user_name_lay);
		mYcoinTv = (TextView) mRoot.findViewById(R.id.my_ycoin_tv);
		mFansCountTv = (TextView) mRoot.findViewById(R.id.my_focus_user_tv);
		mAttentionCountTv = (TextView) mRoot.findViewById(R.id.my_focus_topic_tv);
		mFansCountLayout = (RelativeLayout) mRoot.findViewById(R.id.my_fans_lay);
		mAttentionCountLayout = (RelativeLayout) mRoot.findViewById(R.id.my_focus_lay);

		mUsernameTv = (TextView) mRoot.findViewById(R.id.name_tv);
		mUserGoldTv = (TextView) mRoot.findViewById(R.id.baoq_count_tv);
		mUserAvatarIv = (ImageView) mRoot.findViewById(R.id.head_iv);
		mUserAvatarIv = (ImageView) mRoot.findViewById(R.id.head_iv);
		mEditInfoTv = (TextView) mRoot.findViewById(R.id.status_change_tv);

		mAddressTv = (TextView) mRoot.findViewById(R.id.address_tv);
		mMedalLayout = (LinearLayout) mRoot.findViewById(R.id.credit_lay);
		mAdviserIv = (ImageView) mRoot.findViewById(R.id.adviser_iv);

		mPcbgIv.setOnClickListener(new ChangeUserBgClickListener(this));
		mFansCountLayout.setOnClickListener(new OpenFansListener(this));
		mAttentionCountLayout.setOnClickListener(new OpenAttentionsListener(this));
		mNameLayout.setOnClickListener(new OpenMedalListener(this));
		mSettingIv.setOnClickListener(new OpenSettingListener(this));
		mMyTopicLayout.setOnClickListener(new OpenMyTopicsListener(this));
		mMyTopicReplyLayout.setOnClickListener(new OpenMyTopicReplysListener(this));
		mMyQuestionLayout.setOnClickListener(new OpenMyQuestionsListener(this));
		mMyRelayLayout.setOnClickListener(new OpenMyAnswersListener(this));
		mQuestionFavLayout.setOnClickListener(new QuestionFavsClickListener(this));
		mTopicFavLayout.setOnClickListener(new TopicFavsClickListener(this));
		mArticleFavLayout.setOnClickListener(new ArticleFavsClickListener(this));
		mMyOrderLayout.setOnClickListener(new OrderRecordClickListener(this));
		mTixianLayout.setOnClickListener(new RebateClickListener(this));
		
		mReportIv.setVisibility(View.GONE);
		mSettingIv.setVisibility(View.VISIBLE);
		mOtherLetterLayout.setVisibility(View.GONE);
		mMyEditLayout.setVisibility(View.VISIBLE);

		mUserGoldTv.setOnClickListener(new TaskClickListener(this));
		mEditInfoTv.setOnClickListener(new StatusClickListener(this));
		// The refresh starts only when the network status is positive; when offline, the screen
		// keeps the user loaded from UserHelper.
		if (NetworkStatus.getNetWorkStatus(getActivity()) > 0) {
			// 启动用户信息更新
			UserInfoLoadThread UILT = new UserInfoLoadThread(this);
			UILT.start();
		}
	}

	public boolean isLive() {
		return mInit;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Called here because onCreateView, which sets mRoot, has already run by this point.
		initData();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates only once, so the view tree and its bound state survive when the fragment's
		// view is recreated.
		if (mRoot == null) {
			mRoot = inflater.inflate(R.layout.activity_person_center, container, false);
		}
		ViewGroup parent = (ViewGroup) mRoot.getParent();
		// A cached root may still be attached to its old container. It has to be detached, because
		// Android throws when a view that already has a parent is added again.
		if (parent != null) {
			parent.removeView(mRoot);
		}
		return mRoot;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mInit = false;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume so that changes to the stored user made elsewhere show up when
		// the user returns to this screen.
		mUser = UserHelper.getUser();
		initializeUser(mUser);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void setInitDataWhenResume(boolean b) {
		mInit = b;
	}
}
