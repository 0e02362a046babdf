/*
 * Backs a list of addresses grouped by province. Each row shows its city, a province header
 * appears only on the first row of that province, and the selected city is drawn in an accent
 * colour. Rows are inflated once and their four views cached in a HolderView tag for reuse. A
 * caller sets the selection with setSelectedAddress and reads it back through getSelectedAddress
 * or getProvinceCity.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Address;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
    private List<Address> mDataList;
    private Context mContext;
    /**
     * Maps each province to the first position getView has drawn for it. It is filled lazily and
     * never cleared, so its entries outlive changes to the list.
     */
    private HashMap<String, Integer> mLabStrMap;
    private Address selectedAddress;


    public AddressAdapter(List<Address> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
        mLabStrMap = new HashMap<String, Integer>();

    }

    @Override
    public int getCount() {

        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {

        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }
    /**
     * Returns the selection as "province-city", e.g. "A-B" for province A and city B, or null when
     * nothing is selected.
     */
    public String getProvinceCity() {
        String str = null;
        if (selectedAddress != null) {
            str = selectedAddress.getProvince() + "-" + selectedAddress.getCity();
        }
        return str;
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        Address address = mDataList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.address_item,null);
            holderView = new HolderView();
            holderView.setTitleTv((TextView) convertView.findViewById(R.id.titleTv));
            holderView.setValueTv((TextView) convertView.findViewById(R.id.valueTv));
            holderView.setTitleLayout((RelativeLayout) convertView.findViewById(R.id.titleLayout));
            holderView.setValueLayout((RelativeLayout) convertView.findViewById(R.id.valueLayout));
            convertView.setTag(holderView);
        }
        else{
            holderView = (HolderView) convertView.getTag();
        }
        // Example: for rows (P,x), (P,y), (Q,z) drawn top down, the map becomes P→0 and Q→2, so
        // only rows 0 and 2 show the header.
        if(!mLabStrMap.containsKey(address.getProvince())){
            mLabStrMap.put(address.getProvince(), position);
        }
        // The Integer from the map is unboxed for the comparison. Visibility is set in both
        // branches because recycled rows keep the previous row's state.
        if(mLabStrMap.get(address.getProvince()) == position){
            holderView.getTitleLayout().setVisibility(View.VISIBLE);
        }else{
            holderView.getTitleLayout().setVisibility(View.GONE);
        }
        holderView.getTitleTv().setText(address.getProvince());
        holderView.getValueTv().setText(address.getCity());
        // Matching is by city name only, so a city name shared by two provinces highlights both
        // rows.
        if (selectedAddress != null && selectedAddress.getCity().equals(address.getCity())) {
            holderView.getValueTv().setTextColor(mContext.getResources().getColor(R.color.comom_btn));
        }else {
            holderView.getValueTv().setTextColor(mContext.getResources().getColor(R.color.black1));
        }
        return convertView;
    }
    public void setSelectedAddress(Address selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    /**
     * Cache of the row's views, stored as the row tag so findViewById runs only on inflation.
     */
    public class HolderView implements Serializable{

        private static final long serialVersionUID = 1L;

        private RelativeLayout titleLayout;
        private TextView titleTv;
        private RelativeLayout valueLayout;
        private TextView valueTv;


        public RelativeLayout getTitleLayout() {
            return titleLayout;
        }


        public TextView getTitleTv() {
            return titleTv;
        }


        public RelativeLayout getValueLayout() {
            return valueLayout;
        }


        public TextView getValueTv() {
            return valueTv;
        }


        public void setTitleLayout(RelativeLayout titleLayout) {
            this.titleLayout = titleLayout;
        }


        public void setTitleTv(TextView titleTv) {
            this.titleTv = titleTv;
        }


        public void setValueLayout(RelativeLayout valueLayout) {
            this.valueLayout = valueLayout;
        }


        public void setValueTv(TextView valueTv) {
            this.valueTv = valueTv;
        }

    }
}
