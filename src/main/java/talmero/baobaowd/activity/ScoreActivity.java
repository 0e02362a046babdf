/*
 * Score history screen: findView builds an empty list shared with ScoreDigAdapter, and initData
 * starts ScoreLoadThread. That thread receives this activity, so it can reach mList, mAdapter and
 * mProgressDialog.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.Dig;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分（成长值）记录。
 */
public class ScoreActivity extends BaseActivity {
	List<Dig> mList;
	ScoreDigAdapter mAdapter;
	Dialog mProgressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.score_activity_lay);
	}

	@Override
	public void findView() {
		super.findView();
		findViewById(R.id.activity_back_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back simply closes the screen.
				finish();
			}
		});
		// The adapter gets this same list object, so later changes to mList show once the adapter
		// is notified.
		mList = new ArrayList<Dig>();
		mAdapter = new ScoreDigAdapter(this, this, mList);
		((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
	}

	@Override
	public void initData() {
		super.initData();
		new ScoreLoadThread(this).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的积分");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的积分");
	}
}
