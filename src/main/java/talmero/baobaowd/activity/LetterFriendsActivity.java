/*
 * Lists the people the signed-in user follows so one can be picked as a letter recipient. findView
 * wires the list to its adapter and listeners, then starts the first load by refreshing the list.
 * refreshFollowList, getSeqId and noDataStatus are the hooks that feed pages into mList, which the
 * adapter shares.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.LetterFriendsAdapter;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 写私信时选择收信人：列出我关注的人，点击进入与其的私信对话。
 */
public class LetterFriendsActivity extends BaseActivity {
	CustomListView mListView;
	List<Follower> mList;
	private LetterFriendsAdapter mLetterFriendsAdapter;
	User mUser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.letterfriendsactivity);
	}

	@Override
	public void findView() {
		super.findView();
		// Read once, when the views are found.
		mUser = UserHelper.getUser();
		((Button) findViewById(R.id.activity_btn_back)).setOnClickListener(new LetterFriendsCloseClickListener(this));
		mListView = (CustomListView) findViewById(R.id.letter_friends_lv);
		// A transparent cache colour hint keeps the list background from turning black while
		// scrolling.
		mListView.setCacheColorHint(0);
		// The adapter holds this same list instance, so refreshFollowList changes it in place and
		// never replaces it.
		mList = new ArrayList<Follower>();
		mLetterFriendsAdapter = new LetterFriendsAdapter(mList, this);
		mListView.setAdapter(mLetterFriendsAdapter);
		mListView.setOnItemClickListener(new LetterFriendsItemClickListener(this));
		mListView.setOnRefreshListener(new LetterFriendsRefreshListener(this));
		mListView.setOnLoadListener(new LetterFriendsLoadMoreListener(this));
		// With the list still empty, load-more starts off (0 < 20) until a full page arrives.
		noDataStatus(mList);
		// Called last, after both listeners are set, so the first load finds them in place.
		mListView.refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("私信好友");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("私信好友");
	}

	public void refreshFollowList(List<Follower> list, boolean isRefresh) {
		// A refresh starts from an empty list; a null or empty page then leaves it empty, while on
		// load-more it leaves the rows as they were.
		if (isRefresh)
			mList.clear();
		if (list != null && list.size() > 0)
			mList.addAll(list);
		mLetterFriendsAdapter.notifyDataSetChanged();
	}

	/** 最后一个关注的 seqId，没有数据时为 0 */
	public long getSeqId() {
		// The paging cursor is the seqId of the last row; with rows of seqId 9, 7 and 4 this
		// returns 4.
		if (mList.size() > 0)
			return mList.get(mList.size() - 1).getSeqId();
		return 0;
	}

	/** 满 20 条时才可加载更多 */
	final void noDataStatus(List<Follower> items) {
		// 20 items enable load-more; 19 or a null list disable it.
		mListView.setCanLoadMore(items != null && items.size() >= 20);
	}
}
