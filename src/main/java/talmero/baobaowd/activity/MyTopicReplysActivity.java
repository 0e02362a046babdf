/*
 * Lists the topic replies of a user in a pull-to-refresh list that can also load more pages.
 * onCreate creates the empty backing list and adapter, wires the item, refresh and load-more
 * listeners, turns load-more off and then calls refresh on the list. Loaded pages are applied
 * through refreshPostList, and getMaxSeqId gives the seqId of the last loaded post.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.MyTopicReplyAdapter;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class MyTopicReplysActivity extends BaseActivity {
    User mUser;
    User mOtherUser;
    CustomListView mListView;
    List<Post> mList;
    private Button mActivityBackBt;
    private MyTopicReplyAdapter mMyTopicReplyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.mytopicreplysactivity);
        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mActivityBackBt.setOnClickListener(new MyTopicReplysBackListener(this));
        mListView = (CustomListView) findViewById(R.id.listview);

        mListView.setCacheColorHint(0);
        mList = new ArrayList<Post>();
        mMyTopicReplyAdapter = new MyTopicReplyAdapter(mList, this);
        mListView.setAdapter(mMyTopicReplyAdapter);
        mUser = UserHelper.getUser();
        // With no user extra, mOtherUser stays null rather than falling back to mUser.
        if (getIntent() != null && getIntent().getParcelableExtra("user") != null) {
            mOtherUser = getIntent().getParcelableExtra("user");
        }
        mListView.setOnItemClickListener(new MyTopicReplysItemClickListener(this));
        mListView.setOnRefreshListener(new MyTopicReplysRefreshListener(this));
        mListView.setOnLoadListener(new MyTopicReplysLoadMoreListener(this));
        // Called with the still empty list, so load-more starts disabled until a full page
        // arrives.
        noDataStatus(mList);
        mListView.refresh();
    }

    /**
     * Load more is enabled only for a list of 20 or more items; 19 items, an empty list or null
     * all turn it off.
     */
    final void noDataStatus(List<Post> list) {
        if (list != null && list.size() > 0 && list.size() >= 20) {
            mListView.setCanLoadMore(true);
        } else {
            mListView.setCanLoadMore(false);
        }
    }

    public User getOtherUser() {
        return mOtherUser;
    }

    /**
     * Reads the last post, so the list must stay in loaded order; returns 0 when nothing is loaded
     * yet.
     */
    public long getMaxSeqId() {
        if (mList.size() > 0) {
            return mList.get(mList.size() - 1).getSeqId();
        } else {
            return 0;
        }
    }

    /**
     * isClear true replaces the contents and false appends; the adapter is notified even for a
     * null or empty list, so clearing with no new data shows an empty list.
     */
    public void refreshPostList(List<Post> list, boolean isClear) {
        if (isClear) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        mMyTopicReplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的回贴");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的回贴");
    }
}
