/*
 * Prize-exchange screen: lists gifts and lets the user select several, then shows their total
 * price against the user's coin balance. Selection state lives on each Gift in mList, which the
 * adapter shares, and refreshScore recomputes totals whenever the adapter calls refreshGift or
 * clearSelected runs. findView, run through the activity template, wires the views. If the network
 * is up, it starts background threads to load gifts and, for the user's own account, their gifts.
 * A user must be signed in, because findView and refreshScore read their coins directly.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.PrizeAdapter;
import talmero.baobaowd.data.Gift;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖品活动首页
 * 
 */
public class PrizesActivity extends BaseActivity implements PrizeAdapter.RefreshCallback{
	
	private Button mExchangeBt;
	private Button mActivityBackBt;
	
	private boolean isCoinsEnough;
	
	private RelativeLayout mRoleLayout,
							mTotalLayout,mBottomLayout;
	private TextView mScoreTv,mScoreDesTv;
	TextView mGoldTv;
	User mUser;
	ListView mListView;
	List<Gift> mList;
	PrizeAdapter mPrizeAdapter;
	Dialog mProgressDialog;
	long mGiftId;
	
	
	public void refreshScore() {
		// Recomputes the selected total and count each time instead of tracking them, so it always
		// matches the flags on each Gift.
		int price = getSelectedPrice();
		String desc = String.format(
				getString(R.string.coin_selected_msg), getSelectedCount());
		mScoreDesTv.setText(desc);
		mScoreTv.setText(String.valueOf(price));
		// An empty selection disables the button whatever the balance is.
		if (price == 0) {
			mExchangeBt.setEnabled(false);
			mExchangeBt.setSelected(false);
		} else {
			// With 80 coins and selected gifts of 50 and 40, the difference is 10, so the exchange
			// button is disabled and isCoinsEnough is false.
			int difference = price - mUser.getCoins();
			if (difference > 0) {
				String text = String.format(
						getString(R.string.coin_exchange_hint),
						difference);
				isCoinsEnough = false;
				mExchangeBt.setEnabled(false);
				mExchangeBt.setSelected(false);
			} else {
				isCoinsEnough = true;
				mExchangeBt.setEnabled(true);
				mExchangeBt.setSelected(true);
			}

		}
	}
	
	/**
	 * Joins the ids of selected gifts with commas: ids 3 and 7 give "3,7", and no selection gives
	 * "".
	 */
	private String getGiftIds(){
		String giftIds="";
		for(Gift gift : mList){
			if(gift.isSelected()){
				giftIds += gift.getGiftId()+",";
			}
		}
		// Trims the trailing comma left by the loop, but only when something was appended.
		if(giftIds.indexOf(",")!=-1){
			giftIds = giftIds.substring(0, giftIds.lastIndexOf(","));
		}
		return giftIds;
	}
	
	final ArrayList<Gift> getSelectedGiftList(){
		ArrayList<Gift> list = new ArrayList<Gift>();
		for(Gift gift : mList){
			if(gift.isSelected()){
				list.add(gift);
			}
		}
		return list;
	}
	
	private int getSelectedPrice(){
		int selectedCount = 0;
		for(Gift gift : mList){
			if(gift.isSelected()){
				selectedCount += gift.getPrice();
			}
		}
		return selectedCount;
	}
	
	private int getSelectedCount(){
		int selectedCount = 0;
		for(Gift gift : mList){
			if(gift.isSelected()){
				selectedCount ++;
			}
		}
		return selectedCount;
	}
	
	private void clearSelected(){
		for(Gift gift : mList){
			if(gift.isSelected()){
				gift.setSelected(false);
			}
		}
		mPrizeAdapter.notifyDataSetChanged();
		refreshScore();
	}
	
	/**
	 * Linear search by id that returns 0 both for the first gift and when no gift matches.
	 */
	final int getGiftPosition(long giftId){
		int position = 0;
		for(int i=0;i<mList.size();i++){
			if(mList.get(i).getGiftId().equals(giftId)){
				position = i;
				break;
			}
		}
		return position;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The template builds the layout and calls findView and initListener, so the views are not
		// found directly here.
		getTemplate().doInActivity(this,R.layout.mall_activity);
	}
	
	@Override
	public void findView() {
		super.findView();
		mTotalLayout = (RelativeLayout)findViewById(R.id.mall_act_totallayout);
		mTotalLayout.setOnClickListener(new PrizesNoopClickListener(this));
		mUser = UserHelper.getUser();
		mScoreTv = (TextView) findViewById(R.id.mall_act_score);
		mScoreDesTv = (TextView) findViewById(R.id.mall_act_score_des);
		mExchangeBt = (Button) findViewById(R.id.mall_exchange);
		mGoldTv = (TextView) findViewById(R.id.activity_action_bar_title);
		mGoldTv.setText("" + mUser.getCoins());
		mActivityBackBt = (Button) findViewById(R.id.activity_action_bar_left_bt);
		mActivityBackBt.setOnClickListener(new PrizesCloseListener(this));
		mRoleLayout = (RelativeLayout) findViewById(R.id.activity_action_bar_left_layout);
		mRoleLayout.setOnClickListener(new PrizesGoldListener(this));
		mListView = (ListView)findViewById(R.id.mall_gift_list);
		mListView.setCacheColorHint(0);
		// The adapter shares this list, so the loading threads' changes and the selection flags
		// show through it.
		mList = new ArrayList<Gift>();
		mPrizeAdapter = new PrizeAdapter(mList,this);
		mListView.setAdapter(mPrizeAdapter);
		mListView.setOnItemClickListener(new PrizesItemClickListener(this));
		mExchangeBt.setOnClickListener(new PrizesExchangeListener(this));
		// A missing "giftId" extra gives 0.
		mGiftId = getIntent().getLongExtra("giftId",0);
		
		// A status above 0 means a connection exists; otherwise nothing loads and a network-error
		// toast is shown.
		if(NetworkStatus.getNetWorkStatus(this)>0){
			(new GiftLoadThread(this)).start();
			// The user's own gifts are fetched only for an account where getIsSelf() returns 1.
			if(mUser.getIsSelf()==1){
				(new MyGiftsThread(this,mUser.getUid())).start();
			}
		}else{
			Toast.makeText(PrizesActivity.this,
					getString(R.string.error_network_error), 
					Toast.LENGTH_SHORT).show();
		}
		
		// Runs with the list still empty, so it shows zero and leaves the exchange button disabled
		// until gifts are selected.
		refreshScore();
	}

	@Override
	public void initListener() {
		super.initListener();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The analytics page start here and end in onPause must stay paired under the same page
		// name.
		MobclickAgent.onPageStart("兑奖中心");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("兑奖中心");
	}
	
	@Override
	public void refreshGift() {
		refreshScore();
	}
}
