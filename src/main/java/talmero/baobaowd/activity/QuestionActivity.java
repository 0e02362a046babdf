/*
 * Hosts three question pages in one ViewPager, one QuestionsPagerViewHelper per entry of TYPES.
 * The tab views in TAB_IDS switch to the page at the same index. A "refresh" broadcast whose
 * refreshType is 10 hands the carried question to the helper at index 0, the newest page. The
 * count shown on the newest tab comes from LightDBHelper's stored new-question count.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.QuestionsPagerViewHelper;
import talmero.baobaowd.adapter.viewpagerbase.MyViewPagerAdapter;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答板块（板块 1）：最新、热门、抢答三页问题，最新页的新问题数显示在小点上；提问按钮进入悬赏选择。
 * 刚发表的问题（refresh/10）插入最新页。
 */
public class QuestionActivity extends BaseActivity implements View.OnClickListener {
	/** 页面对应的问题类型：1 最新，5 热门，3 抢答 */
	private static final int[] TYPES = { 1, 5, 3 };
	/**
	 * Index-aligned with TYPES: tapping the tab at index i shows page i, so both arrays must keep
	 * the same order and length.
	 */
	private static final int[] TAB_IDS = { R.id.newest_tv, R.id.hot_tv, R.id.race_tv };

	private ViewPager mViewPager;
	private TextView mNewestCountTv;
	private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getByteExtra("refreshType", (byte) 0) == 10) {
				((QuestionsPagerViewHelper) mHelpers.get(0)).sendNewQuestion((Question) intent.getParcelableExtra("question"));
			}
		}
	};
	/**
	 * Filled in findView in TYPES order; the receiver relies on index 0 being the newest-questions
	 * helper.
	 */
	private List<PagerViewHelper> mHelpers;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.questionactivity);
		registerReceiver(mRefreshReceiver, new IntentFilter("refresh"), Manifest.permission.BROADCAST, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mRefreshReceiver);
	}

	@Override
	public void findView() {
		super.findView();
		findViewById(R.id.activity_back_bt).setOnClickListener(this);
		findViewById(R.id.ask_iv).setOnClickListener(this);
		mNewestCountTv = (TextView) findViewById(R.id.newestcount_tv);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		mHelpers = new ArrayList<PagerViewHelper>();
		for (int type : TYPES) {
			mHelpers.add(new QuestionsPagerViewHelper(this, type));
		}
		mViewPager = (ViewPager) findViewById(R.id.vPager);
		mViewPager.setAdapter(new MyViewPagerAdapter(mHelpers, this));
		// Sets the badge from the stored count as soon as the views exist.
		changeDotIvStatus();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("问答");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("问答");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The ask button is checked first, then the tabs; any other click, which can only be the
		// back button, finishes the activity.
		if (id == R.id.ask_iv) {
			// A guest is sent through gusestUserGo instead of PreSelectQuestionType.
			if (UserHelper.isGusetUser(this)) {
				UserHelper.gusestUserGo(this);
			} else {
				startActivity(UserHelper.putAskExtras(new Intent(this, PreSelectQuestionType.class)));
			}
			return;
		}
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (id == TAB_IDS[i]) {
				mViewPager.setCurrentItem(i);
				return;
			}
		}
		finish();
	}

	/** 最新问题数（超过 99 显示 99），为 0 时隐藏 */
	public void changeDotIvStatus() {
		int count = LightDBHelper.getNewQuestionCount(this);
		if (count == 0) {
			mNewestCountTv.setVisibility(View.GONE);
		} else {
			mNewestCountTv.setVisibility(View.VISIBLE);
			// Capped for display: a count of 150 shows "99", 7 shows "7", and 0 hides the view.
			mNewestCountTv.setText(String.valueOf(count > 99 ? 99 : count));
		}
	}
}
