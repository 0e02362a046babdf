/*
 * A product detail screen. Its back button is wired to GoodsDetailCloseListener, and analytics
 * page timing under one page name starts in onResume and ends in onPause.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;

public class GoodsDetailActivity extends BaseActivity {
	private Button mActivityBackBt;

	@Override
	public void findView() {
		super.findView();

		mActivityBackBt = (Button) findViewById(R.id.activity_btn_back);
		mActivityBackBt.setOnClickListener(new GoodsDetailCloseListener(this));
	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_goods_detail);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart and onPageEnd must use the same page name so the analytics can pair them.
		MobclickAgent.onPageStart("商品详情");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商品详情");
	}
}
