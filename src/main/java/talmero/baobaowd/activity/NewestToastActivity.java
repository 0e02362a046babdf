package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.NewestToast;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.NewestToastHelper;
import talmero.baobaowd.util.UserHelper;

public class NewestToastActivity extends BaseActivity{
    private TextView mWriteLetterTv;
    private Button mActivityBackBt;
    private TextView mTopicReplyCountTv;
    private TextView mReplyCountTv;
    private TextView mAdoptCountTv;
    private TextView mThankCountTv;
    private TextView mLetterCountTv;
    private TextView mSysMsgCountTv;
    private RelativeLayout mReplyLayout;
    private RelativeLayout mTopicReplyLayout;
    private RelativeLayout mThankLayout;
    private RelativeLayout mLetterLayout;
    private RelativeLayout mSysMsgLayout;
    
	private RelativeLayout mAdoptLayout;
	TextView mAdoptTv;
	User mUser;
	private String from;
    private RefreshReceiver mRefreshReceiver;
    
    void back(){
    	if(from != null && from.equals("notify")) {
    		if(!LightDBHelper.getIsMainActivityAlive(this)) {
    			Intent intent = new Intent(this, MainActivity.class);
    			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			startActivity(intent);
    		}
    		
    	}
		finish();
    }
    
    private void getAllNewReply(){
    	new NewReplyLoadThread(this).start();
    }
    
	public void refreshAllNew(){
		if(LightDBHelper.getNewPostCount(this) > 0){
			if(LightDBHelper.getNewPostCount(this) > 99){
				mTopicReplyCountTv.setText(String.valueOf(99));
			}else{
				mTopicReplyCountTv.setText(String.valueOf(LightDBHelper.getNewPostCount(this)));
			}
			mTopicReplyCountTv.setVisibility(View.VISIBLE);
		}else{
			mTopicReplyCountTv.setVisibility(View.GONE);
		}	
		
		if(LightDBHelper.getBestAnswerCount(this) > 0){
			if(LightDBHelper.getBestAnswerCount(this) > 99){
				mAdoptCountTv.setText(String.valueOf(99));
			}else{
				mAdoptCountTv.setText(String.valueOf(LightDBHelper.getBestAnswerCount(this)));
			}
			mAdoptCountTv.setVisibility(View.VISIBLE);
		}else{
			mAdoptCountTv.setVisibility(View.GONE);
		}
		
		if(LightDBHelper.getNewAppreciationCount(this) > 0){
			if(LightDBHelper.getNewAppreciationCount(this) > 99){
				mThankCountTv.setText(String.valueOf(99));
			}else{
				mThankCountTv.setText(String.valueOf(LightDBHelper.getNewAppreciationCount(this)));
			}
			mThankCountTv.setVisibility(View.VISIBLE);
		}else{
			mThankCountTv.setVisibility(View.GONE);
		}
		
		if(LightDBHelper.getNewMailCount(this) > 0){
			if(LightDBHelper.getNewMailCount(this) > 99){
				mLetterCountTv.setText(String.valueOf(99));
			}else{
				mLetterCountTv.setText(String.valueOf(LightDBHelper.getNewMailCount(this)));
			}
			mLetterCountTv.setVisibility(View.VISIBLE);
		}else{
			mLetterCountTv.setVisibility(View.GONE);
		}
		
		if(LightDBHelper.getSystemMsgCount(this) > 0){
			if(LightDBHelper.getSystemMsgCount(this) > 99){
				mSysMsgCountTv.setText(String.valueOf(99));
			}else{
				mSysMsgCountTv.setText(String.valueOf(LightDBHelper.getSystemMsgCount(this)));
			}
			mSysMsgCountTv.setVisibility(View.VISIBLE);
		}else{
			mSysMsgCountTv.setVisibility(View.GONE);
		}
 
		if(LightDBHelper.getNewReplyCount(this) > 0){
			if(LightDBHelper.getNewReplyCount(this) > 99){
				mReplyCountTv.setText(String.valueOf(99));
			}else{
				mReplyCountTv.setText(String.valueOf(LightDBHelper.getNewReplyCount(this)));
			}
			mReplyCountTv.setVisibility(View.VISIBLE);
		}else{
			mReplyCountTv.setVisibility(View.GONE);
		}
	}
     
	final void goMessageCenterActivity(int type){
		Intent intent = new Intent(this, MessageCenterActivity.class);
		intent.putExtra("MessageType", type);
		startActivity(intent);
	}
	
	private void setReceiver(){
		try {
			if(mRefreshReceiver == null){
				mRefreshReceiver = new RefreshReceiver(this);
				IntentFilter filter = new IntentFilter("refresh");
				registerReceiver(mRefreshReceiver, filter, Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}
	
	final void refreshByType(int type){

		NewestToast toast = NewestToastHelper.getNewestToastById(this, type);
		if(toast != null){
			toast.setIsRead((byte) 1);
			NewestToastHelper.addNewestToast(this, toast);
		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.newest_toast_activity);

	}

	@Override
	public void findView(){
		super.findView();
		mUser= UserHelper.getUser();
		
		mWriteLetterTv=(TextView)findViewById(R.id.newest_toast_activity_write_tv);
		mActivityBackBt=(Button) findViewById(R.id.activity_back_bt);		
		mActivityBackBt.setOnClickListener(new BackClickListener(this));
		mWriteLetterTv.setOnClickListener(new WriteLetterClickListener(this));
		
		mTopicReplyCountTv = (TextView) findViewById(R.id.topic_reply_new_count_tv);
		mReplyCountTv= (TextView) findViewById(R.id.reply_new_count_tv);		
		mAdoptCountTv = (TextView) findViewById(R.id.adopt_new_count_tv);
		mThankCountTv = (TextView) findViewById(R.id.thank_new_count_tv);
		mLetterCountTv = (TextView) findViewById(R.id.letter_new_count_tv);
		mSysMsgCountTv = (TextView) findViewById(R.id.sys_msg_new_count_tv);
		
		mAdoptTv=(TextView)findViewById(R.id.adopt_tv);
		mAdoptLayout=(RelativeLayout) findViewById(R.id.adopt_rl);
		mAdoptLayout.setOnClickListener(new AdoptClickListener(this));
		
		mReplyLayout=(RelativeLayout) findViewById(R.id.reply_rl);
		mReplyLayout.setOnClickListener(new ReplyClickListener(this));
		
		mTopicReplyLayout=(RelativeLayout) findViewById(R.id.topic_reply_rl);
		mTopicReplyLayout.setOnClickListener(new TopicReplyClickListener(this));
		
		mThankLayout=(RelativeLayout) findViewById(R.id.thank_rl);
		mThankLayout.setOnClickListener(new ThankClickListener(this));
		
		mLetterLayout=(RelativeLayout) findViewById(R.id.letter_rl);
		mLetterLayout.setOnClickListener(new LetterClickListener(this));
		
		mSysMsgLayout=(RelativeLayout) findViewById(R.id.sys_msg_rl);
		mSysMsgLayout.setOnClickListener(new SysMsgClickListener(this));
		
		refreshAllNew();
		setReceiver();
		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		getAllNewReply();
		
		String s=String.format(getString(R.string.adopt_tv), 0);
		mAdoptTv.setText(s);
		
		if(NetworkStatus.getNetWorkStatus(this) > 0){
			new NewestToastLoadThread(this).start();				
		}
	}

	@Override
	public void initListener(){
		super.initListener();
		
	}
 
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("消息中心推送点击");
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("消息中心推送点击");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mRefreshReceiver != null){
			unregisterReceiver(mRefreshReceiver);
			mRefreshReceiver = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * BroadcastReceiver用于刷新消息中心
	 */
	public static class RefreshReceiver extends BroadcastReceiver {
		final NewestToastActivity activity;
	
		public RefreshReceiver(NewestToastActivity activity){
			this.activity = activity;
		}

		@Override
		public void onReceive(Context arg0, Intent intent) {
			byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
 
			if (refreshType == 8) {
				activity.refreshAllNew();

			}
		}
	}
}
