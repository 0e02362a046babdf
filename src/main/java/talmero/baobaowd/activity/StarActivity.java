/*
 * Star list screen: findView gets the current user and gives StarAdapter an empty list. initData
 * starts StarLoadThread with this activity, through which the thread can reach mUser, mList,
 * mStarAdapter and mProgressDialog.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.StarAdapter;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 明星榜：列出明星用户，可关注。
 */
public class StarActivity extends BaseActivity {
	User mUser;
	List<User> mList;
	StarAdapter mStarAdapter;
	Dialog mProgressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.staractivity);
	}

	@Override
	public void findView() {
		super.findView();
		mUser = UserHelper.getUser();
		findViewById(R.id.activity_back_bt).setOnClickListener(new StarCloseClickListener(this));
		// The title view also gets a click listener, built with this activity in the same way as
		// the back button's.
		findViewById(R.id.activity_title_tv).setOnClickListener(new StarEmptyClickListener(this));
		mList = new ArrayList<User>();
		// StarAdapter holds this same list object, so filling mList and notifying the adapter
		// updates the rows.
		mStarAdapter = new StarAdapter(mList, this);
		((ListView) findViewById(R.id.listview)).setAdapter(mStarAdapter);
	}

	@Override
	public void initData() {
		super.initData();
		new StarLoadThread(this).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("明星");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("明星");
	}
}
