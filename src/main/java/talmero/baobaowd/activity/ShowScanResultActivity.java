/*
 * Goods search screen with two lists in one layout: hot search words are shown first, and search
 * results replace them once showResult runs. initData picks the source: a scanned item list passed
 * as "data" is shown directly, a "menuName" starts a search, and otherwise hot words are fetched.
 * handleCheckUrlClick requests page 1 with the current sort and price fields, and goShopping
 * decides how a tapped item opens.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.GoodsAdapter;
import talmero.baobaowd.adapter.HotWordAdapter;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.data.HotWord;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果：输入链接或关键字（或 "menuName"）搜索商品，未搜索时显示热门搜索词；
 * 扫码得到的商品由 "data" 直接传入。点击商品打开淘宝商品详情。
 */
public class ShowScanResultActivity extends BaseActivity implements View.OnClickListener {
	private static final int PAGE_SIZE = 30;

	EditText mUrlEditText;
	ListView mListView;
	private ListView mHotWordListView;
	private TextView mDescTv;
	List<CateItem> mCateItemList = new ArrayList<CateItem>();
	List<HotWord> mHowWordList = new ArrayList<HotWord>();
	private GoodsAdapter mGoodsAdapter;
	private HotWordAdapter mHotWordAdapter;
	boolean mIsTianmao;
	int mBeginPrice = -1;
	int mEndPrice = -1;
	int mHtolOrLtoh = -1;
	int mOrderType;
	/**
	 * Sort order sent to the server as text; changeOrderType keeps it in step with mOrderType.
	 */
	private String mOrder = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.shop_scan_result_lay);
	}

	@Override
	public void findView() {
		super.findView();
		((Button) findViewById(R.id.activity_back_bt)).setOnClickListener(this);
		((Button) findViewById(R.id.check_btn)).setOnClickListener(this);
		mUrlEditText = (EditText) findViewById(R.id.url_editview);

		mListView = (ListView) findViewById(R.id.result_listview);
		mDescTv = new TextView(this);
		// Header row that shows the description text of the last search.
		mListView.addHeaderView(mDescTv);
		mGoodsAdapter = new GoodsAdapter(this, mCateItemList);
		mListView.setAdapter(mGoodsAdapter);
		mListView.setOnItemClickListener(new ScanResultCateItemClickListener(this));

		mHotWordListView = (ListView) findViewById(R.id.hotword_listview);
		TextView hintTv = new TextView(this);
		hintTv.setText(getString(R.string.inputurlcanotempty));
		mHotWordListView.addHeaderView(hintTv);
		// The hot word list has two header rows, the hint and an empty view, so positions passed
		// to its item click listener count them; the result list has one header.
		mHotWordListView.addHeaderView(new TextView(this));
		mHotWordAdapter = new HotWordAdapter(this, mHowWordList);
		mHotWordListView.setAdapter(mHotWordAdapter);
		mHotWordListView.setOnItemClickListener(new ScanResultHotWordClickListener(this));
	}

	@Override
	public void initData() {
		super.initData();
		// The unchecked cast expects a List of CateItem; a scanned result skips both the hot words
		// and the search.
		List<CateItem> scanList = (List<CateItem>) getIntent().getSerializableExtra("data");
		String menuName = getIntent().getStringExtra("menuName");
		if (scanList != null) {
			showResult(scanList, "");
		} else if (!TextUtils.isEmpty(menuName)) {
			// run() is called directly, so it finishes on this thread before handleCheckUrlClick
			// reads mUrlEditText.
			new ScanResultSetUrlRunnable(this, menuName).run();
			handleCheckUrlClick();
		} else {
			User user = UserHelper.getUser();
			ShopHttpHelper.requestHotWords(this, user.getUid(), user.getToken(), new ShopHttpHelper.HotWordCallback() {
				@Override
				public void getResult(List<HotWord> list) {
					mHowWordList.clear();
					// A null list from the server leaves the hot word list empty.
					if (list != null) {
						mHowWordList.addAll(list);
					}
					mHotWordAdapter.notifyDataSetChanged();
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("商品搜索");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商品搜索");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.check_btn) {
			handleCheckUrlClick();
		} else {
			finish();
		}
	}

	/** 按输入的链接或关键字搜索第一页 */
	void handleCheckUrlClick() {
		String text = mUrlEditText.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, getString(R.string.inputurlcanotempty), Toast.LENGTH_SHORT).show();
			return;
		}
		// Sends the text with the current mOrder, price bounds and mIsTianmao, plus PAGE_SIZE and
		// page 1.
		ShopHttpHelper.requestPrimaryWithUrl(this, text, "", mOrder, "", PAGE_SIZE, 1, mBeginPrice, mEndPrice,
				mIsTianmao, new ShopHttpHelper.PrimaryKeyWithUrlCallback() {
					@Override
					public void getDeseStr(String descString) {
					}

					@Override
					public void getResult(List<CateItem> items, String descString, String httpString, String errMsg) {
						// The error message is shown, but showResult still runs, so a failed
						// search clears the old results and hides the hot words.
						if (!TextUtils.isEmpty(errMsg)) {
							Toast.makeText(ShowScanResultActivity.this, errMsg, Toast.LENGTH_SHORT).show();
						}
						showResult(items, descString);
					}
				});
	}

	/** 排序方式 */
	void changeOrderType(int orderType) {
		// Example: orderType 2 sets mOrderType to 2 and mOrder to "2", and the next search sends
		// the new order.
		mOrderType = orderType;
		mOrder = String.valueOf(orderType);
	}

	/** clickType 4 打开网页，否则打开淘宝商品详情（游客先提示登录拿返利） */
	void goShopping(CateItem item, ShowScanResultActivity activity, ListView listView) {
		// Items with clickType 4 open in HtmlActivity, and a null url or title is sent as an empty
		// string.
		if (item.clickType == 4) {
			Intent intent = new Intent(activity, HtmlActivity.class);
			intent.putExtra("url", item.clickUrl == null ? "" : item.clickUrl);
			intent.putExtra("title", item.pageTitle == null ? "" : item.pageTitle);
			activity.startActivity(intent);
		} else if (LightDBHelper.getIsNotTipLoginOrNotFees(activity) || !UserHelper.isGusetUser(activity)) {
			// isTk is checked for null before unboxing, so a null counts as false.
			TaeSdkUtil.showTAEItemDetail(activity, item.tbItemId, item.taobaoPid, item.isTk != null && item.isTk == 1, item.itemType, null);
		} else {
			ToastHelper.showTipLoginDialogWhenShop(activity, listView,
					new ScanResultTaeDetailCancelCallback(activity, activity, item));
		}
	}

	private void showResult(List<CateItem> items, String descString) {
		// The list is refilled in place because the adapter holds this same object; null items
		// leave it empty.
		mCateItemList.clear();
		if (items != null) {
			mCateItemList.addAll(items);
		}
		mDescTv.setText(descString);
		mGoodsAdapter.notifyDataSetChanged();
		mHotWordListView.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
	}
}
