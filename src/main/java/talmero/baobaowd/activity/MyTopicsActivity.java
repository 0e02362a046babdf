/*
 * Lists the topics a user has posted in a pull-to-refresh list with load-more paging, using the
 * signed-in user when no user is passed in the intent. onCreate sets up the empty list and
 * TopicAdapter, registers the item, refresh and load-more listeners, disables load-more and then
 * calls refresh on the list. Fetched pages are applied through refreshTopicList, and getMaxSeqId
 * reports the seqId of the last loaded topic.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.TopicAdapter;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class MyTopicsActivity extends BaseActivity {
    User mUser;
    User mOtherUser;
    CustomListView mListView;
    List<Topic> mList;
    private Button mActivityBackBt;
    private TopicAdapter mTopicAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.mytopicsactivity);
        mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
        mActivityBackBt.setOnClickListener(new MyTopicsBackListener(this));
        mListView = (CustomListView) findViewById(R.id.listview);
        mListView.setCacheColorHint(0);
        mList = new ArrayList<Topic>();
        mTopicAdapter = new TopicAdapter(mList, this);
        mTopicAdapter.setShowStatus((byte) 0);
        mListView.setAdapter(mTopicAdapter);
        mUser = UserHelper.getUser();

        mListView.setOnItemClickListener(new MyTopicsItemClickListener(this));

        // mOtherUser ends up as the intent's user, or mUser when that extra is missing.
        if (getIntent() != null) {
            mOtherUser = getIntent().getParcelableExtra("user");
            if (mOtherUser == null) {
                mOtherUser = mUser;
            }
        }

        mListView.setOnRefreshListener(new MyTopicsRefreshListener(this));
        mListView.setOnLoadListener(new MyTopicsLoadMoreListener(this));
        // The list is still empty here, so load-more starts disabled.
        noDataStatus(mList);
        mListView.refresh();
    }

    /**
     * Enables load more only when the list holds at least 20 topics; 19 topics, none or null
     * disables it.
     */
    final void noDataStatus(List<Topic> list) {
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
     * Returns 0 for an empty list, and also when reading the last topic's id throws, after
     * printing the stack trace.
     */
    public Long getMaxSeqId() {
        if (mList.size() > 0) {
            try {
                return mList.get(mList.size() - 1).getSeqId();
            } catch (Exception e) {
                e.printStackTrace();
                return 0l;
            }
        } else {
            return 0l;
        }
    }

    /**
     * isClear true replaces all topics and false appends; the adapter is notified either way, even
     * when the list is null or empty.
     */
    public void refreshTopicList(List<Topic> list, boolean isClear) {
        if (isClear) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        mTopicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的发帖");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的发帖");
    }
}
