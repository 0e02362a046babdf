/*
 * Shows ViewPicture entries of view type 3, read through ViewPictureHelper into a list that the
 * adapter shares. findView loads the stored entries at once. If the network status is positive, it
 * also starts HotLoadThread with this activity. loadViewPictureData is public so it can be run
 * again to reload the list. goToAppInside maps a type string to a question or article screen.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.ViewPictureAdapter;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.ViewPicture;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ViewPictureHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 版主推荐
 * 
 * 
 */
public class HotActivity extends BaseActivity {

	private Button mActivityBackBt;

	List<ViewPicture> mViewPictureList;
	private ListView mListView;
	private ViewPictureAdapter mViewPictureAdapter;

	@Override
	public void findView() {
		super.findView();
		mListView = (ListView) findViewById(R.id.hot_lv);

		mActivityBackBt = (Button) findViewById(R.id.activity_btn_back);
		mActivityBackBt.setOnClickListener(new HotBackClickListener(this));
		mListView.setCacheColorHint(0);
		mViewPictureList = new ArrayList<ViewPicture>();
		mViewPictureAdapter = new ViewPictureAdapter(mViewPictureList, this);
		mListView.setAdapter(mViewPictureAdapter);
		mListView.setOnItemClickListener(new HotItemClickListener(this));

		// The stored entries are loaded first so the list has content even without a network.
		loadViewPictureData();
		// A status above 0 counts as connected, and 0 or below skips the background load.
		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			HotLoadThread thread = new HotLoadThread(this);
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
		getTemplate().doInActivity(this, R.layout.activity_hot_main);

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("版主");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("版主");
	}

	/**
	 * activity跳转
	 * 
	 * @param type
	 */
	final void goToAppInside(String type) {
		// "1" opens QuestionActivity and "2" opens ArticleActivity, while an empty or null type
		// starts nothing.
		Intent intent = new Intent();
		if (!TextUtils.isEmpty(type)) {
			if ("1".equals(type)) {
				intent.setClass(this, QuestionActivity.class);
			} else if ("2".equals(type)) {
				intent.setClass(this, ArticleActivity.class);
			}

			startActivity(intent);
		}

	}

	/**
	 * 读取广告数据
	 */
	public void loadViewPictureData() {
		List<ViewPicture> viewPictureListByViewType = ViewPictureHelper.getViewPictureListByViewType(BaoBaoWDApplication.context,
				3);
		// Clearing before adding makes a reload replace the rows, and a null or empty result
		// leaves the list empty.
		mViewPictureList.clear();
		if (viewPictureListByViewType != null && viewPictureListByViewType.size() > 0)
			mViewPictureList.addAll(viewPictureListByViewType);
		mViewPictureAdapter.notifyDataSetChanged();

	}
}
