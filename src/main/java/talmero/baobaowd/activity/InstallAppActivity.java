/*
 * Shows recommended apps to install for a reward and keeps each row's finished state current.
 * initData fetches the list with GetApps on a plain background thread. It posts the outcome
 * through mHandler to the main thread, where the result replaces the contents of mList, the same
 * list object AppAdapter draws. mAwardReceiver is registered in onCreate and unregistered in
 * onDestroy. It marks the matching app finished when a "refreshAppAward" broadcast reports
 * success, then redraws the list.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.AppAdapter;
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.UserApp;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetApps;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装推荐应用赚金币：列出推荐的应用，下载安装后由 MyInstalledReceiver 领取奖励；
 * 下载完成和领到奖励（refreshAppAward，awardsuccessorfailed 为 1）时刷新该应用的一行。
 */
public class InstallAppActivity extends BaseActivity implements View.OnClickListener {
	private List<UserApp> mList;
	private AppAdapter mAdapter;
	private Dialog mProgressDialog;
	/**
	 * Created with the activity on the main thread, so runnables posted from the loading thread
	 * touch mList and the views on the main thread.
	 */
	private final Handler mHandler = new Handler();
	private final BroadcastReceiver mAwardReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// An app is marked only if its appId equals the broadcast's "appId" and the flag is 1;
			// a broadcast without the flag reads as 0 and marks nothing.
			for (UserApp app : mList) {
				if (app.getAppId().equals(intent.getStringExtra("appId"))
						&& intent.getByteExtra("awardsuccessorfailed", (byte) 0) == 1) {
					app.setIsFinished((byte) 1);
				}
			}
			mAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.installappactivity);
		// Only senders holding this app's BROADCAST permission reach the receiver, and the null
		// scheduler makes onReceive run on the main thread.
		registerReceiver(mAwardReceiver, new IntentFilter("refreshAppAward"), Manifest.permission.BROADCAST, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mAwardReceiver);
	}

	@Override
	public void findView() {
		super.findView();
		findViewById(R.id.activity_back_bt).setOnClickListener(this);
		mList = new ArrayList<UserApp>();
		mAdapter = new AppAdapter(mList, this);
		((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
	}

	@Override
	public void initData() {
		super.initData();
		mProgressDialog = DialogHelper.showProgressDialog(this, getString(R.string.loading));
		final User user = UserHelper.getUser();
		new Thread() {
			@Override
			public void run() {
				final ResultDTO result = new GetApps(user.getUid(), user.getToken()).getConnect();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						DialogHelper.cancelProgressDialog(mProgressDialog);
						// On a null result or a code other than "0" the list is left as it was;
						// the progress dialog has already been cancelled either way.
						if (result != null && result.getCode().equals("0")) {
							List<UserApp> apps = GsonHelper.gsonToObj(result.getResult(),
									new TypeToken<List<UserApp>>() {
									});
							mList.clear();
							if (apps != null) {
								mList.addAll(apps);
							}
							mAdapter.notifyDataSetChanged();
						}
					}
				});
			}
		}.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("安装应用");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("安装应用");
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
