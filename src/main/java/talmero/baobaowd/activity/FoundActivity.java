/*
 * A hub screen whose rows each open another activity, plus a new-task dot on the task row. The dot
 * shows when the stored check-in date is not today's. findView makes this activity the click
 * handler for every row, and clicks go through goActivitybyId. It also computes the dot once and
 * registers a receiver for "refresh" broadcasts, which senders can deliver only if they hold the
 * app's BROADCAST permission. A broadcast whose refreshType is 12 recomputes the dot, and
 * onDestroy unregisters the receiver.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.GobalConstants.URL;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class FoundActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout mStoreLayout;// 商城
	private RelativeLayout mRankLayout;// 排行榜
	private Button mActivityBackBt;
	private RefreshReceiver mRefreshReceiver;// 刷新广播类
	private RelativeLayout mTaskLayout;// 任务
	private RelativeLayout mHotLayout;
	private RelativeLayout mToolsLayout;// 工具
	private ImageView mTaskNewDotIV;

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The receiver is unregistered only if one is held, and clearing the field lets
		// setReceiver register a new one later.
		if (mRefreshReceiver != null) {
			unregisterReceiver(mRefreshReceiver);
			mRefreshReceiver = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_found);

	}

	@Override
	public void findView() {
		super.findView();

		mTaskNewDotIV = (ImageView) findViewById(R.id.task_newdot);

		mActivityBackBt = (Button) findViewById(R.id.activity_btn_back);
		mActivityBackBt.setOnClickListener(new FoundCloseListener(this));

		mHotLayout = (RelativeLayout) findViewById(R.id.hot_layout);
		mStoreLayout = (RelativeLayout) findViewById(R.id.store_layout);
		mTaskLayout = (RelativeLayout) findViewById(R.id.task_layout);
		mRankLayout = (RelativeLayout) findViewById(R.id.rank_layout);
		mToolsLayout = (RelativeLayout) findViewById(R.id.tools_layout);

		mHotLayout.setOnClickListener(this);
		mStoreLayout.setOnClickListener(this);
		mTaskLayout.setOnClickListener(this);
		mRankLayout.setOnClickListener(this);
		mToolsLayout.setOnClickListener(this);

		refreshTaskStatus();
		setReceiver();

	}

	private void setReceiver() {
		try {
			// The null guard stops a second registration if this runs again while a receiver is
			// already held.
			if (mRefreshReceiver == null) {
				mRefreshReceiver = new RefreshReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addAction("refresh");
				// Any exception from registration is logged rather than thrown, so the screen
				// still opens without live dot updates.
				registerReceiver(mRefreshReceiver, filter, Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}

	}

	/**
	 * activity跳转
	 * 
	 * @param id
	 */
	public void goActivitybyId(int id) {
		// Turns a clicked row id into a target screen. The tools row opens HtmlActivity with a URL
		// of HTMLBASE + "/tools/" + uid and a localized title, so uid 42 gives HTMLBASE/tools/42.
		Intent intent = new Intent();

		if (id == R.id.store_layout) {
			intent.setClass(this, PrizesActivity.class);
		} else if (id == R.id.rank_layout) {
			intent.setClass(this, RankListActivity.class);
		} else if (id == R.id.task_layout) {
			intent.setClass(this, TaskActivity.class);
		} else if (id == R.id.tools_layout) {
			intent.setClass(this, HtmlActivity.class);
			intent.putExtra("url",
					URL.HTMLBASE + "/tools/"
							+ UserHelper.getUser().getUid());
			intent.putExtra("title", FoundActivity.this.getString(R.string.text_tools));
		} else if (id == R.id.hot_layout) {

			intent.setClass(this, HotActivity.class);

		}

		startActivity(intent);

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		goActivitybyId(id);
	}

	public void refreshTaskStatus() {
		// Today is formatted as yyyy-MM-dd and compared as a string. The dot is visible when no
		// check-in is stored or it is from another day, and hidden only on an exact match.
		String checkInTime = LightDBHelper.getCheckInTime(BaoBaoWDApplication.context);
		String iString = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
		if (checkInTime == null || !checkInTime.equals(iString)) {
			mTaskNewDotIV.setVisibility(View.VISIBLE);
		} else {
			mTaskNewDotIV.setVisibility(View.GONE);
		}
	}

	/**
	 * 内部刷新广播
	 */
	public class RefreshReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// When the extra is missing the type defaults to 0, so only a sender that explicitly
			// puts 12 triggers a recompute.
			byte type = intent.getByteExtra("refreshType", (byte) 0);

			if (type == 12) {
				refreshTaskStatus();
			}
		}

	}
}
