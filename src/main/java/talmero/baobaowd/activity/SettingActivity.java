/*
 * Settings screen. initData loads stored share and push flags into the switches, attaches their
 * listeners, and shows the uid and app version. deleteImportent ends third-party and push
 * sessions. deleteUserData wipes cached files, the database and stored preferences, stops the
 * background service and logs the user out. No method of this class calls either of them. onResume
 * and onPause report the page to Umeng analytics.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.DBHelper;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.Switch;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.service.BaoBaoWDService;
import talmero.baobaowd.sinaweibo.SinaWeiboUtil;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.xiaomipush.RegisterPushHelper;

import java.io.File;
import java.util.Date;

public class SettingActivity extends BaseActivity {

	private Button mActivityBackBt;
	private RelativeLayout mClearCacheLayout;
	private RelativeLayout mLogoutLayout;
	private RelativeLayout mUpdateLayout;
	private TextView mUpdateVersionTv;
	private RelativeLayout mClauseLayout;
	private Switch mAskSwitch;
	private Switch mAnswerSwitch;
	private Switch mThankSwitch;
	private Switch mAdoptSwitch;
	private Switch mPushSwitch;
	Dialog mDialog;
	private TextView mUidTv;
	private RelativeLayout mShieldManagerLayout;
	private RelativeLayout mScoreLayout;
	private LinearLayout mTotalLayout;
	User mUser;
	Handler handler = new SettingMessageHandler(this);

	/**
	 * All four calls share one try block, so an exception from any of them skips the rest and is
	 * only printed.
	 */
	final void deleteImportent() {
		try {
			tencentLogout();
			SinaWeiboUtil.getInstance(this).endSession();
			RegisterPushHelper.logout(this);
			UserHelper.clearAttentionUsers();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void deleteUserData() {
		try {
			// getExternalCacheDir returns null when external storage is not available, so the
			// image cache is skipped in that case.
			if (this.getExternalCacheDir() != null) {
				FileHelper.recursionDeleteFile(this.getExternalCacheDir());// 清除图片缓存
			}
			FileHelper.recursionDeleteFile(new File(FileHelper.getDataPath()));
			FileHelper.recursionDeleteFile(new File(FileHelper.getSmallImgPath()));
			FileHelper.recursionDeleteFile(new File(FileHelper.getTempPath()));
			// Files are removed first, then the database rows, then the preferences. Stopping the
			// service, logging out and the refresh broadcast come last, after all stored state
			// above has been cleared. A failure at any step skips every later step, logout
			// included.
			DBHelper.getInstance(this).deleteAllData(); // 清除所有数据
			resetLightDBData();
			stopService(new Intent(this, BaoBaoWDService.class));
			UserHelper.logoutUser();
			BroadCastHelper.sendRefreshMainBroadcast(this, (byte) 20);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Puts preferences back to starting values: strings are emptied, counters, sequence ids and
	 * the online ratio are zeroed, and flags are set to false. The share time is the exception: it
	 * is set to today's date as yyyy-MM-dd instead of being emptied.
	 */
	private void resetLightDBData() {
		LightDBHelper.setXiaoMiUser(this, "");
		LightDBHelper.setShortcut(this, false);
		LightDBHelper.setPushShare(this, false);
		LightDBHelper.setShareCount(this, 0);
		LightDBHelper.setShareTime(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd"), this);
		LightDBHelper.setCheckInTime("", this);
        LightDBHelper.setShareArticleTime("", this);
		LightDBHelper.setReceiveAddress("", this);
		LightDBHelper.setCheckVersionTime("", this);
		LightDBHelper.setIsDownloadApk(this, false);
		LightDBHelper.setQuestionMaxSeqId(this, 0);
		LightDBHelper.setPostMaxSeqId(this, 0);
		LightDBHelper.setMailMaxSeqId(this, 0);
		LightDBHelper.setNewQuestionCount(this, 0);
		LightDBHelper.setNewPostCount(this, 0);
		LightDBHelper.setNewMailCount(this, 0);
		LightDBHelper.setAskDetailPrefix("",this);
		LightDBHelper.setTopicDetailPrefix("",this);
		LightDBHelper.setOnlineUserCount(this, 0);
		LightDBHelper.setOnlineUserCountTime("", this);
		LightDBHelper.setOnlineUserCountRatio(this, 0.00f);
		LightDBHelper.setIsBind(this, false);
		LightDBHelper.setBindPhone("", this);
		LightDBHelper.setBindPay("", this);
	}

	@Override
	public void initData() {
		mUser = UserHelper.getUser();
		mShieldManagerLayout = (RelativeLayout) findViewById(R.id.layout_shield_manager);
		mTotalLayout = (LinearLayout) findViewById(R.id.parent_layout);
		mScoreLayout = (RelativeLayout) findViewById(R.id.layout_rate);
		mTotalLayout.setOnClickListener(new EmptyClickListener(this));
		mClauseLayout = (RelativeLayout) findViewById(R.id.layout_clause);
		mLogoutLayout = (RelativeLayout) findViewById(R.id.layout_logout);
		mUpdateLayout = (RelativeLayout) findViewById(R.id.layout_update);
		mUpdateVersionTv = (TextView) findViewById(R.id.tv_update);

		mAskSwitch = (Switch) findViewById(R.id.switch_ask);
		mAnswerSwitch = (Switch) findViewById(R.id.switch_answer);
		mThankSwitch = (Switch) findViewById(R.id.switch_thank);
		mAdoptSwitch = (Switch) findViewById(R.id.switch_adopt);
		mPushSwitch = (Switch) findViewById(R.id.switch_push);

		mUidTv = (TextView) findViewById(R.id.tv_uid);

		mClearCacheLayout = (RelativeLayout) findViewById(R.id.layout_clear);
		// The uid comes from a fresh UserHelper.getUser() call rather than from mUser read a few
		// lines above.
		mUidTv.setText("uid:" + UserHelper.getUser().getUid());
		mActivityBackBt = (Button) findViewById(R.id.btn_back);
		mActivityBackBt.setOnClickListener(new CloseClickListener(this));
		mClearCacheLayout.setOnClickListener(new SyncConfigClickListener(this));
		mShieldManagerLayout.setOnClickListener(new OpenShieldManagerClickListener(this));
		mUpdateLayout.setOnClickListener(new CheckVersionClickListener(this));
		mClauseLayout.setOnClickListener(new OpenTreatyClickListener(this));
		mScoreLayout.setOnClickListener(new RateAppClickListener(this));

		// Each switch takes its state from the stored flag before any change listener is attached
		// below, so these setChecked calls cannot reach those listeners.
		if (LightDBHelper.getAskShare(this)) {
			mAskSwitch.setChecked(true);
		} else {
			mAskSwitch.setChecked(false);
		}
		if (LightDBHelper.getAnswerShare(this)) {
			mAnswerSwitch.setChecked(true);
		} else {
			mAnswerSwitch.setChecked(false);
		}
		if (LightDBHelper.getThankShare(this)) {
			mThankSwitch.setChecked(true);
		} else {
			mThankSwitch.setChecked(false);
		}
		if (LightDBHelper.getBestAnswerShare(this)) {
			mAdoptSwitch.setChecked(true);
		} else {
			mAdoptSwitch.setChecked(false);
		}
		if (LightDBHelper.getPushShare(this)) {
			mPushSwitch.setChecked(true);
		} else {
			mPushSwitch.setChecked(false);
		}
		mAskSwitch.setOnCheckedChangeListener(new AskShareCheckedListener(this));
		mAnswerSwitch.setOnCheckedChangeListener(new SettingAnswerShareListener(this));
		mThankSwitch.setOnCheckedChangeListener(new SettingThankShareListener(this));
		mAdoptSwitch.setOnCheckedChangeListener(new SettingBestAnswerShareListener(this));
		mPushSwitch.setOnCheckedChangeListener(new SettingPushShareListener(this));

		mLogoutLayout.setOnClickListener(new ClearCacheDialogListener(this));
		try {
			// If the package lookup throws NameNotFoundException, the version label keeps whatever
			// text the layout gave it.
			String appVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			mUpdateVersionTv.setText(this.getString(R.string.update_setting) + "(" + appVersionName + ")");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.setting_activity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The same page name is used in onResume, so each start is paired with a matching end in
		// the analytics.
		MobclickAgent.onPageEnd("设置");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("设置");
	}

}
