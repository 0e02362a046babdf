/*
 * Gift-mall screen with an auto-scrolling banner, the current user's coin count, four category
 * tabs and a gift list. findView wires the views and, when the device is online, starts
 * GetGiftsThread. That thread loads gifts through GetGifts off the main thread, parses them when
 * the result code is "0", and posts back to refill mList and refresh MallAdapter. The thread's
 * constructor shows progressDialog, and the posted runnable cancels it. onResume and onPause
 * report the page's start and end to analytics.
 */
package talmero.baobaowd.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.MallAdapter;
import talmero.baobaowd.adapter.ViewFlowAdapter;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Gift;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.CircleFlowIndicator;
import talmero.baobaowd.defineview.ViewFlow;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.GetGifts;
import talmero.baobaowd.util.NetworkStatus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseActivity {
	private Button mActivityBackBt;
	ViewFlow viewFlow;
	private TextView pregnancy_tv;
	private TextView boby_tv;
	private TextView child_tv;
	private TextView other_tv;
	private ListView mListView;
	private MallAdapter mMallAdapter;
	private List<Gift> mList;
	/**
	 * Created in findView, so showProgressDialog and cancelProgressDialog only work after findView
	 * has run.
	 */
	private ProgressDialog progressDialog;
	private User mUser;
	private TextView mGoldTv;

	/**
	 * Public because GetGiftsThread calls it from its constructor.
	 */
	public void showProgressDialog(String message) {
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public void cancelProgressDialog() {
		progressDialog.cancel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(MallActivity.this, R.layout.mallactivity);
	}

	@Override
	public void findView() {
		super.findView();
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		viewFlow.setAdapter(new ViewFlowAdapter(getApplicationContext()));
		viewFlow.setmSideBuffer(3); // 实际图片张数
		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		viewFlow.setFlowIndicator(indic);
		viewFlow.setTimeSpan(4500);
		viewFlow.setSelection(3 * 1000); // 设置初始位置
		viewFlow.startAutoFlowTimer(); // 启动自动播放
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The user comes from the application object, and the coin count is read once here and is
		// not refreshed later on this screen.
		mUser = ((BaoBaoWDApplication) getApplicationContext()).getCurrentUser();
		pregnancy_tv = (TextView) findViewById(R.id.pregnancy_tv);
		boby_tv = (TextView) findViewById(R.id.boby_tv);
		child_tv = (TextView) findViewById(R.id.child_tv);
		other_tv = (TextView) findViewById(R.id.other_tv);
		mGoldTv = (TextView) findViewById(R.id.gold_tv);
		// Appending "" passes a String, so setText does not take its int overload, which would
		// treat the coin count as a resource id.
		mGoldTv.setText(mUser.getCoins() + "");
		pregnancy_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeTab(pregnancy_tv);
			}
		});
		boby_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeTab(boby_tv);
			}
		});
		child_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeTab(child_tv);
			}
		});
		other_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeTab(other_tv);
			}
		});
		mActivityBackBt = (Button) findViewById(R.id.activityback_bt);
		mActivityBackBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mListView = (ListView) findViewById(R.id.listview);
		// A transparent cache color hint keeps the list background from turning a solid color
		// while scrolling.
		mListView.setCacheColorHint(0);
		// The adapter keeps this same list instance, which is why the loader changes it in place
		// with clear and addAll instead of replacing it.
		mList = new ArrayList<Gift>();
		mMallAdapter = new MallAdapter(mList, this);
		mListView.setAdapter(mMallAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
		if (NetworkStatus.getNetWorkStatus(MallActivity.this) > 0) {
			// One request asks for page 1 with a page size of 1000, so a single call is meant to
			// cover the whole catalogue.
			new GetGiftsThread(1000, 1).start();
		} else {
			Toast.makeText(MallActivity.this, getString(R.string.no_network),
					Toast.LENGTH_SHORT).show();
		}
		changeTab(pregnancy_tv);
	}

	@Override
	public void initListener() {
		super.initListener();

	}

	private void changeTab(TextView tv) {

	}

	/**
	 * The start and end events use the same page name; the two must match for the page to be
	 * tracked.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("兑奖中心");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("兑奖中心");
	}

	class GetGiftsThread extends Thread {
		/**
		 * Created when the thread object is built in findView on the main thread, so the posted
		 * runnable updates the list and dialog on the UI thread.
		 */
		private Handler handler = new Handler();
		private ResultDTO resultDTO;
		private int pagesize;
		private int curPage;
		private List<Gift> giftList;

		public GetGiftsThread(int pagesize, int curPage) {
			// The dialog is shown on the constructing thread, before start() is called.
			showProgressDialog(getString(R.string.loginloading));
			this.pagesize = pagesize;
			this.curPage = curPage;
		}

		@Override
		public void run() {
			resultDTO = new GetGifts(mUser.getUid(), mUser.getToken(),
					pagesize, curPage).connect();
			// A null result or any code other than "0" leaves giftList null.
			if (resultDTO != null && resultDTO.getCode().equals("0")) {
				Gson gson = GsonFactory.getGsonInstance();
				Type type = new TypeToken<List<Gift>>() {
				}.getType();
				giftList = gson.fromJson(resultDTO.getResult(), type);
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					cancelProgressDialog();
					// A null or empty gift list keeps the current items unchanged, while the
					// dialog is cancelled in every case.
					if (giftList != null && giftList.size() > 0) {
						mList.clear();
						mList.addAll(giftList);
						mMallAdapter.notifyDataSetChanged();
					}
				}
			});
		}

	}
}
