/*
 * Shows a list of topics for a key id and title passed in the launching intent, and tracks the
 * page with analytics. initData wires the list to an adapter over a shared topic list, then starts
 * a background thread only when the network is available. refreshNewTopic replaces that list's
 * contents and redraws the rows.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.TopicAdapter;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class TipsTopicsActivity extends BaseActivity
{
	private ListView mListView;// 帖子列表
	private TopicAdapter mTopicAdapter;
	/**
	 * Backing list held by the adapter; it is refilled in place, so the adapter sees every change.
	 */
	List<Topic> mTopicList;
	Dialog mProgressDialog;// 加载进度条
	long mKeyId;
	User mUser;// 用户
	// 返回
	private Button mActivityBackBt;
	private TextView mTitleTv;

	@Override
	public void initData()
	{
		mTitleTv = (TextView) findViewById(R.id.activity_title);
		mListView = (ListView) findViewById(R.id.category_topic_list);
		// A cache color hint of 0 makes the list draw with a transparent background while
		// scrolling.
		mListView.setCacheColorHint(0);
		mTopicList = new ArrayList<Topic>();
		mTopicAdapter = new TopicAdapter(mTopicList, this);
		mTopicAdapter.setShowStatus((byte) 2);
		mListView.setAdapter(mTopicAdapter);
		mUser = UserHelper.getUser();
		// 点击跳转到帖子详情
		mListView.setOnItemClickListener(new TipsTopicItemClickListener(this));
		mActivityBackBt = (Button) findViewById(R.id.activity_back_bt);
		mActivityBackBt.setOnClickListener(new TipsTopicsBackListener(this));
		// 获取keyID
		Intent intent = getIntent();
		// Read as an int extra, so a missing "keyId" leaves the id at 0.
		mKeyId = intent.getIntExtra("keyId", 0);
		String needtitleBar = intent.getStringExtra("title");
		mTitleTv.setText(needtitleBar);
		// With no network the thread is never started and the list stays empty.
		if (NetworkStatus.getNetWorkStatus(this) > 0)
		{
			// 调用线程
			new TipsTopicsThread(this).start();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.tips_category_activity);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Uses the same page name as onResume so each analytics page start has a matching end.
		MobclickAgent.onPageEnd("tips帖子模块");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("tips帖子模块");
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	/**
	 * @param list
	 *            刷新的列表
	 */
	public void refreshNewTopic(Context context, List<Topic> list)
	{
		// Clearing first means a null or empty list leaves an empty display rather than stale
		// topics.
		mTopicList.clear();
		if (list != null && list.size() > 0)
		{
			mTopicList.addAll(list);
		}
		// Without this notification the ListView would keep showing the old rows.
		mTopicAdapter.notifyDataSetChanged();
	}
}
