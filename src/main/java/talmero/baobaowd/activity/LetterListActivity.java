/*
 * Shows the user's letter conversations, starting from the locally stored copy and then refreshing
 * from the server. initData fills mList from FollowerHelper, sets load-more from that cached size,
 * and queues the network refresh. The public methods let the listener objects replace or extend
 * mList and page by the last conversation's time.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.LetterListAdapter;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.FollowerHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信会话列表：先显示本地缓存的会话，再下拉刷新取服务器数据；点击进入对话，长按删除整个会话。
 */
public class LetterListActivity extends BaseActivity {
	CustomListView mListView;
	List<Follower> mList;
	LetterListAdapter mLetterListAdapter;
	User mUser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.letterlistactivity);
	}

	@Override
	public void findView() {
		super.findView();
		mUser = UserHelper.getUser();
		((Button) findViewById(R.id.activity_btn_back)).setOnClickListener(new LetterListCloseClickListener(this));
		mListView = (CustomListView) findViewById(R.id.letter_list_lv);
		// A transparent cache colour hint keeps the list background from turning black while
		// scrolling.
		mListView.setCacheColorHint(0);
		// The adapter shares this list; refreshFollower changes it in place.
		mList = new ArrayList<Follower>();
		mLetterListAdapter = new LetterListAdapter(mList, this);
		mListView.setAdapter(mLetterListAdapter);
		mListView.setOnItemClickListener(new LetterListItemClickListener(this));
		mListView.setOnItemLongClickListener(new LetterListItemLongClickListener(this));
		mListView.setOnRefreshListener(new LetterListRefreshListener(this));
		mListView.setOnLoadListener(new LetterListLoadMoreListener(this));
	}

	@Override
	public void initData() {
		super.initData();
		// 本地缓存
		refreshFollower(FollowerHelper.getFollowers(this), true);
		// The cached list decides load-more too: fewer than 20 cached conversations leave it off.
		refreshLoadMore(mList);
		// Posting defers the refresh runnable until after the current lifecycle work has returned,
		// so the cached rows are drawn first.
		new Handler().post(new LetterListRefreshRunnable(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("私信列表");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("私信列表");
	}

	/** 刷新时替换列表，加载更多时追加 */
	public void refreshFollower(List<Follower> list, boolean isRefresh) {
		// On refresh, a null or empty page leaves the list empty; on load-more it keeps the rows.
		if (isRefresh)
			mList.clear();
		if (list != null && list.size() > 0)
			mList.addAll(list);
		mLetterListAdapter.notifyDataSetChanged();
	}

	/** 满 20 条时才可加载更多 */
	public void refreshLoadMore(List<Follower> list) {
		// 20 or more enables load-more; 19 or null disables it.
		mListView.setCanLoadMore(list != null && list.size() >= 20);
	}

	/** 最后一个会话的最后私信时间，加载更多用；没有数据时为 0 */
	public long getLastMessageTime() {
		// getLastMessageTime is boxed and may be null, so it is checked before unboxing; a null
		// time on the last row also gives 0.
		if (mList.size() > 0 && mList.get(mList.size() - 1).getLastMessageTime() != null)
			return mList.get(mList.size() - 1).getLastMessageTime();
		return 0;
	}
}
