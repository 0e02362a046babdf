/*
 * Shows a dialog with three linked wheels for province, city and district. Names come from
 * string-array resources that are found by building resource names from wheel positions. Moving
 * the province wheel refills the city and district wheels, and moving the city wheel refills the
 * district wheel. The current names are kept in fields shared with the listener objects, which
 * receive this helper. An existing "province-city-district" address sets the wheels when the
 * dialog opens.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import talmero.baobaowd.R;
import talmero.baobaowd.provincewheel.WheelAdapter;
import talmero.baobaowd.provincewheel.WheelView;

import java.util.HashMap;
import java.util.Map;

/**
 * 省、市、区三级滚轮选择。数据是地址数组 R.array.province（省）、province_N（第 N 个省的市）、
 * province_N_M（该省第 M 个市的区），与 AddressHelper 用的是同一套；结果为 “省-市-区”
 */
public class ProvinceWheelHelper {

	private Context mContext;

	/** 全部省 */
	String[] mProvinceDatas;
	/** 当前省的市，key 为省名 */
	Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	/** 当前省各市的区，key 为市名 */
	Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

	String mCurrentProviceName;
	String mCurrentCityName;
	/**
	 * Stays empty when the current city has no districts.
	 */
	String mCurrentDistrictName = "";
	/** 选中的地址 “省-市-区” */
	String mAddress;

	private WheelView mProvinceWheel;
	private WheelView mCityWheel;
	private WheelView mDistrictWheel;

	public ProvinceWheelHelper(Context context, String address) {
		mContext = context;
		mAddress = address;
		mProvinceDatas = context.getResources().getStringArray(R.array.province);
	}

	private String[] getArray(String name) {
		// getIdentifier returns 0 for a missing resource. That case gives an empty array instead
		// of an exception, so a place without data shows an empty wheel.
		int id = mContext.getResources().getIdentifier(name, "array", mContext.getPackageName());
		return id == 0 ? new String[0] : mContext.getResources().getStringArray(id);
	}

	private static int indexOf(String[] items, String item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(item)) {
				return i;
			}
		}
		// A name that is not found falls back to index 0, so an unknown saved address selects the
		// first entry.
		return 0;
	}

	/**
	 * 弹出选择框，确定时以 “省-市-区” 回调 clickOk
	 */
	public void showProvincePicker(Activity activity, DialogHelper.EditDialogCallBack callback) {
		Dialog dialog = new Dialog(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout wheels = new LinearLayout(activity);
		mProvinceWheel = new WheelView(activity);
		mCityWheel = new WheelView(activity);
		mDistrictWheel = new WheelView(activity);
		// Width 0 with weight 1 splits the row into three equal columns.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		wheels.addView(mProvinceWheel, params);
		wheels.addView(mCityWheel, params);
		wheels.addView(mDistrictWheel, params);
		layout.addView(wheels);
		Button okBt = new Button(activity);
		okBt.setText(android.R.string.ok);
		okBt.setOnClickListener(new AddressConfirmClickListener(this, dialog, callback));
		layout.addView(okBt);
		Button cancelBt = new Button(activity);
		cancelBt.setText(android.R.string.cancel);
		cancelBt.setOnClickListener(new AddressCancelClickListener(this, dialog));
		layout.addView(cancelBt);

		mProvinceWheel.setAdapter(new ArrayAdapter(mProvinceDatas));
		// Example: "A-B-C" splits into three parts. A blank address gives none, and every wheel
		// starts at its first item.
		String[] parts = TextUtils.isEmpty(mAddress) ? new String[0] : mAddress.split("-");
		mProvinceWheel.setCurrentItem(parts.length > 0 ? indexOf(mProvinceDatas, parts[0]) : 0);
		// updateCities resets the city wheel to 0, so the saved city must be applied after it.
		// updateAreas then loads that city's districts.
		updateCities();
		if (parts.length > 1) {
			mCityWheel.setCurrentItem(indexOf(mCitisDatasMap.get(mCurrentProviceName), parts[1]));
			updateAreas();
		}
		if (parts.length > 2) {
			String[] districts = mDistrictDatasMap.get(mCurrentCityName);
			mDistrictWheel.setCurrentItem(indexOf(districts, parts[2]));
			mCurrentDistrictName = districts.length > 0 ? districts[mDistrictWheel.getCurrentItem()] : "";
		}
		// Listeners are added only after the saved positions are set, so setting them does not run
		// the refill methods.
		mProvinceWheel.addChangingListener(new CityWheelChangedListener(this));
		mCityWheel.addChangingListener(new AreaWheelChangedListener(this));
		mDistrictWheel.addChangingListener(new DistrictWheelChangedListener(this));

		dialog.setContentView(layout);
		dialog.show();
	}

	/**
	 * 省滚轮变化：读出该省的市和各市的区，市滚轮回到第一项
	 */
	public void updateCities() {
		int province = mProvinceWheel.getCurrentItem();
		mCurrentProviceName = mProvinceDatas[province];
		// Resource indices start at 1 and wheel positions at 0. The third province, at position 2,
		// reads province_3, and its first city's districts come from province_3_1.
		String[] cities = getArray("province_" + (province + 1));
		mCitisDatasMap.put(mCurrentProviceName, cities);
		// The district map holds only the current province's cities, so it is cleared before it is
		// refilled.
		mDistrictDatasMap.clear();
		for (int i = 0; i < cities.length; i++) {
			mDistrictDatasMap.put(cities[i], getArray("province_" + (province + 1) + "_" + (i + 1)));
		}
		mCityWheel.setAdapter(new ArrayAdapter(cities));
		mCityWheel.setCurrentItem(0);
		updateAreas();
	}

	/**
	 * 市滚轮变化：换成该市的区，区滚轮回到第一项
	 */
	public void updateAreas() {
		String[] cities = mCitisDatasMap.get(mCurrentProviceName);
		// An empty city list gives an empty city name, which finds no districts and leaves the
		// district wheel empty.
		mCurrentCityName = cities.length > 0 ? cities[mCityWheel.getCurrentItem()] : "";
		String[] districts = mDistrictDatasMap.get(mCurrentCityName);
		if (districts == null) {
			districts = new String[0];
		}
		mDistrictWheel.setAdapter(new ArrayAdapter(districts));
		mDistrictWheel.setCurrentItem(0);
		mCurrentDistrictName = districts.length > 0 ? districts[0] : "";
	}

	private static final class ArrayAdapter implements WheelAdapter {
		private final String[] items;

		ArrayAdapter(String[] items) {
			this.items = items;
		}

		@Override
		public int getItemsCount() {
			return items.length;
		}

		@Override
		public String getItem(int index) {
			// An index outside the array returns null instead of throwing.
			return index >= 0 && index < items.length ? items[index] : null;
		}

		@Override
		public int getMaximumLength() {
			int max = 0;
			for (String item : items) {
				max = Math.max(max, item.length());
			}
			return max;
		}
	}
}
