/*
 * Shows the list of blocked users. findView builds a ListView on mList through ShieldUserAdapter
 * and, when a network is present, starts LoadShieldUsersThread with this activity. refreshNew
 * replaces the entries and refreshOld appends to them; both then notify the adapter.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.ShieldUserAdapter;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class ShieldManagerActivity extends BaseActivity {

	private Button mActivityBackBt;

	private ListView mListView;

	User mUser;

	private ShieldUserAdapter mShieldUserAdapter;

	private List<User> mList;

	@Override
	public void findView() {
		super.findView();

		mListView = (ListView) findViewById(com.baoyun.common.R.id.listview);

		mActivityBackBt = (Button) findViewById(R.id.btn_back);
		mActivityBackBt.setOnClickListener(new ShieldManagerCloseClickListener(this));

		// A cache color hint of 0 turns off the list's solid-color scrolling cache, so the
		// background behind it shows through while scrolling.
		mListView.setCacheColorHint(0);
		mList = new ArrayList<User>();

		mShieldUserAdapter = new ShieldUserAdapter(mList, this);
		mListView.setAdapter(mShieldUserAdapter);

		mUser = UserHelper.getUser();

		// With no network no thread starts, and the list stays empty.
		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			Thread thread = new LoadShieldUsersThread(this);
			thread.start();
		}
	}


	@Override
	public void initListener() {
		super.initListener();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.shield_manager_activity);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("黑名单");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("黑名单");
	}

	public void refreshNew(List<User> list) {
		// A null or empty list leaves the view showing no entries.
		mList.clear();
		if (list != null && list.size() > 0) {
			mList.addAll(list);
		}
		mShieldUserAdapter.notifyDataSetChanged();
	}

	public void refreshOld(List<User> list) {
		// A null or empty list keeps the current entries; the adapter is still notified.
		if (list != null && list.size() > 0) {
			mList.addAll(list);
		}
		mShieldUserAdapter.notifyDataSetChanged();
	}
}
