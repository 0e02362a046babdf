/*
 * Dialog that lets the user pick a reward of 0, 20, 50 or 100 coins from four tappable rows,
 * showing the current user's coin balance and refusing rows the balance cannot cover. The rows and
 * their coin labels sit in two parallel lists whose positions match mRewardArray, so a tapped
 * row's index picks both the amount and the label that gets the selected icon. Each accepted pick
 * is reported to the callback at once, and the sure button reports mRewardCoin again before
 * closing.
 */
package talmero.baobaowd.defineview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.interfaces.RewardCallBack;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class RewardTypeDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private Button mCancelBt;
	private Button mSureBt;
	private TextView myGoldTv;
	/**
	 * Row i here, label i in mRewardTextView and amount i in mRewardArray describe the same
	 * option; initView fills both lists in that order.
	 */
	private List<View> mRewardLayout;
	private List<TextView> mRewardTextView;
	private RewardCallBack mCallback;

	/**
	 * Stays 0 when no user is available, so only the 0-coin row can then be chosen.
	 */
	private int myGold = 0;
	private int mRewardCoin = 0;
	private final int[] mRewardArray = { 0, 20, 50, 100 };
	private User mUser;

	public RewardTypeDialog(Context context, int theme) {
		super(context, theme);
		mRewardTextView = new ArrayList<TextView>();
		mRewardLayout = new ArrayList<View>();
		mContext = context;
		// The layout must be set before initView looks up its views, and initData needs myGoldTv
		// from initView.
		setContentView(R.layout.rewarddialog);
		initView();
		initData();
	}

	private void initData() {
		mUser = UserHelper.getUser();
		if (mUser != null) {
			myGold = mUser.getCoins();
		}
		myGoldTv.setText(String.valueOf(myGold));
	}

	private void initView() {
		mCancelBt = (Button) findViewById(R.id.dialog_rewardtype_bt_cancle);
		mCancelBt.setOnClickListener(this);
		mSureBt = (Button) findViewById(R.id.dialog_rewardtype_bt_sure);
		mSureBt.setOnClickListener(this);
		myGoldTv = (TextView) findViewById(R.id.dialog_mygold);
		RelativeLayout rewardLayout1 = (RelativeLayout) findViewById(R.id.dialog_rewardtype_layout_1);
		rewardLayout1.setOnClickListener(this);
		RelativeLayout rewardLayout2 = (RelativeLayout) findViewById(R.id.dialog_rewardtype_layout_2);
		rewardLayout2.setOnClickListener(this);
		RelativeLayout rewardLayout3 = (RelativeLayout) findViewById(R.id.dialog_rewardtype_layout_3);
		rewardLayout3.setOnClickListener(this);
		RelativeLayout rewardLayout4 = (RelativeLayout) findViewById(R.id.dialog_rewardtype_layout_4);
		rewardLayout4.setOnClickListener(this);
		TextView goldTv1 = (TextView) findViewById(R.id.dialog_rewardtype_tv_coin_1);
		TextView goldTv2 = (TextView) findViewById(R.id.dialog_rewardtype_tv_coin_2);
		TextView goldTv3 = (TextView) findViewById(R.id.dialog_rewardtype_tv_coin_3);
		TextView goldTv4 = (TextView) findViewById(R.id.dialog_rewardtype_tv_coin_4);
		mRewardTextView.add(goldTv1);
		mRewardTextView.add(goldTv2);
		mRewardTextView.add(goldTv3);
		mRewardTextView.add(goldTv4);
		mRewardLayout.add(rewardLayout1);
		mRewardLayout.add(rewardLayout2);
		mRewardLayout.add(rewardLayout3);
		mRewardLayout.add(rewardLayout4);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_rewardtype_bt_sure) {
			if (mCallback != null) {
				mCallback.reward(mRewardCoin);
				dismiss();
			}
		} else if (v.getId() == R.id.dialog_rewardtype_bt_cancle) {
			dismiss();
		} else {
			// Any view other than the two buttons is treated as a reward row; a view not in the
			// list gives -1 and is ignored.
			int index = mRewardLayout.indexOf(v);
			if(index >= 0){
				// With 30 coins, for example, the 20-coin row is accepted, while the 50-coin row
				// leaves the previous choice and icons unchanged and shows a notice.
				if (myGold >= mRewardArray[index]) {
					mRewardCoin = mRewardArray[index];
					for (int i = 0; i < mRewardTextView.size(); i++) {
						if (index == i) {
							Drawable d = mContext.getResources().getDrawable(R.drawable.rewardselected);
							d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
							mRewardTextView.get(i).setCompoundDrawables(d, null, null, null);
						} else {
							Drawable d = mContext.getResources().getDrawable(R.drawable.rewardnormal);
							d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
							mRewardTextView.get(i).setCompoundDrawables(d, null, null, null);
						}
					}
					if (mCallback != null) {
						mCallback.reward(mRewardArray[index]);
					}
				} else {
					ToastHelper.show(mContext, "抱歉，您的金币数不足哦，请努力吧！");
				}
			}
		}
	}

	public void setOnSelectedCallback(RewardCallBack callback) {
		mCallback = callback;
	}

	/**
	 * Refreshes the balance, then marks the row whose amount equals reward; an amount not in
	 * mRewardArray keeps index 0, so the 0-coin row is marked while mRewardCoin holds the given
	 * amount.
	 */
	public void setCurrentReward(int reward) {
		mRewardCoin = reward;
		initData();
		int index = 0;
		for(int i=0;i<mRewardArray.length;i++){
			if(reward == mRewardArray[i]){
				index = i;
				break;
			}
		}
		if (index >= 0) {
			for (int i = 0; i < mRewardTextView.size(); i++) {
				if (index == i) {
					Drawable d = mContext.getResources().getDrawable(R.drawable.rewardselected);
					d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
					mRewardTextView.get(i).setCompoundDrawables(d, null, null, null);
				} else {
					Drawable d = mContext.getResources().getDrawable(R.drawable.rewardnormal);
					d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
					mRewardTextView.get(i).setCompoundDrawables(d, null, null, null);
				}
			}
		}
	}
}
