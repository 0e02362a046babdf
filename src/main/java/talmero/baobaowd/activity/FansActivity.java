/*
 * Shows the followers of the user passed in the launching intent, in a list with pull-to-refresh
 * and load-more. findView builds the list, its adapter and listener objects that are each given
 * this activity. Those listeners can call refreshFollowList to replace or append a page and
 * getSeqId to get the paging cursor. The adapter is put in self mode when the viewed user is the
 * signed-in user, and analytics page timing brackets resume and pause.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.FansAdapter;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity {
	CustomListView mListView;
	private Button mActivityBackBt;
	List<Follower> mList;
	private FansAdapter mFansAdapter;
	User mUser;
	User mOtherUser;

	@Override
	public void findView() {
		super.findView();
		mListView = (CustomListView) findViewById(R.id.fans_lv);
		mActivityBackBt = (Button) findViewById(R.id.activity_btn_back);
		mActivityBackBt.setOnClickListener(new FansCloseListener(this));

		mListView.setCacheColorHint(0);
		// The adapter shares this list object, and refreshFollowList changes it in place before
		// notifying, so it must not be reassigned after this point.
		mList = new ArrayList<Follower>();
		mFansAdapter = new FansAdapter(mList, this);
		mListView.setAdapter(mFansAdapter);
		mListView.setOnItemClickListener(new FansItemClickListener(this));

		mListView.setOnRefreshListener(new FansRefreshListener(this));
		mListView.setOnLoadListener(new FansLoadMoreListener(this));

		mUser = UserHelper.getUser();

		// The "user" extra is required, because its uid is compared below without a null check.
		mOtherUser = getIntent().getParcelableExtra("user");
		if (mUser.getUid().equals(mOtherUser.getUid())) {
			mFansAdapter.setSelf(true);

		}
		// Run on the still-empty list, this turns load-more off before the first refresh is
		// started.
		noDataStatus(mList);
		mListView.refresh();

	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_fans);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("粉丝");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("粉丝");
	}

	// 刷新数据
	public void refreshFollowList(List<Follower> list, boolean isRefresh) {
		// With isRefresh true the page replaces the current rows, and with false it is appended; a
		// null or empty page still notifies the adapter.
		if (isRefresh)
			mList.clear();
		if (list != null && list.size() > 0)
			mList.addAll(list);
		mFansAdapter.notifyDataSetChanged();
	}

	/**
	 * The seqId of the last loaded follower is the cursor for the next page, and 0 means nothing
	 * has been loaded yet.
	 */
	public long getSeqId() {
		if (mList.size() > 0)
			return mList.get(mList.size() - 1).getSeqId();
		return 0;
	}

	public User getOtherUser() {
		return mOtherUser;
	}

	/**
	 * Load-more is on only for a batch of at least 20: 20 or 25 items give true, while 19, empty
	 * or null give false.
	 */
	final void noDataStatus(List<Follower> items) {
		if (items == null || items.size() <= 0) {
			mListView.setCanLoadMore(false);
			return;
		}

		if (items != null && items.size() > 0
				&& items.size() >= 20) {
			mListView.setCanLoadMore(true);
		} else {
			mListView.setCanLoadMore(false);
		}
	}
}
