/*
 * Shows a ranking list of users under a header that holds two counts. The layout is applied
 * through the base template, and findView wires the views and, when the network is up, starts two
 * background loaders that are given this activity. With no network it shows a notice and the list
 * stays empty. Page-view analytics are paired in onResume and onPause.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.AdviserAdapter;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class AdvisersActivity extends BaseActivity {
	private ListView mListView;
	private Button mActivityBackBt;
	private RelativeLayout mRoleLayout;
	AdviserAdapter mAdviserAdapter;
	/**
	 * Backing list shared with the adapter; it starts empty.
	 */
	List<User> mList;

	TextView mAdoptcountTv;
	TextView mAdoptrankTv;

	Dialog mProgressDialog;

	User mUser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_adivisers);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("排行榜");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("排行榜");
	}

	@Override
	public void findView() {
		super.findView();
		mRoleLayout = (RelativeLayout) findViewById(R.id.adivisers_role_layout);
		mRoleLayout.setOnClickListener(new AdvisersRoleClickListener(this));
		mListView = (ListView) findViewById(R.id.adviser_listview);
		mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
		mActivityBackBt.setOnClickListener(new AdvisersCloseListener(this));

		View headerView = LayoutInflater.from(this).inflate(R.layout.my_advisers_pattern, null);

		mAdoptcountTv = (TextView) headerView.findViewById(R.id.adviser_mycommontimes_number);
		mAdoptrankTv = (TextView) headerView.findViewById(R.id.adviser_myranking_number);

		// A cache color hint of 0 is transparent, so the list background shows while scrolling.
		mListView.setCacheColorHint(0);
		mList = new ArrayList<User>();
		mAdviserAdapter = new AdviserAdapter(mList, this);
		// The header is added before setAdapter, which older ListView versions require.
		mListView.addHeaderView(headerView);
		mListView.setAdapter(mAdviserAdapter);
		mUser = UserHelper.getUser();
		// A status above 0 counts as connected, and only then do both loaders start.
		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			new AdvisersLoadThread(this).start();
			new AdoptRankActivity(this).start();
		} else {
			Toast.makeText(AdvisersActivity.this, getString(R.string.notice19), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void initListener() {
		super.initListener();

	}

}
