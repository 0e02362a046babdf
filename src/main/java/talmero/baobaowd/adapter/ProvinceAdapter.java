/*
 * Lists province names from a string array, one text row each, coloring the row at the selected
 * position with the selected color and every other row with the normal color. Rows reuse their
 * views through a HolderView kept as the view's tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;

import java.io.Serializable;

public class ProvinceAdapter extends BaseAdapter {
    /**
     * Used as given; the row count is its length and each row shows the string at its index.
     */
    private String[] mList;
    /**
     * Index of the highlighted row; a value that matches no position, such as -1, highlights
     * nothing.
     */
    private int selectedProvincePosition;
    private Context mContext;
    public ProvinceAdapter(String[] mList, int selectedProvincePosition,Context context) {
        super();
        this.mList = mList;
        this.selectedProvincePosition = selectedProvincePosition;
        this.mContext=context;
    }


    @Override
    public int getCount() {
        return mList.length;
    }

    @Override
    public Object getItem(int position) {
        return mList[position];
    }

    @Override
    public long getItemId(int position) {
        return position; 
    }

    public int getSelectedProvincePosition() {
        return selectedProvincePosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String value = mList[position];
        HolderView holderView = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_setting_edit_province, null);
            holderView = new HolderView();
            holderView.setTitleTv((TextView) convertView
                    .findViewById(R.id.item_provinceTv));
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        holderView.getTitleTv().setText(value);
        // Both branches set a color, because a recycled row may still carry the selected color
        // from an earlier position.
        if (position == selectedProvincePosition) {
            holderView.getTitleTv().setTextColor(
                    mContext.getResources().getColor(R.color.selected_text_color));
        }else{
            holderView.getTitleTv().setTextColor(
                    mContext.getResources().getColor(R.color.normal_text_color));
        }
        return convertView;
    }

    /**
     * Only stores the index; visible rows change color the next time getView binds them.
     */
    public void setSelectedProvincePosition(int selectedProvincePosition) {
        this.selectedProvincePosition = selectedProvincePosition;
    }

    /**
     * getView fills only titleTv; the other views stay unset unless a caller sets them.
     */
    public class HolderView implements Serializable {

        private static final long serialVersionUID = 8202294968497901240L;

        private TextView textView;
        private TextView titleTv;
        private ImageView imageView;
        private RelativeLayout imagelayout;

        public ImageView getImageView() {
            return imageView;
        }

        public RelativeLayout getImagelayout() {
            return imagelayout;
        }
        public TextView getTextView() {
            return textView;
        }
        public TextView getTitleTv() {
            return titleTv;
        }
        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
        public void setImagelayout(RelativeLayout imagelayout) {
            this.imagelayout = imagelayout;
        }
        public void setTextView(TextView textView) {
            this.textView = textView;
        }
        public void setTitleTv(TextView titleTv) {
            this.titleTv = titleTv;
        }

    }
}
