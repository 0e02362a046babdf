/*
 * Lists AgeData entries grouped by their integer type. The first row of each type carries a header
 * with that type's status text, and the row whose yearMonth equals the selected one is
 * highlighted. resetMap, run from the constructor, records the first index of every type across
 * the whole list before any row is drawn. Callers set the selection with setSelectedYearMonth and
 * can find its row index with getSelectedPostion.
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
import talmero.baobaowd.data.AgeData;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AgeDataAdapter extends BaseAdapter {
    private List<AgeData> mDataList;
    private Context mContext;
    /**
     * Maps each type to the index of its first entry; e.g. types [1,2,2,3] give 1→0, 2→1 and 3→3.
     */
    private HashMap<Integer, Integer> mLabStrMap;
    private String selectedYearMonth;


    public AgeDataAdapter(List<AgeData> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
        mLabStrMap = new HashMap<Integer, Integer>();
        resetMap();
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
     * Linear search for the first entry whose yearMonth equals the selection. It returns 0 when
     * nothing is selected or no entry matches, so the result is 0 both for a match at the top and
     * for a miss.
     */
    public int getSelectedPostion() {
        int position = 0;
        if (selectedYearMonth != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                AgeData ageData = mDataList.get(i);
                if (selectedYearMonth.equals(ageData.getYearMonth())) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    public String getSelectedYearMonth() {
        return selectedYearMonth;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        AgeData ageData = mDataList.get(position);
        if (convertView == null) {
            // Reuses the address_item layout, with the same four view ids as AddressAdapter.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.address_item, null);
            holderView = new HolderView();
            holderView.setTitleTv((TextView) convertView.findViewById(R.id.titleTv));
            holderView.setValueTv((TextView) convertView.findViewById(R.id.valueTv));
            holderView.setTitleLayout((RelativeLayout) convertView.findViewById(R.id.titleLayout));
            holderView.setValueLayout((RelativeLayout) convertView.findViewById(R.id.valueLayout));
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // Precondition: every type in the list has an entry in mLabStrMap, which holds once
        // resetMap has run over the current list.
        if (mLabStrMap.get(ageData.getType()) == position) {
            holderView.getTitleLayout().setVisibility(View.VISIBLE);
        } else {
            holderView.getTitleLayout().setVisibility(View.GONE);
        }
        holderView.getTitleTv().setText(UserHelper.getBBStatusStr(ageData.getType()));

        // Type 1 rows show the status string as their value; other types show
        // UserHelper.getSameAge of the entry's time string.
        if (ageData.getType() == 1) {
            holderView.getValueTv().setText(UserHelper.getBBStatusStr(ageData.getType()));
        } else {
            holderView.getValueTv().setText(UserHelper.getSameAge(ageData.getTimeStr()));
        }
        // Precondition: selectedYearMonth is set before rows are drawn, since it is dereferenced
        // here for every row.
        if (selectedYearMonth.equals(ageData.getYearMonth())) {
            holderView.getValueLayout().setBackgroundColor(mContext.getResources().getColor(R.color.calendar_select_day));
        } else {
            holderView.getValueLayout().setBackgroundColor(mContext.getResources().getColor(R.color.drawable_white));

        }
        return convertView;
    }

    /**
     * Only adds types not yet present. Calling it again after the list changes keeps the old
     * indexes for known types and records only new ones.
     */
    public void resetMap() {
        for (int i = 0; i < mDataList.size(); i++) {
            AgeData eData = mDataList.get(i);
            if (!mLabStrMap.containsKey(eData.getType())) {
                int bb_type = eData.getType();
                mLabStrMap.put(bb_type, i);
            }
        }
    }

    public void setSelectedYearMonth(String selectedYearMonth) {
        this.selectedYearMonth = selectedYearMonth;
    }

    /**
     * Cache of the row's four views, stored as the row tag.
     */
    public class HolderView implements Serializable {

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
