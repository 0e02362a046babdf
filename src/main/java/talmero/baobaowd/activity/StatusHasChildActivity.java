/*
 * Records that the baby is already born. The birthday defaults to 13.5 days before now and the
 * gender to girl, and listener objects let the user change both. Saving replaces every stored
 * status with one type-3 record and writes the same birthday and gender onto the User passed in
 * through the "user" extra. StatusActivity later compares that birthday with today, and a date
 * before today selects its has-baby stage.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.UserStatus;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.UserStatusHelper;

import java.util.Date;
import java.util.UUID;

public class StatusHasChildActivity extends BaseActivity {
	// 用户信息
	private User			mUser;
	// 返回按钮
	private Button			mBackBt, mOkBt;
	// 生日，性别，生日布局，性别布局
	private RelativeLayout	mBirthdayLayout, mSexLayout;
	TextView				mBirthdayTv, mSexTv;
	/**
	 * 1 means boy and 2 means girl, matching the labels chosen in onCreate.
	 */
	byte					mBabyGender;
	String					mBirthday;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_status_haschild);
		mBackBt = (Button) findViewById(R.id.top_back_bt);
		mOkBt = (Button) findViewById(R.id.top_ok_bt);
		mBirthdayTv = (TextView) findViewById(R.id.activity_status_haschild_birthday_des_tv);
		mSexTv = (TextView) findViewById(R.id.activity_status_haschild_sex_des_tv);
		mBirthdayLayout = (RelativeLayout) findViewById(R.id.activity_status_bb_birthday_layout);
		mSexLayout = (RelativeLayout) findViewById(R.id.activity_status_haschild_sex_layout);

		Date date = new Date();
		// 1166400000 ms divided by 86400000 ms per day is 13.5 days, so the default birthday falls
		// before today. The literal fits in an int and is widened to long in the subtraction with
		// getTime.
		mBirthday = DateHelper.getTextByDate(new Date(date.getTime() - 1166400000), "yyyy-MM-dd");
		mBabyGender = 2;
		mBirthdayTv.setText(mBirthday);
		  
        // mBabyGender was just set to 2, so only the girl label is reached here.
        if(mBabyGender == 1)
        	mSexTv.setText(getString(R.string.boy));
        else if(mBabyGender == 2)
        	mSexTv.setText(getString(R.string.girl));
		//返回点击监听
		mBackBt.setOnClickListener(new HasChildFinishClickListener(this));
		//点击完成按钮监听
		mOkBt.setOnClickListener(new HasChildSaveClickListener(this));
		//点击选择宝宝生日
		mBirthdayLayout.setOnClickListener(new BirthdayDateClickListener(this));
		//点击选择宝宝性别
		mSexLayout.setOnClickListener(new HasChildBabySexClickListener(this));
		// Read after the listeners are attached; saveUserStatus calls setters on it, so the
		// activity must be started with a "user" Parcelable extra.
		mUser = getIntent().getParcelableExtra("user");
	}

	//点击保存用户状态
	final void saveUserStatus() {
		UserStatus userStatus;
		//创建出一个用户状态对象
		userStatus = new UserStatus(UUID.randomUUID().toString(), 3, mBirthday,
				0, 0, mBabyGender);
	  //	删除所有状态数据
		UserStatusHelper.deleteAllUserStatus(this);
	  //  重新存储用户状态
		UserStatusHelper.addUserStatus(this, userStatus);
		// The birthday and gender go both into the status record and onto the User, so the two
		// stores agree after a save.
		mUser.setBabyGender(mBabyGender);
		mUser.setBabyBirthday(mBirthday);
		UserHelper.setUser(mUser);
	}

	//选择性别对话框
	final void showBBSexDialog() {
		View view = getLayoutInflater().inflate(R.layout.dialog_babysex, null);
		Dialog dialog = new Dialog(this, R.style.noTitleDialog);
		dialog.setContentView(view);
		dialog.show();
		TextView babyboysex = (TextView) view.findViewById(R.id.dialog_babysex_boy_tv);
		TextView babygirlsex = (TextView) view.findViewById(R.id.dialog_babysex_girl_tv);
		Button cancelbt = (Button) view.findViewById(R.id.dialog_cancel_bt);
		babyboysex.setOnClickListener(new BabySexBoyClickListener(this,dialog));
		babygirlsex.setOnClickListener(new BabySexGirlClickListener(this,dialog));
		cancelbt.setOnClickListener(new DialogCancelClickListener(this,dialog));
	}
}
