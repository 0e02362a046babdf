package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.tae.sdk.callback.CallbackContext;
import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.DBHelper;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.fragment.CommunityFragment;
import talmero.baobaowd.fragment.MainFragment;
import talmero.baobaowd.fragment.MessageCenterFragment;
import talmero.baobaowd.fragment.PersonCenterFragment;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.service.BaoBaoWDService;
import talmero.baobaowd.util.ConfigHelper;
import talmero.baobaowd.util.LocationHelper;
import talmero.baobaowd.util.MedalHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.SearchWordsHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.WeatherHelper;

public class MainActivity extends BaseActivity{

	private View mCurrentActivityRootView;
	private ImageView mHomeIv;
	private ImageView mCommunityIv;
	private ImageView mMsgCenterIv;
	private ImageView mPersonIv;
	private RelativeLayout mHomeLayout;
	private RelativeLayout mCommunityLayout;
	private RelativeLayout mMsgCenterLayout;
	private RelativeLayout mPersonLayout;
	private TextView mHomeTv;
	private TextView mMsgCenterTv;
	private TextView mCommunityTv;
	private TextView mPersonTv;
	private TextView mNewestToastCountTv;
	private FrameLayout mFrameLayout;
	private FragmentManager mFragmentManager;
	private FragmentTransaction mFragmentTransaction;
	MainFragment mMainFragment;
	CommunityFragment mCommunityFragment;
	private MessageCenterFragment mMessageCenterFragment;
	private PersonCenterFragment mPersonCenterFragment;
	private int outSwitch = 0;
	private static Handler mHandler = getHandler();
	private int mNewestType;
	private int mMessageCenterType;
	private RefreshReceiver mRefreshReceiver;
	boolean mIsRefresh = false;
	User mUser;
	
	@Override
	public void findView() {
		super.findView();
		mCurrentActivityRootView = this.findViewById(R.id.linearlayout_main);
		mHomeIv = (ImageView)findViewById(R.id.iv_main_home);
		mCommunityIv = (ImageView)findViewById(R.id.iv_main_community);
		mMsgCenterIv = (ImageView)findViewById(R.id.iv_main_message);
		mPersonIv = (ImageView)findViewById(R.id.iv_main_person);
		mHomeLayout = (RelativeLayout)findViewById(R.id.rl_main_home);
		mCommunityLayout = (RelativeLayout)findViewById(R.id.rl_main_community);
		mMsgCenterLayout = (RelativeLayout)findViewById(R.id.rl_main_message);
		mPersonLayout = (RelativeLayout)findViewById(R.id.rl_main_person);
		mHomeTv = (TextView)findViewById(R.id.tv_main_home);
		mMsgCenterTv = (TextView)findViewById(R.id.tv_main_message);
		mCommunityTv = (TextView)findViewById(R.id.tv_main_community);
		mPersonTv = (TextView)findViewById(R.id.tv_main_person);
		mNewestToastCountTv = (TextView)findViewById(R.id.tv_main_newest_centre_count);
		mFrameLayout = (FrameLayout)findViewById(R.id.fl_main);
		Intent serviceIntent = new Intent(this, BaoBaoWDService.class);
		startService(serviceIntent);
	}
	
	/**
	 * 更新用户、主板帖子和刷新所有new
	 */
	final void mainInitUserAndRefresh(){
		if(mMainFragment != null){
			if(mMainFragment.isResumed()){
				mMainFragment.initUserAndRefresh();
			}else{
				mMainFragment.setInitDataWhenResume(true);
			}
		}
		if(mCommunityFragment != null){
			mCommunityFragment.changeUserRefresh();
		}
	}
	
	/**
	 * 刷新主板小圆点
	 */
	final void mainRefreshFoundDot(){
		if(mMainFragment != null){
			if(mMainFragment.isResumed()){
				mMainFragment.refreshFoundDot();
			}else{
				mMainFragment.setInitDataWhenResume(true);
			}
		}
	}
	
	/**
	 * 主板刷新天气
	 */
	final void mainRefreshWeather(){
		if(mMainFragment != null){
			if(mMainFragment.isResumed()){
				mMainFragment.refreshWeather();
			}else{
				mMainFragment.setInitDataWhenResume(true);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && outSwitch == 0) {
			outSwitch++;
			Toast.makeText(this, getString(R.string.toast_double_click_back_logoff), Toast.LENGTH_SHORT).show();
		} else {
			return super.onKeyDown(keyCode, event); 
		}
		return false;
	}

	/**
	 * 监听版本更新广播
	 */
	private void setReceiver() {
		try {
			if (mRefreshReceiver == null) {
				mRefreshReceiver = new RefreshReceiver(this);
				registerReceiver(mRefreshReceiver, new IntentFilter("refresh"), Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LightDBHelper.setIsMainActivityAlive(this, false);
		DBHelper.getInstance(this).closeDB();
		MobclickAgent.onEventEnd(this, "appDuration");
		System.out.println("mainactivity   onDestroy------------");
		if(mRefreshReceiver!=null){
			unregisterReceiver(mRefreshReceiver);
			mRefreshReceiver = null;
		}
		if(mMainFragment!=null){
			mMainFragment.deleteExcessData();
			mMainFragment.stopCycle();
		}
	}

	@Override
	public void initData() {
		super.initData();
		setReceiver();
		mFragmentManager = getSupportFragmentManager();
		mCommunityLayout.setOnClickListener(new CommunityClickListener(MainActivity.this));
		mPersonLayout.setOnClickListener(new PersonCenterClickListener(MainActivity.this));
		mHomeLayout.setOnClickListener(new MainFragmentClickListener(MainActivity.this));
		mMsgCenterLayout.setOnClickListener(new MessageCenterNavClickListener(MainActivity.this));
		goMainFragment();
	}

	private void changeSelectedColor(TextView tvName) {
		if (tvName.getId() == R.id.tv_main_home) {
			mHomeIv.setImageResource(R.drawable.nav_home_bt);
			mCommunityIv.setImageResource(R.drawable.nav_hot_icon);
			mMsgCenterIv.setImageResource(R.drawable.nav_message_gray);
			mPersonIv.setImageResource(R.drawable.nav_my_icon);
			mHomeTv.setSelected(true);
			mCommunityTv.setSelected(false);
			mMsgCenterTv.setSelected(false);
			mPersonTv.setSelected(false);
		} else if (tvName.getId() == R.id.tv_main_community) {
			mHomeIv.setImageResource(R.drawable.nav_home_icon);
			mCommunityIv.setImageResource(R.drawable.nav_hot_bt);
			mMsgCenterIv.setImageResource(R.drawable.nav_message_gray);
			mPersonIv.setImageResource(R.drawable.nav_my_icon);
			mHomeTv.setSelected(false);
			mCommunityTv.setSelected(true);
			mMsgCenterTv.setSelected(false);
			mPersonTv.setSelected(false);
		} else if (tvName.getId() == R.id.tv_main_message) {
			mHomeIv.setImageResource(R.drawable.nav_home_icon);
			mCommunityIv.setImageResource(R.drawable.nav_hot_icon);
			mMsgCenterIv.setImageResource(R.drawable.nav_message_bt);
			mPersonIv.setImageResource(R.drawable.nav_my_icon);
			mHomeTv.setSelected(false);
			mCommunityTv.setSelected(false);
			mMsgCenterTv.setSelected(true);
			mPersonTv.setSelected(false);
		} else if (tvName.getId() == R.id.tv_main_person) {
			mHomeIv.setImageResource(R.drawable.nav_home_icon);
			mCommunityIv.setImageResource(R.drawable.nav_hot_icon);
			mMsgCenterIv.setImageResource(R.drawable.nav_message_gray);
			mPersonIv.setImageResource(R.drawable.nav_my_bt);
			mHomeTv.setSelected(false);
			mCommunityTv.setSelected(false);
			mMsgCenterTv.setSelected(false);
			mPersonTv.setSelected(true);
		}
	}

	public static Handler getHandler() {
		if (mHandler == null) {
			mHandler = new Handler();
		}
		return mHandler;
	}
	
	public void refreshAllNew(){
		if(LightDBHelper.getNewReplyCount(this) != 0
				|| LightDBHelper.getNewAppreciationCount(this) != 0
				|| LightDBHelper.getBestAnswerCount(this) != 0
				|| LightDBHelper.getSystemMsgCount(this) != 0
				|| LightDBHelper.getNewMailCount(this) != 0
				|| LightDBHelper.getNewPostCount(this) != 0){// 如果有消息，导航栏出现子新圆点
			mNewestToastCountTv.setVisibility(View.VISIBLE);
			int count = LightDBHelper.getNewReplyCount(this) + LightDBHelper.getNewAppreciationCount(this)
					+LightDBHelper.getBestAnswerCount(this) + LightDBHelper.getSystemMsgCount(this)
					+LightDBHelper.getNewMailCount(this) + LightDBHelper.getNewPostCount(this);
			if(count>99){
				mNewestToastCountTv.setText(String.valueOf(99));
			}else{
				mNewestToastCountTv.setText(String.valueOf(count));
			}
			
		}else{
			mNewestToastCountTv.setVisibility(View.GONE);
		}
	}

	public MainFragment getMainFragment() {
		return mMainFragment;
	}

	public PersonCenterFragment getPersonCenterFragment() {
		return mPersonCenterFragment;
	}

	// 首页-主板
	public void goMainFragment() {
		outSwitch = 0;
		if (mMainFragment == null) {
			mMainFragment = new MainFragment();
		}
		if (!mMainFragment.isAdded()) {
			mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.replace(R.id.fl_main, mMainFragment);
			mFragmentTransaction.commitAllowingStateLoss();
			changeSelectedColor(mHomeTv);
		}
	}

	// 社区
	public void goCommunityFragment() {
		outSwitch = 0;
		if (mCommunityFragment == null) {
			mCommunityFragment = new CommunityFragment();
		}
		if (!mCommunityFragment.isAdded()) {
			mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.replace(R.id.fl_main, mCommunityFragment);
			mFragmentTransaction.commit();
			changeSelectedColor(mCommunityTv);
		}
	}

	// 消息中心
	public void goMessageCenterFragment() {
		outSwitch = 0;
		if (mMessageCenterFragment == null) {
			mMessageCenterFragment = new MessageCenterFragment();
		}
		if (!mMessageCenterFragment.isAdded()) {
			mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.replace(R.id.fl_main, mMessageCenterFragment);
			mFragmentTransaction.commit();
			changeSelectedColor(mMsgCenterTv);
		}
	}

	// 我的
	public void goPersonCenterFragment() {
		outSwitch = 0;
		if (mPersonCenterFragment == null) {
			mPersonCenterFragment = new PersonCenterFragment();
		}
		if (!mPersonCenterFragment.isAdded()) {
			mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.replace(R.id.fl_main, mPersonCenterFragment);
			mFragmentTransaction.commit();
			changeSelectedColor(mPersonTv);
		}
	}
	
	public int getMessageCenterType() {
		return mMessageCenterType;
	}

	public void setMessageCenterType(int messageCenterType) {
		this.mMessageCenterType = messageCenterType;
	}
	
	@Override
	protected void onResume() {
		if(mIsRefresh){
			goMainFragment();
			mainInitUserAndRefresh();
			mIsRefresh = false;
		}
		super.onResume();
		outSwitch = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUser = UserHelper.getUser();
		LightDBHelper.setIsMainActivityAlive(this, true);
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.onEvent(this, "startCount");
		MobclickAgent.onEventBegin(this, "appDuration");
		getTemplate().doInActivity(this, R.layout.activity_main);
		refreshAllNew();
		MedalHelper.getMedalListByNet(getApplicationContext(), mUser);
		WeatherHelper.getWeather(getApplicationContext(), mUser);
		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			// 版本更新
			checkVersion(this);
			SearchWordsHelper.getSearchWordByNet(this);
			ConfigHelper.getConfigThread(MainActivity.this, mUser, null);
		}
	}
	
	private void checkVersion(Context context){
		new CheckVersionThread(this, context).start();
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CallbackContext.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
		if(mPersonCenterFragment != null){
			mPersonCenterFragment.activityResult(requestCode, resultCode, data);
		}
	}
	

	public void setNewestType(int newestType) {
		mNewestType = newestType;
	}

	public static class RefreshReceiver extends BroadcastReceiver {

		final MainActivity activity;

		public RefreshReceiver(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			byte type = intent.getByteExtra("refreshType", (byte) 0);
			if (type == 13) {
				if (activity.mCommunityFragment != null) {
					activity.mCommunityFragment.refreshBoard();
				}
			} if(type == 1){ // 登录成功
				activity.mUser = UserHelper.getUser();
				activity.mainInitUserAndRefresh();
				LocationHelper.startGetLocation(activity.getApplicationContext(), activity.mUser);
			} else if (type == 23) {// 登陆成功 刷新主板
				activity.mUser = UserHelper.getUser();
				activity.mainInitUserAndRefresh();
				Intent serviceIntent = new Intent(activity, BaoBaoWDService.class);
				activity.startService(serviceIntent);
				LocationHelper.startGetLocation(activity.getApplicationContext(), activity.mUser);
				MedalHelper.getMedalListByNet(activity.getApplicationContext(), activity.mUser);
				WeatherHelper.getWeather(context, activity.mUser);
			} else if(type == 20) {// 登出
				Log.e("time", "logout");
				activity.mIsRefresh = true;
				activity.mUser = UserHelper.getUser();
				Intent serviceIntent = new Intent(activity, BaoBaoWDService.class);
				activity.startService(serviceIntent);
				activity.mainInitUserAndRefresh();
			} else if (type == 12) {// 刷新首页小圆点
				activity.mainRefreshFoundDot();
			} else if (type == 8) {// 刷新所有toast
				activity.refreshAllNew();
				if(activity.mMainFragment != null){
					if(activity.mMainFragment.isResumed()){
						activity.mMainFragment.refreshNewDot();
					}
				}
			} else if (type == 4) { // 推送版本更新
				if(NetworkStatus.getNetWorkStatus(activity) > 0){
					String url = intent.getStringExtra("url");
					String note = intent.getStringExtra("note");
					int lastVersion = intent.getIntExtra("lastPrivateVer", 0);
					ToastHelper.showUpdataVersionDialog(activity, note, new UpdateDialogCallback(this, url, lastVersion),lastVersion);
				}
			} else if (type == REFRESH_WEATHER_1026) {// 刷新天气
				activity.mainRefreshWeather();
			}
		}
		
		private final static byte REFRESH_WEATHER_1026 = 26;// 刷新天气

	}
}
