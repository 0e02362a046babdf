/*
 * A form for exchanging the gifts chosen earlier. It shows their total price, fills the address
 * fields from the locally stored addresses, and, when online, starts ReceiveAddressLoadThread. The
 * listener classes read the package-visible fields directly. mOldReceiverAddress is the first
 * stored address, or null when none is stored, and isChanged compares the form against it.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.Gift;
import talmero.baobaowd.data.ReceiverAddress;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换礼品：填写收货地址后兑换 PrizesActivity 选中的礼品（"giftlist"）。
 */
public class ExchangeActivity extends BaseActivity {
	User mUser;
	Dialog mProgressDialog;
	EditText mConsigneeEt;
	EditText mPhoneNumberEt;
	EditText mZipcodeEt;
	EditText mDetailAddressEt;
	TextView mProvinceTv;
	/**
	 * Province text as shown, in state-city-district form; null when the address has no state.
	 */
	String mNewProvince;
	ReceiverAddress mOldReceiverAddress;
	/**
	 * A copy of the stored list, set only when that list is non-empty; otherwise it keeps its
	 * previous value.
	 */
	ArrayList<ReceiverAddress> mReceiverAddressList;
	private ArrayList<Gift> mGiftList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.exchangeactivity);
	}

	@Override
	public void findView() {
		super.findView();
		mUser = UserHelper.getUser();
		((Button) findViewById(R.id.activity_back_bt)).setOnClickListener(new ExchangeBackListener(this));
		mConsigneeEt = (EditText) findViewById(R.id.consignee_et);
		mPhoneNumberEt = (EditText) findViewById(R.id.phone_number_et);
		mZipcodeEt = (EditText) findViewById(R.id.zipcode_et);
		mDetailAddressEt = (EditText) findViewById(R.id.detail_address_et);
		mProvinceTv = (TextView) findViewById(R.id.province_tv);
		mProvinceTv.setOnClickListener(new ExchangeProvincePickListener(this));
		((Button) findViewById(R.id.submit_bt)).setOnClickListener(new ExchangeSubmitListener(this));
	}

	@Override
	public void initData() {
		super.initData();
		mGiftList = getIntent().getParcelableArrayListExtra("giftlist");
		// A missing extra becomes an empty list, so the price is 0 and the id string is empty.
		if (mGiftList == null) {
			mGiftList = new ArrayList<Gift>();
		}
		((TextView) findViewById(R.id.gift_price_tv)).setText(String.valueOf(getSelectedPrice()));
		// Local addresses are shown first, and the online load is started afterwards.
		refreshReceiverAddress();
		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			new ReceiveAddressLoadThread(this).start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page name for analytics; onPause ends the same name.
		MobclickAgent.onPageStart("兑换礼品");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("兑换礼品");
	}

	/** 选中礼品的 id，以逗号分隔 */
	String getGiftIds() {
		StringBuilder ids = new StringBuilder();
		for (Gift gift : mGiftList) {
			// Commas go only between ids: gifts 3, 7 and 12 give "3,7,12".
			if (ids.length() > 0) {
				ids.append(",");
			}
			ids.append(gift.getGiftId());
		}
		return ids.toString();
	}

	/** 选中礼品的总价（金币） */
	int getSelectedPrice() {
		int price = 0;
		for (Gift gift : mGiftList) {
			// For example, gifts of 200 and 350 coins give 550.
			price += gift.getPrice();
		}
		return price;
	}

	/** 填写的地址与已保存的地址是否不同 */
	boolean isChanged(String consignee, String phone, String zipCode, String address, String province) {
		// Requires a non-null mOldReceiverAddress. Any differing field counts as a change, and an
		// old address without a state always counts as changed, because a non-null province never
		// equals null.
		return !(consignee.equals(mOldReceiverAddress.getName())
				&& phone.equals(mOldReceiverAddress.getPhone())
				&& zipCode.equals(mOldReceiverAddress.getZip())
				&& address.equals(mOldReceiverAddress.getAddress())
				&& province.equals(getProvince(mOldReceiverAddress)));
	}

	/** 用本地保存的收货地址重新填写表单 */
	void refreshReceiverAddress() {
		List<ReceiverAddress> list = GsonHelper.gsonToObj(LightDBHelper.getReceiveAddress(this),
				new ExchangeReceiverAddressListType(this));
		if (list != null && list.size() > 0) {
			mReceiverAddressList = new ArrayList<ReceiverAddress>(list);
			mOldReceiverAddress = list.get(0);
			// The first stored address fills the form and becomes the baseline for isChanged.
			setTvValue(mOldReceiverAddress);
		} else {
			// With no stored address the form keeps what it showed, and isChanged has no baseline,
			// so callers must check for null first.
			mOldReceiverAddress = null;
		}
	}

	void setTvValue(ReceiverAddress address) {
		mConsigneeEt.setText(address.getName());
		mPhoneNumberEt.setText(address.getPhone());
		mZipcodeEt.setText(address.getZip());
		mDetailAddressEt.setText(address.getAddress());
		// Kept in mNewProvince as well as shown in the view.
		mNewProvince = getProvince(address);
		mProvinceTv.setText(mNewProvince);
	}

	/** "省-市-区"，没有省份时为 null */
	private String getProvince(ReceiverAddress address) {
		if (address.getState() == null) {
			return null;
		}
		// For example, state A, city B and district C give "A-B-C".
		return address.getState() + "-" + address.getCity() + "-" + address.getDistrict();
	}
}
