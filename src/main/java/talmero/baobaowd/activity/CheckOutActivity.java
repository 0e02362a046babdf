/*
 * Screen holding a list with a footer row inflated from check_out_all_request_layout, plus a
 * header back button handled by CheckOutCloseListener. onResume and onPause report the page to the
 * analytics agent under one fixed page name, so the start and end calls pair.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;

public class CheckOutActivity extends BaseActivity {
	private ListView mListView;
	private Button mActivityBackBt;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this,R.layout.check_out_activity);
	}
	@Override
	public void findView() {
		super.findView();
		mListView = (ListView)findViewById(R.id.lv_baby_aques_list);

		
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// With a null parent the inflated root's XML layout params are not applied. The list
		// supplies its own params when the view becomes a footer.
		View moreView = layoutInflater.inflate(R.layout.check_out_all_request_layout, null);
		// Added in findView, because older ListView versions require footers to be added before
		// setAdapter.
		mListView.addFooterView(moreView);
		
		mActivityBackBt = (Button) findViewById(R.id.button_activity_head_back);
		mActivityBackBt.setOnClickListener(new CheckOutCloseListener(this));
	}
	@Override
	public void initListener() {
		super.initListener();
	}
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart("商品详情");
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("商品详情");
	}

}
