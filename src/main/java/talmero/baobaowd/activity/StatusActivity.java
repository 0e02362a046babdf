/*
 * Shows and edits a parent's profile: nickname, avatar, city, preferred gender, and the current
 * stage, which is one of preparing for pregnancy, pregnant, or has a baby. onCreate binds the
 * views and attaches one listener object to each tappable row, then calls initUser. initUser reads
 * the stored User and UserStatus, works out the stage from the stored baby birthday, and shows
 * only that stage's layout. Each show...Dialog method opens a fresh dialog per tap and hands it to
 * listener objects, and saveUserStatus turns the edited fields into one new stored status record.
 * mIsFromWelcome is static, so every instance shares it, and onDestroy clears it.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.UserStatus;
import talmero.baobaowd.util.AddressHelper;
import talmero.baobaowd.util.CameraGalleryHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.UserStatusHelper;

import java.util.Date;
import java.util.UUID;

/*
 * 爸妈填写资料
 */
public class StatusActivity extends BaseActivity {
	/**
	 * Holds the "from" intent extra; initUser shows the back button only when it equals
	 * "PersonalCenterFragment" and hides it in every other case, including null.
	 */
	String			from;
	// 返回按钮
	private Button				mBackBt;
	// 保存按钮
	Button				mSaveBt;
	// 获得状态，未孕，备孕，宝宝布局
	LinearLayout			mPerinatalLayout, mPrepareLayout, mBBLayout;
	// 性别选择，理想性别
	private RelativeLayout			mIdeLayout, mStatusLayout, mBBSexLayout, mBBBirthdayLayout;
	// 最近一次朋友时间，周期，经期
	private RelativeLayout			mLastTimeLayout, mCycleLayout, mPeriodLayout, mNameLayout;
	// 理想性别，婴儿性别，当前状态描述
	TextView				mIdeDesTv, mBBSexDesTv, mStatusDesTv, mNameDesTv;
	TextView				mLastTimeDesTv, mCycleDesTv, mPeriodDesTv, mPerinatalDesTv;
	// 婴儿降临时间
	TextView					mBirthdayDesTv;
	// 最近一次经期开始时间,周期，经期，当前状态 0 :备孕 1:孕期 2:宝贝
	String					mLastTime, mPerinatal, mNickName;
	/**
	 * Filled from the stored status only when its type is 1; otherwise both stay 0, and the
	 * prepare rows display "0".
	 */
	int						mCycle, mPeriod;
	/**
	 * mSataus is the stage chosen by initUser (0, 1 or 2), which saveUserStatus maps to stored
	 * status types 1, 2 and 3. The two gender bytes use 1 for boy and 2 for girl.
	 */
	byte					mSataus, mBabyGender, mGender;
	/**
	 * Loaded by initUser; its baby birthday decides the stage, and its nickname, city and avatar
	 * fill the header rows.
	 */
	User					mUser;
	// 进度条对话框
	Dialog					mProgressDialog;
	// 头像布局和头像
	private RelativeLayout			mAvatarLayout;
	private ImageView				mAvatarIv;
	private AddressHelper		  mAddressHelper;
	TextView				 mAddressTv;//所在地区显示
	/**
	 * Starts empty and takes the user's city only when that city is non-empty; otherwise the row
	 * shows the R.string.address placeholder instead.
	 */
	String mAddress = "";
	private LinearLayout			mAddressLayout;//所在地区布局

	/**
	 * Handed to CameraGalleryHelper in onActivityResult together with the current avatar path.
	 */
	String					mTempImgPath;
	// 上传本地图片成功后的显示路径
	String					mAvatarLocalPath;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is applied through the base activity's template before any findViewById call,
        // because every lookup below needs the inflated views.
        getTemplate().doInActivity(this, R.layout.activity_status);
        MobclickAgent.onEvent(this, "statusPage");
        mBackBt = (Button)findViewById(R.id.top_back_bt);
        //点选理想性别
        mIdeLayout = (RelativeLayout)findViewById(R.id.activity_status_ide_layout);
        //选择妈妈状态
        mStatusLayout = (RelativeLayout)findViewById(R.id.activity_status_status_layout);
        //孕期状态布局
        mPerinatalLayout = (LinearLayout)findViewById(R.id.activity_status_perinatal_layout);
        //宝贝出生状态，布局选择性别
        mBBSexLayout = (RelativeLayout)findViewById(R.id.activity_status_bb_sex_layout);
        //宝宝状态布局
        mBBLayout = (LinearLayout)findViewById(R.id.activity_status_bb_layout);
        //宝宝出生时间选择
        mBBBirthdayLayout = (RelativeLayout)findViewById(R.id.activity_status_bb_birthday_layout);
        //备孕布局，上次备孕时间，备孕周期，经期
        mPrepareLayout = (LinearLayout)findViewById(R.id.activity_status_prepare_layout);
        //上次经期时间布局
        mLastTimeLayout = (RelativeLayout)findViewById(R.id.activity_status_prepare_lasttime_layout);
        //经期布局
        mPeriodLayout = (RelativeLayout)findViewById(R.id.activity_status_prepare_period_layout);
        //周期布局
        mCycleLayout = (RelativeLayout)findViewById(R.id.activity_status_prepare_cycle_layout);
        //性别显示
        mIdeDesTv = (TextView)findViewById(R.id.activity_status_ide_des_tv);
        //现在妈妈所处状态描述（宝贝，准妈妈，备孕）
        mStatusDesTv = (TextView)findViewById(R.id.activity_status_status_des_tv);
        //宝贝生日
        mBirthdayDesTv = (TextView)findViewById(R.id.activity_status_bb_birthday_des_tv);
        //上次经期时间
        mLastTimeDesTv = (TextView)findViewById(R.id.activity_status_prepare_lasttime_des_tv);
        //周期
        mCycleDesTv = (TextView)findViewById(R.id.activity_status_prepare_cycle_des_tv);
        //经期
        mPeriodDesTv = (TextView)findViewById(R.id.activity_status_prepare_period_des_tv);
        //预产期
        mPerinatalDesTv = (TextView)findViewById(R.id.activity_status_perinatal_des_tv);
        //宝宝性别描述
        mBBSexDesTv = (TextView)findViewById(R.id.activity_status_bb_sex_des_tv);
        //昵称布局
        mNameLayout = (RelativeLayout)findViewById(R.id.activity_status_name_layout);
        //头像布局
        mAvatarLayout = (RelativeLayout)findViewById(R.id.common_avatar_layout);
        mAvatarIv = (ImageView)findViewById(R.id.common_avatar_iv);
        //昵称显示
        mNameDesTv = (TextView)findViewById(R.id.activity_status_name_des_tv);
        //所在地址选择
        mAddressTv = (TextView) findViewById(R.id.status_address_tv);
		mAddressLayout = (LinearLayout) findViewById(R.id.status_address_layout);
		// Each listener is constructed with this activity, whose package-visible fields and
		// show...Dialog and saveUserStatus methods it can reach.
		mAddressLayout.setOnClickListener(new StatusProvinceClickListener(this));
        
      //返回点击监听
    	mBackBt.setOnClickListener(new StatusCloseClickListener(this));
      //保存按钮点击监听
    	mSaveBt = ((Button)findViewById(R.id.activity_status_submit_bt));
        mSaveBt.setOnClickListener(new NicknameSaveClickListener(this));
        //点击昵称，设置
        mNameLayout.setOnClickListener(new NicknameEditClickListener(this));
        //设置头像
        mAvatarLayout.setOnClickListener(new AvatarClickListener(this));
        //点击选择宝宝性别
        mBBSexLayout.setOnClickListener(new BabySexClickListener(this));
        //点选理想性别
        mIdeLayout.setOnClickListener(new IdeDialogClickListener(this));
        //点选状态弹出，（宝贝，准妈妈，备孕）
        mStatusLayout.setOnClickListener(new StatusDialogClickListener(this));
        //预产期选择
        mPerinatalLayout.setOnClickListener(new PerinatalDateClickListener(this));
        //宝宝出生日期选择
        mBBBirthdayLayout.setOnClickListener(new StatusBirthdayClickListener(this));
        //上次经期开始时间布局点击或，弹出选择上次经期开始时间
        mLastTimeLayout.setOnClickListener(new StatusLastTimeClickListener(this));
        //经期选择
        mPeriodLayout.setOnClickListener(new StatusPeriodClickListener(this));
        //周期选择
        mCycleLayout.setOnClickListener(new StatusCycleClickListener(this));
        
        // initUser runs only after every view is bound and every listener is attached, because it
        // fills those views and may immediately open the nickname dialog.
        initUser();
        Intent intent = getIntent();
        if(intent != null){
        	if(intent.getStringExtra("data") != null){
        		if(intent.getStringExtra("data").equals("welcome")){
        			// Set only when the "data" extra is exactly "welcome", and only after initUser
        			// has already run; being static, it stays true until some instance's onDestroy
        			// clears it.
        			mIsFromWelcome = true;
        		}
        	}
        }
    }
    //初始化用户状态信息
    private void initUser(){
		// A missing gender or baby gender becomes 2, and any gender other than 1 shows the girl
		// label, so an unset profile reads as girl in both rows.
		mUser = UserHelper.getUser();//获得用户信息
		UserStatus userStatus = UserStatusHelper.getUserStatus(this);//获取用户状态
		// Cycle data comes only from a type-1 record; saveUserStatus writes pregnancy and baby
		// records with 0 for period and cycle, so there is nothing useful to read from them.
		if (userStatus.getType() == 1) {
			mPeriod = userStatus.getPeriod();//经期
			mCycle = userStatus.getCycle();//周期
			mLastTime = userStatus.getTime();//上次经期开始时间
		} 
		//当前用户性别，如果没有的话返回女性
		mGender = mUser.getGender() == null?2:mUser.getGender();
		//显示性别
		mIdeDesTv.setText(mGender == 1 ? getString(R.string.label_boy) : getString(R.string.label_girl));
		
		//如果还没存储宝宝性别，显示为女
		mBabyGender = mUser.getBabyGender() == null ? 2 : mUser.getBabyGender();
		
		//如果有宝宝生日，显示宝宝生日
		if(mUser.getBabyBirthday()!= null && !mUser.getBabyBirthday().equals(""))
	    	mPerinatal = mUser.getBabyBirthday();     
		
		// TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
		// placeholder text.
		if(!TextUtils.isEmpty(mUser.getCity())){
			mAddress = mUser.getCity();
			mAddressTv.setText(mAddress);
		}else{
			mAddressTv.setText(getString(R.string.address));
		}
		
		
		
		//初始化昵称
		mNickName = mUser.getNickname();
		// A null nickname is shown as empty text; the dialog check further down treats null and ""
		// alike.
		if(mNickName != null){
			mNameDesTv.setText(mNickName);
		}else{
			mNameDesTv.setText("");
		}
		//显示头像
		UserHelper.showUserAvatar(this,mUser, mAvatarIv);
		
		// With no baby birthday the stage defaults to preparing (0), showing mLastTime, mPeriod
		// and mCycle as the type-1 record gave them, or null and 0 when there was none.
		if (mPerinatal == null || mPerinatal.equals("")) {
			mStatusDesTv.setText(getString(R.string.btn_title_prepare_pregnancy_text));
			mPerinatalLayout.setVisibility(View.GONE);
			mBBLayout.setVisibility(View.GONE);
			mPrepareLayout.setVisibility(View.VISIBLE);
			mSataus = 0;
			mLastTimeDesTv.setText(mLastTime);
			mPeriodDesTv.setText(String.valueOf(mPeriod));
			mCycleDesTv.setText(String.valueOf(mCycle));
		} else {
			// Both sides are yyyy-MM-dd strings. Because year, month and day are zero-padded,
			// string order matches calendar order, but this holds only if the stored birthday uses
			// the same format.
			String strNow = DateHelper.getTextByDate(new Date(),"yyyy-MM-dd");
			// A date strictly before today means the baby is born (stage 2); a date equal to today
			// or later is treated as a due date (stage 1).
			if(mPerinatal.compareTo(strNow) < 0){
				mPerinatalLayout.setVisibility(View.GONE);
				mBBLayout.setVisibility(View.VISIBLE);
				mPrepareLayout.setVisibility(View.GONE);
				mStatusDesTv.setText(getString(R.string.has_child));
				mBirthdayDesTv.setText(mPerinatal);
				if(mBabyGender == 1){
					mBBSexDesTv.setText(getString(R.string.boy));
				}else if(mBabyGender == 2){
					mBBSexDesTv.setText(getString(R.string.girl));
				}else{
					// Any baby gender other than 1 or 2 is displayed as girl and rewritten to 2,
					// so a later save in this stage stores 2.
					mBBSexDesTv.setText(getString(R.string.girl));
					mBabyGender = 2;	
				}
				// Stage 2 makes saveUserStatus write a type-3 record with mPerinatal as the
				// birthday and mBabyGender as the gender.
				mSataus = 2;
			}else{
				mPerinatalLayout.setVisibility(View.VISIBLE);
				mBBLayout.setVisibility(View.GONE);
				mPrepareLayout.setVisibility(View.GONE);
				mStatusDesTv.setText(getString(R.string.pregnancy));	
				mPerinatalDesTv.setText(mPerinatal);
				// Stage 1 makes saveUserStatus write a type-2 record with mPerinatal as the due
				// date.
				mSataus = 1;
			}
		}
	   	//如果没有昵称，弹出修改昵称框
		if(mNickName == null || mNickName.equals("")){
			// A null or empty nickname forces the name dialog open on entry; passing that value
			// selects the first-time title rather than the change-name title.
			showChangeNameDialog(mNickName);
		}
		from = getIntent().getStringExtra("from");
		if(from != null && from.equals("PersonalCenterFragment"))
			  mBackBt.setVisibility(View.VISIBLE);
		else
			  mBackBt.setVisibility(View.GONE);
    }
    
	//用户点击保存后，重新存储用户状态信息
	final void saveUserStatus(){
		// Stays null if mSataus is none of 0, 1 or 2; initUser assigns only those three values.
		UserStatus userStatus = null;
		//判断用户状态，如果是备孕状态，向user数据库里存储备孕一些信息
		if (mSataus == 0) {
			// Every save builds a new record with a fresh random UUID as its id, rather than
			// updating the earlier record.
			userStatus = new UserStatus(UUID.randomUUID().toString(),
					1, mLastTime, mPeriod, mCycle, (byte) 0);
		} 
		//如果是孕期状态，存储孕期数据
		else if(mSataus == 1){
			// Pregnancy and baby records both use mPerinatal as their date with zero period and
			// cycle; only the baby record keeps mBabyGender.
			userStatus = new UserStatus(UUID.randomUUID().toString(),
					2, mPerinatal, 0, 0, (byte)0);
		}
		//如果是宝贝状态
		else if(mSataus == 2){
			userStatus = new UserStatus(UUID.randomUUID().toString(),
					3, mPerinatal, 0, 0, mBabyGender);
		}
		
		// Clearing before adding leaves the new record as the only stored status, which is what
		// initUser reads back through getUserStatus next time.
		UserStatusHelper.deleteAllUserStatus(this);//删除状态数据
		UserStatusHelper.addUserStatus(this, userStatus);//更新状态数据
	}

	 //用户点击选择宝宝性别
	 final void showBBSexDialog(){
			// Each call inflates and shows a new dialog, and passes that same dialog instance to
			// the boy, girl and cancel listeners.
			View view = getLayoutInflater().inflate(R.layout.dialog_babysex, null);
			Dialog dialog = new Dialog(this, R.style.noTitleDialog);
			dialog.setContentView(view);
			dialog.show();
	        TextView babyboysex = (TextView)view.findViewById(R.id.dialog_babysex_boy_tv);
	        TextView babygirlsex = (TextView)view.findViewById(R.id.dialog_babysex_girl_tv);
	        Button cancelbt = (Button)view.findViewById(R.id.dialog_cancel_bt);
	        babyboysex.setOnClickListener(new StatusBoySexClickListener(this,dialog));
	        babygirlsex.setOnClickListener(new StatusGirlSexClickListener(this,dialog));
	        cancelbt.setOnClickListener(new StatusBabySexDialogCancelListener(this,dialog));
		}
	//点击用户，弹出修改昵称框    
	private void showChangeNameDialog(String str){
		// Used both for the forced first-time prompt from initUser and for later edits; the str
		// argument decides which title is shown.
		View view = getLayoutInflater().inflate(R.layout.dialog_change_name, null);
		Dialog dialog = new Dialog(this, R.style.noTitleDialog);
		dialog.setContentView(view);
		dialog.show();
		EditText mNameEt = (EditText)view.findViewById(R.id.username_et);
		TextView titleTv = (TextView)view.findViewById(R.id.dialog_title_tv);

		// An existing name is preloaded with the cursor after its last character; for example, a
		// 4-character name gets selection index 4.
		if(str != null && !str.equals("")){
			titleTv.setText(getString(R.string.title_change_name_text));
			mNameEt.setText(str);
			mNameEt.setSelection(str.length());
		}else{
			titleTv.setText(getString(R.string.change_name_title));
		}
		
		Button submitbt = (Button)view.findViewById(R.id.submit_bt);
		Button cancelbt = (Button)view.findViewById(R.id.dialog_cancel_bt);
        submitbt.setOnClickListener(new StatusNameConfirmListener(this, dialog,mNameEt));
        cancelbt.setOnClickListener(new StatusNameDialogCancelListener(this,dialog));
        // The focus request for the name field runs on a separate thread, started only after the
        // dialog is shown and wired.
        new FocusRequestThread(this, mNameEt).start();
	}
	
	//弹出选择图像
	final void showChooseAvatarDialog(){
		View view = getLayoutInflater().inflate(R.layout.dialog_choose_avatar_method, null);
		Dialog dialog = new Dialog(this, R.style.noTitleDialog);
		dialog.setContentView(view);
		dialog.show();
		RelativeLayout takePicture = (RelativeLayout)view.findViewById(R.id.take_pic_layout);
		RelativeLayout chooseAlbum = (RelativeLayout)view.findViewById(R.id.choose_from_album_layout);
		Button cancelbt = (Button)view.findViewById(R.id.dialog_cancel_bt);
		// The camera, album and cancel handlers each receive this dialog along with the activity.
		takePicture.setOnClickListener(new StatusCameraClickListener(this,dialog));
		chooseAlbum.setOnClickListener(new StatusGalleryClickListener(this,dialog));
		cancelbt.setOnClickListener(new StatusPhotoDialogCancelListener(this,dialog));
	}
    
	  //弹出选择用户理想性别
	  final void showIdeDialog(){
			View view = getLayoutInflater().inflate(R.layout.dialog_ide, null);
			Dialog dialog = new Dialog(this, R.style.noTitleDialog);
			dialog.setContentView(view);
			dialog.show();
	        TextView boysex = (TextView)view.findViewById(R.id.dialog_ide_boy_tv);
	        TextView girlsex = (TextView)view.findViewById(R.id.dialog_ide_girl_tv);
	        Button cancelbt = (Button)view.findViewById(R.id.dialog_cancel_bt);
	        boysex.setOnClickListener(new StatusIdeMaleClickListener(this,dialog));
	        girlsex.setOnClickListener(new StatusIdeFemaleClickListener(this,dialog));
	        cancelbt.setOnClickListener(new StatusGenderDialogCancelListener(this,dialog));
	}
	  
	  //点击状态，孕期，宝贝，备孕
	  final void showStatusDialog(){
			// Here the user picks the stage directly, whereas initUser derives it from the stored
			// birthday.
			View view = getLayoutInflater().inflate(R.layout.dialog_status, null);
			Dialog dialog = new Dialog(this, R.style.noTitleDialog);
			dialog.setContentView(view);
			dialog.show();
	        TextView pregnancytv = (TextView)view.findViewById(R.id.dialog_pregnancy_tv);
	        TextView makebabytv = (TextView)view.findViewById(R.id.dialog_has_child_tv);
	        TextView plantv = (TextView)view.findViewById(R.id.dialog_make_plan_tv);	        
	        Button cancelbt = (Button)view.findViewById(R.id.dialog_cancel_bt);
	        
	        pregnancytv.setOnClickListener(new StatusPerinatalChooseListener(this,dialog));
	        makebabytv.setOnClickListener(new StatusBabyChooseListener(this,dialog));
	        plantv.setOnClickListener(new StatusPrepareChooseListener(this,dialog));
	        cancelbt.setOnClickListener(new StatusStateDialogCancelListener(this,dialog));
		}
	  
	  @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The helper receives the request and result codes, the temp image path, the current
		// avatar path and the image view; whatever path it returns replaces mAvatarLocalPath.
		mAvatarLocalPath = CameraGalleryHelper.handleChangeAvatarResult(this, requestCode,
				resultCode, data, mTempImgPath, mAvatarIv, mAvatarLocalPath);
	}

	/**
	 * Static, so it belongs to the class rather than to one screen, and every instance reads the
	 * same value.
	 */
	public static boolean mIsFromWelcome = false;
	  
	  @Override
	  protected void onDestroy() {
		  super.onDestroy();
		  // Cleared on destroy, so a later instance opened without the "welcome" extra starts from
		  // false.
		  mIsFromWelcome = false;
	  }
}
