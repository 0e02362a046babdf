/*
 * Drives a three-level province, city and district picker backed by Android string-array
 * resources. Province names come from R.array.province, the city list of province i from the
 * resource ID city[i], and the district list from a per-province array of resource IDs indexed by
 * the selected city. Three index fields hold the current selection. setTv must supply the display
 * TextViews before setAddress or any getter that reads their text runs. showselectWindow opens a
 * full-screen list popup for the level that was tapped, and setAddress(String) maps a
 * "province-city-district" string back to indices and refreshes the views.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.ProvinceAdapter;
import talmero.baobaowd.data.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressHelper {
    /**
     * Set through setChangeAddressListener; package-private, so other classes in this package can
     * reach it.
     */
    ChangeAddressListener mChangeAddressListener;

    /**
     * Used for every resource lookup and for inflating the popup layout, so every method except
     * the setters needs it non-null.
     */
    private Context mContext;
    /**
     * Resource IDs of the city lists, one per province and in the same order as the names in
     * R.array.province, because city[i] is read with the province index i. There are 34 entries,
     * covering indices 0 to 33. A new province has to be appended here at the matching position.
     */
    private int[] city = {R.array.province_1, R.array.province_2,
            R.array.province_3, R.array.province_4, R.array.province_5,
            R.array.province_6, R.array.province_7, R.array.province_8,
            R.array.province_9, R.array.province_10, R.array.province_11,
            R.array.province_12, R.array.province_13, R.array.province_14,
            R.array.province_15, R.array.province_16, R.array.province_17,
            R.array.province_18, R.array.province_19, R.array.province_20,
            R.array.province_21, R.array.province_22, R.array.province_23,
            R.array.province_24, R.array.province_25, R.array.province_26,
            R.array.province_27, R.array.province_28, R.array.province_29,
            R.array.province_30, R.array.province_31, R.array.province_32,
            R.array.province_33, R.array.province_34};
    /**
     * Each countyOf array holds, for each city of one province, the resource ID of that city's
     * district list. Its length must match that province's city list from city[], because
     * getDistricts indexes it with mSelectedCity. A single-entry array like this one only accepts
     * city index 0.
     */
    private int[] countyOfBeiJing = {R.array.province_1_1};
    private int[] countyOfTianJing = {R.array.province_2_1};
    private int[] countyOfHeBei = {R.array.province_3_1, R.array.province_3_2,
            R.array.province_3_3, R.array.province_3_4, R.array.province_3_5,
            R.array.province_3_6, R.array.province_3_7, R.array.province_3_8,
            R.array.province_3_9, R.array.province_3_10, R.array.province_3_11};
    private int[] countyOfShanXi1 = {R.array.province_4_1,
            R.array.province_4_2, R.array.province_4_3, R.array.province_4_4,
            R.array.province_4_5, R.array.province_4_6, R.array.province_4_7,
            R.array.province_4_8, R.array.province_4_9, R.array.province_4_10,
            R.array.province_4_11};
    private int[] countyOfNeiMengGu = {R.array.province_5_1,
            R.array.province_5_2, R.array.province_5_3, R.array.province_5_4,
            R.array.province_5_5, R.array.province_5_6, R.array.province_5_7,
            R.array.province_5_8, R.array.province_5_9, R.array.province_5_10,
            R.array.province_5_11, R.array.province_5_12};
    private int[] countyOfLiaoNing = {R.array.province_6_1,
            R.array.province_6_2, R.array.province_6_3, R.array.province_6_4,
            R.array.province_6_5, R.array.province_6_6, R.array.province_6_7,
            R.array.province_6_8, R.array.province_6_9, R.array.province_6_10,
            R.array.province_6_11, R.array.province_6_12, R.array.province_6_13,
            R.array.province_6_14};
    private int[] countyOfJiLin = {R.array.province_7_1, R.array.province_7_2,
            R.array.province_7_3, R.array.province_7_4, R.array.province_7_5,
            R.array.province_7_6, R.array.province_7_7, R.array.province_7_8,
            R.array.province_7_9};
    private int[] countyOfHeiLongJiang = {R.array.province_8_1,
            R.array.province_8_2, R.array.province_8_3, R.array.province_8_4,
            R.array.province_8_5, R.array.province_8_6, R.array.province_8_7,
            R.array.province_8_8, R.array.province_8_9, R.array.province_8_10,
            R.array.province_8_11, R.array.province_8_12, R.array.province_8_13};
    private int[] countyOfShangHai = {R.array.province_9_1};
    private int[] countyOfJiangSu = {R.array.province_10_1,
            R.array.province_10_2, R.array.province_10_3, R.array.province_10_4,
            R.array.province_10_5, R.array.province_10_6, R.array.province_10_7,
            R.array.province_10_8, R.array.province_10_9, R.array.province_10_10,
            R.array.province_10_11, R.array.province_10_12, R.array.province_10_13};
    private int[] countyOfZheJiang = {R.array.province_11_1,
            R.array.province_11_2, R.array.province_11_3, R.array.province_11_4,
            R.array.province_11_5, R.array.province_11_6, R.array.province_11_7,
            R.array.province_11_8, R.array.province_11_9, R.array.province_11_10,
            R.array.province_11_11};
    private int[] countyOfAnHui = {R.array.province_12_1,
            R.array.province_12_2, R.array.province_12_3, R.array.province_12_4,
            R.array.province_12_5, R.array.province_12_6, R.array.province_12_7,
            R.array.province_12_8, R.array.province_12_9, R.array.province_12_10,
            R.array.province_12_11, R.array.province_12_12, R.array.province_12_13,
            R.array.province_12_14, R.array.province_12_15, R.array.province_12_16,
            R.array.province_12_17};
    private int[] countyOfFuJian = {R.array.province_13_1,
            R.array.province_13_2, R.array.province_13_3, R.array.province_13_4,
            R.array.province_13_5, R.array.province_13_6, R.array.province_13_7,
            R.array.province_13_8, R.array.province_13_9};
    private int[] countyOfJiangXi = {R.array.province_14_1,
            R.array.province_14_2, R.array.province_14_3, R.array.province_14_4,
            R.array.province_14_5, R.array.province_14_6, R.array.province_14_7,
            R.array.province_14_8, R.array.province_14_9, R.array.province_14_10,
            R.array.province_14_11};
    private int[] countyOfShanDong = {R.array.province_15_1,
            R.array.province_15_2, R.array.province_15_3, R.array.province_15_4,
            R.array.province_15_5, R.array.province_15_6, R.array.province_15_7,
            R.array.province_15_8, R.array.province_15_9, R.array.province_15_10,
            R.array.province_15_11, R.array.province_15_12, R.array.province_15_13,
            R.array.province_15_14, R.array.province_15_15, R.array.province_15_16,
            R.array.province_15_17};
    private int[] countyOfHeNan = {R.array.province_16_1,
            R.array.province_16_2, R.array.province_16_3, R.array.province_16_4,
            R.array.province_16_5, R.array.province_16_6, R.array.province_16_7,
            R.array.province_16_8, R.array.province_16_9, R.array.province_16_10,
            R.array.province_16_11, R.array.province_16_12, R.array.province_16_13,
            R.array.province_16_14, R.array.province_16_15, R.array.province_16_16,
            R.array.province_16_17};
    private int[] countyOfHuBei = {R.array.province_17_1,
            R.array.province_17_2, R.array.province_17_3, R.array.province_17_4,
            R.array.province_17_5, R.array.province_17_6, R.array.province_17_7,
            R.array.province_17_8, R.array.province_17_9, R.array.province_17_10,
            R.array.province_17_11, R.array.province_17_12, R.array.province_17_13,
            R.array.province_17_14};
    private int[] countyOfHuNan = {R.array.province_18_1,
            R.array.province_18_2, R.array.province_18_3, R.array.province_18_4,
            R.array.province_18_5, R.array.province_18_6, R.array.province_18_7,
            R.array.province_18_8, R.array.province_18_9, R.array.province_18_10,
            R.array.province_18_11, R.array.province_18_12, R.array.province_18_13,
            R.array.province_18_14};
    private int[] countyOfGuangDong = {R.array.province_19_1,
            R.array.province_19_2, R.array.province_19_3, R.array.province_19_4,
            R.array.province_19_5, R.array.province_19_6, R.array.province_19_7,
            R.array.province_19_8, R.array.province_19_9, R.array.province_19_10,
            R.array.province_19_11, R.array.province_19_12, R.array.province_19_13,
            R.array.province_19_14, R.array.province_19_15, R.array.province_19_16,
            R.array.province_19_17, R.array.province_19_18, R.array.province_19_19,
            R.array.province_19_20, R.array.province_19_21};
    private int[] countyOfGuangXi = {R.array.province_20_1,
            R.array.province_20_2, R.array.province_20_3, R.array.province_20_4,
            R.array.province_20_5, R.array.province_20_6, R.array.province_20_7,
            R.array.province_20_8, R.array.province_20_9, R.array.province_20_10,
            R.array.province_20_11, R.array.province_20_12, R.array.province_20_13,
            R.array.province_20_14};
    private int[] countyOfHaiNan = {R.array.province_21_1,
            R.array.province_21_2};
    private int[] countyOfChongQing = {R.array.province_22_1};
    private int[] countyOfSiChuan = {R.array.province_23_1,
            R.array.province_23_2, R.array.province_23_3, R.array.province_23_4,
            R.array.province_23_5, R.array.province_23_6, R.array.province_23_7,
            R.array.province_23_8, R.array.province_23_9, R.array.province_23_10,
            R.array.province_23_11, R.array.province_23_12, R.array.province_23_13,
            R.array.province_23_14, R.array.province_23_15, R.array.province_23_16,
            R.array.province_23_17, R.array.province_23_18, R.array.province_23_19,
            R.array.province_23_20, R.array.province_23_21};
    private int[] countyOfGuiZhou = {R.array.province_24_1,
            R.array.province_24_2, R.array.province_24_3, R.array.province_24_4,
            R.array.province_24_5, R.array.province_24_6, R.array.province_24_7,
            R.array.province_24_8, R.array.province_24_9};
    private int[] countyOfYunNan = {R.array.province_25_1,
            R.array.province_25_2, R.array.province_25_3, R.array.province_25_4,
            R.array.province_25_5, R.array.province_25_6, R.array.province_25_7,
            R.array.province_25_8, R.array.province_25_9, R.array.province_25_10,
            R.array.province_25_11, R.array.province_25_12, R.array.province_25_13,
            R.array.province_25_14, R.array.province_25_15, R.array.province_25_16};
    private int[] countyOfXiZang = {R.array.province_26_1,
            R.array.province_26_2, R.array.province_26_3, R.array.province_26_4,
            R.array.province_26_5, R.array.province_26_6, R.array.province_26_7};
    private int[] countyOfShanXi2 = {R.array.province_27_1,
            R.array.province_27_2, R.array.province_27_3, R.array.province_27_4,
            R.array.province_27_5, R.array.province_27_6, R.array.province_27_7,
            R.array.province_27_8, R.array.province_27_9, R.array.province_27_10};
    private int[] countyOfGanSu = {R.array.province_28_1,
            R.array.province_28_2, R.array.province_28_3, R.array.province_28_4,
            R.array.province_28_5, R.array.province_28_6, R.array.province_28_7,
            R.array.province_28_8, R.array.province_28_9, R.array.province_28_10,
            R.array.province_28_11, R.array.province_28_12, R.array.province_28_13,
            R.array.province_28_14};
    private int[] countyOfQingHai = {R.array.province_29_1,
            R.array.province_29_2, R.array.province_29_3, R.array.province_29_4,
            R.array.province_29_5, R.array.province_29_6, R.array.province_29_7,
            R.array.province_29_8};
    private int[] countyOfNingXia = {R.array.province_30_1,
            R.array.province_30_2, R.array.province_30_3, R.array.province_30_4,
            R.array.province_30_5};
    private int[] countyOfXinJiang = {R.array.province_31_1,
            R.array.province_31_2, R.array.province_31_3, R.array.province_31_4,
            R.array.province_31_5, R.array.province_31_6, R.array.province_31_7,
            R.array.province_31_8, R.array.province_31_9, R.array.province_31_10,
            R.array.province_31_11, R.array.province_31_12, R.array.province_31_13,
            R.array.province_31_14, R.array.province_31_15, R.array.province_31_16,
            R.array.province_31_17, R.array.province_31_18};
    private int[] countyOfHongKong = {R.array.province_32_1};
    private int[] countyOfAoMen = {R.array.province_33_1};
    private int[] countyOfTaiWan = {R.array.province_34_1};

    /**
     * Only stores the context; nothing is cached, so every getter reads the resources again on
     * each call.
     */
    public AddressHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Created by showselectWindow; while it exists and is showing, further calls to open a popup
     * return early.
     */
    PopupWindow mPopupWindow;
    /**
     * Linear search over the city names of the currently selected province, so mSelectedProvince
     * must already be set. Returns 0 when no name matches, so an unknown city falls back to the
     * first city instead of failing.
     */
    private int getCityPosition(String city) {
        String[] citys = getCitys();
        for (int i = 0; i < citys.length; i++) {
            if (citys[i].equals(city)) {
                return i;
            }
        }
        return 0;
    }
    /**
     * Same search over the districts of the selected province and city, so both of those indices
     * must already be current. An unknown name gives 0.
     */
    private int getDistrictPosition(String district) {
        String[] districts = getDistricts();
        for (int i = 0; i < districts.length; i++) {
            if (districts[i].equals(district)) {
                return i;
            }
        }
        return 0;
    }
    /**
     * Searches R.array.province and does not depend on any selection, which is why setAddress
     * resolves the province before the other two levels.
     */
    private int getProvincePosition(String province) {
        String[] provinces = getProvinces();
        for (int i = 0; i < provinces.length; i++) {
            if (provinces[i].equals(province)) {
                return i;
            }
        }
        return 0;
    }
    /**
     * Two-step lookup: mSelectedProvince picks one countyOf array, mSelectedCity picks a resource
     * ID inside it, and that ID is loaded as the list of district names. Example: province 2 and
     * city 4 read countyOfHeBei[4], which is R.array.province_3_5.
     */
    private String[] getDistricts() {
        String[] result = null;
        switch (mSelectedProvince) {
            case 0:
                result = mContext.getResources().getStringArray(
                        countyOfBeiJing[mSelectedCity]);
                break;
            case 1:
                result = mContext.getResources().getStringArray(
                        countyOfTianJing[mSelectedCity]);
                break;
            case 2:
                result = mContext.getResources().getStringArray(
                        countyOfHeBei[mSelectedCity]);
                break;
            case 3:
                result = mContext.getResources().getStringArray(
                        countyOfShanXi1[mSelectedCity]);
                break;
            case 4:
                result = mContext.getResources().getStringArray(
                        countyOfNeiMengGu[mSelectedCity]);
                break;
            case 5:
                result = mContext.getResources().getStringArray(
                        countyOfLiaoNing[mSelectedCity]);
                break;
            case 6:
                result = mContext.getResources().getStringArray(
                        countyOfJiLin[mSelectedCity]);
                break;
            case 7:
                result = mContext.getResources().getStringArray(
                        countyOfHeiLongJiang[mSelectedCity]);
                break;
            case 8:
                result = mContext.getResources().getStringArray(
                        countyOfShangHai[mSelectedCity]);
                break;
            case 9:
                result = mContext.getResources().getStringArray(
                        countyOfJiangSu[mSelectedCity]);
                break;
            case 10:
                result = mContext.getResources().getStringArray(
                        countyOfZheJiang[mSelectedCity]);
                break;
            case 11:
                result = mContext.getResources().getStringArray(
                        countyOfAnHui[mSelectedCity]);
                break;
            case 12:
                result = mContext.getResources().getStringArray(
                        countyOfFuJian[mSelectedCity]);
                break;
            case 13:
                result = mContext.getResources().getStringArray(
                        countyOfJiangXi[mSelectedCity]);
                break;
            case 14:
                result = mContext.getResources().getStringArray(
                        countyOfShanDong[mSelectedCity]);
                break;
            case 15:
                result = mContext.getResources().getStringArray(
                        countyOfHeNan[mSelectedCity]);
                break;
            case 16:
                result = mContext.getResources().getStringArray(
                        countyOfHuBei[mSelectedCity]);
                break;
            case 17:
                result = mContext.getResources().getStringArray(
                        countyOfHuNan[mSelectedCity]);
                break;
            case 18:
                result = mContext.getResources().getStringArray(
                        countyOfGuangDong[mSelectedCity]);
                break;
            case 19:
                result = mContext.getResources().getStringArray(
                        countyOfGuangXi[mSelectedCity]);
                break;
            case 20:
                result = mContext.getResources().getStringArray(
                        countyOfHaiNan[mSelectedCity]);
                break;
            case 21:
                result = mContext.getResources().getStringArray(
                        countyOfChongQing[mSelectedCity]);
                break;
            case 22:
                result = mContext.getResources().getStringArray(
                        countyOfSiChuan[mSelectedCity]);
                break;
            case 23:
                result = mContext.getResources().getStringArray(
                        countyOfGuiZhou[mSelectedCity]);
                break;
            case 24:
                result = mContext.getResources().getStringArray(
                        countyOfYunNan[mSelectedCity]);
                break;
            case 25:
                result = mContext.getResources().getStringArray(
                        countyOfXiZang[mSelectedCity]);
                break;
            case 26:
                result = mContext.getResources().getStringArray(
                        countyOfShanXi2[mSelectedCity]);
                break;
            case 27:
                result = mContext.getResources().getStringArray(
                        countyOfGanSu[mSelectedCity]);
                break;
            case 28:
                result = mContext.getResources().getStringArray(
                        countyOfQingHai[mSelectedCity]);
                break;
            case 29:
                result = mContext.getResources().getStringArray(
                        countyOfNingXia[mSelectedCity]);
                break;
            case 30:
                result = mContext.getResources().getStringArray(
                        countyOfXinJiang[mSelectedCity]);
                break;
            case 31:
                result = mContext.getResources().getStringArray(
                        countyOfHongKong[mSelectedCity]);
                break;
            case 32:
                result = mContext.getResources().getStringArray(
                        countyOfAoMen[mSelectedCity]);
                break;
            case 33:
                result = mContext.getResources().getStringArray(
                        countyOfTaiWan[mSelectedCity]);
                break;
            // A province index outside 0 to 33 matches no case and leaves result null.
            default:
                break;
        }
        return result;

    }

    /**
     * Refreshes the province, city and district views from the three selection indices. setTv must
     * have run first, and each index must lie within the list it indexes.
     */
    final void setAddress() {
        String[] provinces = getProvinces();
        mProvinceTv.setText(provinces[mSelectedProvince]);
        String[] citys = getCitys();
        mCityTv.setText(citys[mSelectedCity]);
        String[] districts = getDistricts();
        mDistrictTv.setText(districts[mSelectedDistrict]);
        // The summary view is optional and shows only "province-city", without the district.
        if (mShowTv != null)
            mShowTv.setText(provinces[mSelectedProvince] + "-"
                    + citys[mSelectedCity]);

    }


    /**
     * 获取地址
     */
    public String getAddress() {
        // Built from the text the views currently display, not from the indices. The '-'
        // separators match the format that setAddress(String) splits on, so the result can be fed
        // back into it.
        return mProvinceTv.getText().toString() + "-"
                + mCityTv.getText().toString() + "-"
                + mDistrictTv.getText().toString();
    }

    /**
     * 获取省市列表
     */
    public List<Address> getAddressList() {
        // Flattens every province's cities into one list of (province, city) pairs, in province
        // order and then city order. It reads city[i] for each province index, so R.array.province
        // must not have more entries than city.
        List<Address> result = new ArrayList<Address>();
        String[] provinces = getProvinces();
        for (int i = 0; i < provinces.length; i++) {
            String[] citys = mContext.getResources().getStringArray(city[i]);
            for (int j = 0; j < citys.length; j++) {
                Address address = new Address(provinces[i],citys[j]);
                result.add(address);
            }
        }
        return result;
    }

    /**
     * 获取省市
     */
    public String getCity() {
        // Same as getAddress but stops after the city, again read from the views rather than the
        // indices.
        return mProvinceTv.getText().toString() + "-"
                + mCityTv.getText().toString();
    }

    /**
     * 获取各省的城市列表
     */
    public List<List<String>> getCityList() {
        // One inner list per province, aligned by index with getProvinces(), each holding that
        // province's city names in resource order.
        List<List<String>> result = new ArrayList<List<String>>();
        String[] provinces = getProvinces();
        for (int i = 0; i < provinces.length; i++) {
            String[] citys = mContext.getResources().getStringArray(city[i]);
            List<String> temp = new ArrayList<>();
            for (int j = 0; j < citys.length; j++) {
                temp.add(citys[j]);
            }
            result.add(temp);
        }
        return result;
    }

    /**
     * Returns only the cities of the selected province; the result changes whenever
     * mSelectedProvince changes.
     */
    public String[] getCitys() {
        String[] citys = mContext.getResources().getStringArray(
                city[mSelectedProvince]);
        return citys;
    }

    /**
     * 获取省份列表
     */
    public List<String> getProvinceList() {
        // Copies R.array.province into a modifiable list so callers can change it without touching
        // the resource array.
        List<String> result = new ArrayList<String>();
        String[] provinces = getProvinces();
        for (int i = 0; i < provinces.length; i++) {
            result.add(provinces[i]);
        }
        return result;
    }

    public String[] getProvinces() {
        String[] result = mContext.getResources().getStringArray(
                R.array.province);
        return result;
    }

    /**
     * Indices into getProvinces(), getCitys() and getDistricts() respectively. They are
     * package-private, so other classes in this package can read and change them. When the
     * province changes, the city and district indices must stay within range of the new province's
     * lists.
     */
    int mSelectedProvince;// 选中省
    int mSelectedCity;// 选中城市
    int mSelectedDistrict;// 选中地区
    /**
     * Restores a selection from a string of three '-'-separated names, province first. The order
     * of the lookups matters: the city lookup reads the cities of the province just resolved, and
     * the district lookup reads the districts of that province and city.
     */
    public void setAddress(String address) {
        if(!TextUtils.isEmpty(address)){
            // The string must contain at least three parts. Names that are not found resolve to
            // index 0 at their level.
            String[] addresses=address.split("-");
            String province = addresses[0];
            String ciry = addresses[1];
            String district = addresses[2];
            mSelectedProvince=getProvincePosition(province);
            mSelectedCity=getCityPosition(ciry);
            mSelectedDistrict=getDistrictPosition(district);

        }else{
            // A null or empty string selects the first province, city and district.
            mSelectedProvince=0;
            mSelectedCity=0;
            mSelectedDistrict=0;
        }
        // Pushes the resolved indices into the views, which is why setTv must already have been
        // called.
        setAddress();

    }

    public void setChangeAddressListener(ChangeAddressListener listener) {
        this.mChangeAddressListener = listener;
    }

    /**
     * Adapter of the list in the most recently built popup; it is replaced each time
     * showselectWindow runs.
     */
    ProvinceAdapter province_adapter;
    private TextView mProvinceTv;
    private TextView mCityTv,mShowTv;
    private TextView mDistrictTv;
    public void setShowTv(TextView mShowTv) {
        this.mShowTv = mShowTv;
    }

    /**
     * Must be called before setAddress or any getter that reads the view text.
     */
    public void setTv(TextView mProvinceTv, TextView mCityTv, TextView mDistrictTv) {
        this.mProvinceTv = mProvinceTv;
        this.mCityTv = mCityTv;
        this.mDistrictTv = mDistrictTv;
    }
    /**
     * Opens a full-screen list popup for the level whose view was tapped. tv1 lists the provinces,
     * tv2 the cities of the selected province, and tv3 the districts of the selected city. The
     * adapter receives the current index of that level, and the click listener receives this
     * helper.
     */
    public void showselectWindow(View view) {
        // A tap while the popup is already open is ignored, so at most one popup is shown at a
        // time.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View root = mLayoutInflater.inflate(
                R.layout.addressselect_popuwindow_layout, null, false);
        // The inflated layout must contain listView_selectprobox, or the calls on listView below
        // fail.
        ListView listView = (ListView) root.findViewById(R.id.listView_selectprobox);
        // A cache color hint of 0 is transparent, so no solid color is drawn behind rows while the
        // list scrolls.
        listView.setCacheColorHint(0);
        // If the view's ID matches none of the three, the popup still opens but its list has no
        // adapter.
        if (view.getId() == R.id.tv1) {
            String[] provinces = getProvinces();
            province_adapter = new ProvinceAdapter(provinces, mSelectedProvince,mContext);
            listView.setAdapter(province_adapter);
            listView.setOnItemClickListener(new AddressProvinceClickListener(this));
        } else if (view.getId() == R.id.tv2) {
            String[] citys = getCitys();
            province_adapter = new ProvinceAdapter(citys, mSelectedCity,mContext);
            listView.setAdapter(province_adapter);
            listView.setOnItemClickListener(new AddressCityClickListener(this));
        } else if(view.getId() == R.id.tv3){
            String[] district = getDistricts();
            province_adapter = new ProvinceAdapter(district, mSelectedDistrict,mContext);
            listView.setAdapter(province_adapter);
            listView.setOnItemClickListener(new AddressDistrictClickListener(this));
        }

        // 创建一个PopuWidow对象
        mPopupWindow = new PopupWindow(root, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setFocusable(true);

        // 设置允许在外点击消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored directly below the tapped view.
        mPopupWindow.showAsDropDown(view);
    }
    /**
     * Callback that takes an address string.
     */
    public interface ChangeAddressListener {
        public void change(String address);
    }
}
