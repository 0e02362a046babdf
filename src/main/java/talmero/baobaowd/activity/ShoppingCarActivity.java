/*
 * Shopping cart screen that inflates its layout through the base activity's template, wires the
 * back button to a close listener given this activity, and reports page start and end to Umeng
 * analytics.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.ShoppingCarAdapter;

public class ShoppingCarActivity extends BaseActivity{

	
	private Button mActivityBackBt;
	//购物车列表适配器
	private ShoppingCarAdapter mShoppingCarAdapter;

	@Override
	public void findView() {
		super.findView();
		mActivityBackBt =  (Button)findViewById(R.id.ii_title_btn_back);
		mActivityBackBt.setOnClickListener(new ShoppingCarCloseClickListener(this));
	}
	
	@Override
	public void initListener() {
		super.initListener();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this,R.layout.activity_shopping_car);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name here is the same as the one in onResume, so each start is paired with an
		// end.
		MobclickAgent.onPageEnd("\u5546\u54c1\u8be6\u60c5");
		//友盟统计页面
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("\u5546\u54c1\u8be6\u60c5");
		//友盟统计页面
	}
	
}
