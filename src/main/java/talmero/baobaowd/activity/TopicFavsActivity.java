/*
 * Shows the topics favorited by the user passed in the "user" intent extra, titled as "my" or
 * "his" favorites depending on whether that user's uid matches the logged-in user's. onCreate must
 * build mTopicList and its adapter before registering the receiver and calling refresh, since
 * every later path mutates that one list in place and then notifies the adapter. The refresh,
 * load-more, item-click and back listeners are handed this activity and work through its public
 * methods, chiefly refreshNew, refreshOld, getMaxSeqId, getOtherUser and noDataStatus. A "refresh"
 * broadcast with refreshType 16 removes an unfavorited topic, but only when the list shown is the
 * logged-in user's own.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.TopicAdapter;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子收藏活动
 *
 */
public class TopicFavsActivity extends BaseActivity {

    // 刷新广播接收器
    private RefreshReceiver mRefreshReceiver;

    private TextView mTitleTv;
    private Button mActivityBackBt;

    private RelativeLayout mNoDataLayout;


    /**
     * mTopicList is the adapter's backing list, so it is cleared and appended to rather than
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    CustomListView mListView;
    List<Topic> mTopicList;
    TopicAdapter mTopicAdapter;
    /**
     * mUser is the logged-in user from UserHelper; mOtherUser is the user whose favorites are
     * listed and stays null if the intent has no "user" extra.
     */
    User mUser, mOtherUser;

    /**
     * Returns the seq id of the last item in the list, e.g. seq ids [90, 75, 60] give 60; an empty
     * list, or any exception while reading the id, gives 0.
     */
    public long getMaxSeqId() {
        long seqId = 0;
        if (mTopicList.size() > 0) {
            try {
                seqId = mTopicList.get(mTopicList.size() - 1).getSeqId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return seqId;
    }

	/**
	 * 判断当前页面是否需要添加加载更多功能
	 * 
	 * @param list
	 */
	final void noDataStatus(List<Topic> list) {
		// At least 20 items enables load-more, while 19 items, an empty list or null disables it;
		// the size > 0 test is already implied by size >= 20.
		if ((list != null) && (list.size() > 0) && (list.size() >= 20)) {
			mListView.setCanLoadMore(true);
		} else {
			mListView.setCanLoadMore(false);
		}
	}

    /**
     * With isClearTopicData true the incoming list replaces the current one, and with false it is
     * appended; a null or empty list with true leaves the view empty.
     */
    public void refreshTopicList(List<Topic> list, boolean isClearTopicData) {
        if (isClearTopicData) {
            mTopicList.clear();
        }
        if ((list != null) && (list.size() > 0)) {
            mTopicList.addAll(list);
        }
        mTopicAdapter.notifyDataSetChanged();
    }

    /**
     * The null check keeps a second call from registering another receiver, and the permission
     * argument restricts delivery to senders holding that permission. A registration failure is
     * only logged.
     */
    private void setReceiver() {
        try {
            // 接收刷新广播
            if (null == mRefreshReceiver) {
                mRefreshReceiver = new RefreshReceiver(this);
                IntentFilter filter = new IntentFilter("refresh");
                registerReceiver(mRefreshReceiver, filter, Manifest.permission.BROADCAST, null);
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 将模板添加到当前activity中
        getTemplate().doInActivity(this, R.layout.activity_fav_topics);
        // This empty-state layout is swapped with the list view by refreshNew and refreshOld.
        mNoDataLayout=(RelativeLayout)findViewById(R.id.activity_topic_no_data_item);
        mActivityBackBt = (Button) findViewById(R.id.activity_back);
        mActivityBackBt.setOnClickListener(new TopicFavsBackClickListener(this));

        mTitleTv = (TextView) findViewById(R.id.title_text_view);

		mListView = (CustomListView) findViewById(R.id.activity_favs_listview);

        mListView.setCacheColorHint(0);
        mTopicList = new ArrayList<Topic>();
        // The adapter shares mTopicList itself, which is why the list is created first and never
        // reassigned.
        mTopicAdapter = new TopicAdapter(mTopicList, TopicFavsActivity.this);
		mTopicAdapter.setShowStatus((byte) 0);

        mListView.setAdapter(mTopicAdapter);

        mUser = UserHelper.getUser();

        // 获取用户信息
        if (null != getIntent() && null != getIntent().getParcelableExtra("user")) {
            mOtherUser = getIntent().getParcelableExtra("user");
        }

		mListView.setOnItemClickListener(new TopicFavsItemClickListener(this));

        // Equal uids select the "my favorites" title, and any other uid selects the "his
        // favorites" title.
        if (mUser.getUid().equals(mOtherUser.getUid())) {
            mTitleTv.setText(getString(R.string.str_my_faceted_topic));
        } else {
            mTitleTv.setText(getString(R.string.str_his_faceted_topic));
        }

        // 接收刷新广播
        setReceiver();

		mListView.setOnRefreshListener(new TopicFavsRefreshListener(this));
		mListView.setOnLoadListener(new TopicFavsLoadMoreListener(this));
		// 判断当前页是否需要添加加载更多功能
		noDataStatus(mTopicList);
        // Starts the first load through the list view's refresh, after both the refresh and load
        // listeners are attached.
        mListView.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if setReceiver created it, then nulled so that a
        // repeated call does nothing.
        if (null != mRefreshReceiver) {
            unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one passed to onPageStart in onResume, so the two calls pair
        // up.
        MobclickAgent.onPageEnd("帖子收藏");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("帖子收藏");
    }

    /**
     * Replaces the whole list and shows the empty-state layout when nothing came back, then
     * scrolls to the top so the newest items are visible.
     */
    public void refreshNew(List<Topic> topicList) {
        mTopicList.clear();
        if (null != topicList && topicList.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
            mTopicList.addAll(topicList);
        } else {
            mListView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
        mTopicAdapter.notifyDataSetChanged();
		mListView.setSelection(0);
    }


    /**
     * Appends an older page and always shows the list; unlike refreshNew it has no null or empty
     * check on topicList.
     */
    public void refreshOld(List<Topic> topicList) {
        mListView.setVisibility(View.VISIBLE);
        mNoDataLayout.setVisibility(View.GONE);
        mTopicList.addAll(topicList);
        mTopicAdapter.notifyDataSetChanged();
    }
    
	public User getOtherUser() {
		return mOtherUser;
	}

    /**
     * 帖子收藏刷新广播
     * 
     */
    public static class RefreshReceiver extends BroadcastReceiver {
        /**
         * A static nested class with an explicit activity field, through which it reads the
         * activity's users, list and adapter directly.
         */
        final TopicFavsActivity activity;
    	public RefreshReceiver(TopicFavsActivity activity) {
            super();
    		this.activity = activity;
        }
    	@Override
    	public void onReceive(Context context, Intent intent) {
    		// A missing extra reads as 0, which matches none of the handled types.
    		byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
    		// 帖子取消收藏执行刷新
    		if (refreshType == 16) {
    			// Only the logged-in user's own favorites react, because unfavoriting cannot
    			// change another user's list.
    			if (activity.mUser.getUid().equals(activity.mOtherUser.getUid())) {
    				Topic topic = intent.getParcelableExtra("topic");
    				// Removes only the first topic whose id equals the broadcast topic's id; if no
    				// id matches, the list is unchanged but the adapter is still notified.
    				for (int i = 0; i < activity.mTopicList.size(); i++) {
    					if (activity.mTopicList.get(i).getTopicId().equals(topic.getTopicId())) {
    						activity.mTopicList.remove(i);
    						break;
    					}
    				}
    				activity.mTopicAdapter.notifyDataSetChanged();
    			}
    		}
    	}

    }
}
