/*
 * Records the preparing-for-pregnancy stage: the last period start date, cycle length and period
 * length, which default to today, 28 and 7. Listener objects edit these fields through the rows.
 * saveUserStatus replaces all stored statuses with one type-1 record holding them. Type 1 is the
 * only status type from which StatusActivity reads cycle and period.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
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

public class StatusPrepareActivity extends BaseActivity {
	private Button 			mBackBt, mOkBt;
	private RelativeLayout 	mLastTimeLayout, mCycleLayout, mPeriodLayout;
	TextView				mLastTimeTv, mCycleTv, mPeriodTv;
	String 					mLastTime;
	int 					mCycle, mPeriod;
	/**
	 * Kept as a field, but each save builds a new record with a new UUID.
	 */
	private UserStatus 		mUserStatus;
	private User 			mUser;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_status_prepare);
		mBackBt = (Button)findViewById(R.id.top_back_bt);
        mOkBt = (Button)findViewById(R.id.top_ok_bt);
        
        mLastTimeTv = (TextView)findViewById(R.id.activity_status_prepare_lasttime_tv);
        mPeriodTv = (TextView)findViewById(R.id.activity_status_prepare_period_tv);
        mCycleTv = (TextView)findViewById(R.id.activity_status_prepare_cycle_tv);
        
        mLastTimeLayout = (RelativeLayout)findViewById(R.id.activity_status_prepare_lasttime_layout);
        mPeriodLayout = (RelativeLayout)findViewById(R.id.activity_status_prepare_period_layout);
        mCycleLayout = (RelativeLayout)findViewById(R.id.activity_status_prepare_cycle_layout);
       
        // Uses the same yyyy-MM-dd format that StatusActivity displays and compares.
        mLastTime = DateHelper.getTextByDate(new Date(),"yyyy-MM-dd");
        mCycle = 28;
        mPeriod = 7;
        
        mLastTimeTv.setText(mLastTime);
        mCycleTv.setText(mCycle + "");
        mPeriodTv.setText(mPeriod + "");
        
        //返回点击监听
    	mBackBt.setOnClickListener(new PrepareFinishClickListener(this));
      //保存点击监听
        mOkBt.setOnClickListener(new PrepareSaveClickListener(this));
        //选择上次经期开始时间布局监听
        mLastTimeLayout.setOnClickListener(new PrepareLastTimeClickListener(this));
        //选择经期点击监听
        mPeriodLayout.setOnClickListener(new PeriodClickListener(this));
        //选择周期点击监听
        mCycleLayout.setOnClickListener(new PrepareCycleClickListener(this));
        // saveUserStatus writes this User back without changing any of its fields.
        mUser = getIntent().getParcelableExtra("user");
	}
	
	//用户点击保存，重新存储用户状态
	 final void saveUserStatus(){
		mUserStatus = new UserStatus(UUID.randomUUID().toString(), 1,
				mLastTime, mPeriod, mCycle, (byte) 0);
		UserStatusHelper.deleteAllUserStatus(this);
		UserStatusHelper.addUserStatus(this, mUserStatus);
		// Unlike the pregnancy and has-child screens, no User field is set before the User is
		// written back.
		UserHelper.setUser(mUser);
	}
}
