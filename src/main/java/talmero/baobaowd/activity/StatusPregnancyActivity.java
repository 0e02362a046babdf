/*
 * Records a pregnancy by its due date. The screen has two tabs: a manual due-date part, visible at
 * start, and a calculate part with last period and cycle rows, hidden at start.
 * changeSelectedColor highlights the tab whose label id is passed in and shows that tab's
 * indicator line; any other id changes nothing. Saving replaces all stored statuses with one
 * type-2 record carrying mTime and copies mTime onto the User's baby birthday. StatusActivity then
 * treats that date as a due date for as long as it is today or later.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

/*
 * 孕期
 */
public class StatusPregnancyActivity extends BaseActivity {
	private Button		mBackBt, mOkBt;
	//用户信息
	private User				mUser;
	/**
	 * mTime is the due date as yyyy-MM-dd; mLastTime has no default here and is not part of the
	 * saved record.
	 */
	String			mLastTime, mTime;
	private RelativeLayout		mLastTimeLayout, mTimeLayout, mCycleLayout, mCalculateLayout,
			mInputLayout;
	TextView			mLastTimeTv, mTimeTv, mCycleTv, mCalculateTv, mInputTv;
	
	private View				mCalculateV, mInputV;
	LinearLayout		mInputLayoutPart, mCalculatePart;
	/**
	 * Defaults to 28 and is shown in the cycle row, but saveUserStatus does not store it.
	 */
	int			mCycle;

	 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_status_pregnancy);

		mBackBt = (Button) findViewById(R.id.top_back_bt);
		mOkBt = (Button) findViewById(R.id.top_ok_bt);

		mLastTimeTv = (TextView) findViewById(R.id.activity_status_prepare_lasttime_tv);
		mTimeTv = (TextView) findViewById(R.id.activity_status_pregnancy_calculate_time_des_tv);
		mCycleTv = (TextView) findViewById(R.id.activity_status_prepare_cycle_tv);

		mCalculateTv = (TextView) findViewById(R.id.activity_status_pregnancy_calculate_tv);
		mInputTv = (TextView) findViewById(R.id.activity_status_pregnancy_input_tv);

		mCalculateV = findViewById(R.id.activity_status_pregnancy_calculate_v);
		mInputV = findViewById(R.id.activity_status_pregnancy_input_v);
		
		
		
		mLastTimeLayout = (RelativeLayout) findViewById(R.id.activity_status_prepare_lasttime_layout);
		mCycleLayout = (RelativeLayout) findViewById(R.id.activity_status_prepare_cycle_layout);
		mTimeLayout = (RelativeLayout) findViewById(R.id.activity_status_pregnancy_input_time_layout);

		mCalculateLayout = (RelativeLayout) findViewById(R.id.activity_status_pregnancy_calculate_time_layout);
		mInputLayout = (RelativeLayout) findViewById(R.id.activity_status_pregnancy_input_layout);

		mCalculatePart = (LinearLayout) findViewById(R.id.activity_status_pregnancy_calculate_part);
		mInputLayoutPart = (LinearLayout) findViewById(R.id.activity_status_pregnancy_input_part);
		
		// The manual-input part starts visible, which matches the changeSelectedColor(mInputTv)
		// call at the end of onCreate.
		mInputLayoutPart.setVisibility(View.VISIBLE);
		mCalculatePart.setVisibility(View.GONE);

		Date date = new Date();
		// 2592000000 ms is 30 days (30 × 86400000). It exceeds the int range, so the l suffix is
		// required to make it a long literal; without it the code would not compile.
		mTime = DateHelper.getTextByDate(new Date(date.getTime() + 2592000000l), "yyyy-MM-dd");
		mCycle = 28;

		mTimeTv.setText(mTime);
		mCycleTv.setText(mCycle + "");

		//返回点击监听
		mBackBt.setOnClickListener(new PregnancyFinishClickListener(this));
		//保存点击监听
		mOkBt.setOnClickListener(new PregnancySaveClickListener(this));

		// Tapping a tab row goes to a listener object; changeSelectedColor is the method that
		// switches the tab highlighting.
		mCalculateLayout.setOnClickListener(new CalculateTabClickListener(this));
		mInputLayout.setOnClickListener(new InputTabClickListener(this));

		//选择上次经期开始时间
		mLastTimeLayout.setOnClickListener(new LastTimeDateClickListener(this));
		//选择预产日期
		mTimeLayout.setOnClickListener(new DueDateClickListener(this));
		//选择周期
		mCycleLayout.setOnClickListener(new CycleClickListener(this));
		// saveUserStatus calls setBabyBirthday on this object, so the "user" extra must be
		// present.
		mUser = getIntent().getParcelableExtra("user");
		changeSelectedColor(mInputTv);
	}
	//用户点击改变颜色函数
	final void changeSelectedColor(TextView tv){
		//如果点击的是计算tab
		if(tv.getId() == R.id.activity_status_pregnancy_calculate_tv){
			//计算字显示已选择，输入显示未选择
			mCalculateTv.setSelected(true);  
			mInputTv.setSelected(false);
			//显示对应的指示线
			mCalculateV.setVisibility(View.VISIBLE);
			mInputV.setVisibility(View.GONE);
		}else if(tv.getId() == R.id.activity_status_pregnancy_input_tv){
			//如果点击的是手动输入预产期tab  输入显示已选择，计算显示未选择
			mCalculateTv.setSelected(false);
			mInputTv.setSelected(true);

			// Only the selected tab's indicator line stays visible.
			mCalculateV.setVisibility(View.GONE);
			mInputV.setVisibility(View.VISIBLE);
		}
	 }
	
	//点击保存用户状态信息
	final void saveUserStatus() {
		// Only the due date is kept: the record stores period, cycle and gender as 0 even when
		// mCycle was set.
		UserStatus userStatus;
		//创建一个用户状态对象（这个状态是孕期）
		userStatus = new UserStatus(UUID.randomUUID().toString(), 2, mTime, 0, 0, (byte)0);
		//删除所有状态信息
		UserStatusHelper.deleteAllUserStatus(this);
		//更新状态
		UserStatusHelper.addUserStatus(this, userStatus);
		// The User's baby birthday receives the due date, which is the same field the has-child
		// screen uses for a real birthday.
		mUser.setBabyBirthday(mTime);
		UserHelper.setUser(mUser);
	}
}
