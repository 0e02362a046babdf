/*
 * Shows goods as Item entries in a grid through GoodsGroupAdapter over a list that starts empty.
 * The back button and item clicks are handled by listener objects that are given this activity.
 * Analytics page timing runs from resume to pause.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.GoodsGroupAdapter;
import talmero.baobaowd.data.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodsGroupActivity extends BaseActivity {
	private Button mActivityBackBt;
	private GridView mGridView;
	private List<Item> mGoodsList;
	private GoodsGroupAdapter mGoodsGroupAdapter;

	@Override
	public void findView() {
		super.findView();

		mGridView = (GridView) findViewById(R.id.gridview);

		mActivityBackBt = (Button) findViewById(R.id.activity_btn_back);
		mActivityBackBt.setOnClickListener(new GoodsGroupBackClickListener(this));

		// The adapter holds this same list object, so changes must be made in place and followed
		// by a notify.
		mGoodsList = new ArrayList<Item>();
		mGoodsGroupAdapter = new GoodsGroupAdapter(mGoodsList, this);
		mGridView.setAdapter(mGoodsGroupAdapter);

		mGridView.setOnItemClickListener(new GoodsGroupItemClickListener(this));
	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_goods_group);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name here must match the one given to onPageEnd in onPause.
		MobclickAgent.onPageStart("商品专场");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商品专场");
	}
}
