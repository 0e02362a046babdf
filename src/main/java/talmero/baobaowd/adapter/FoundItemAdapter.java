/*
 * Binds FoundItem entries to list rows that show a name and a drawable icon. A "new" badge appears
 * only on the type 1 entry while the taskNew flag is set. Rows are inflated only when none is
 * recycled, and their child views are cached in a HolderView kept in the row's tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.FoundItem;

import java.io.Serializable;
import java.util.List;

public class FoundItemAdapter extends BaseAdapter {
    private List<FoundItem> mDataList;

    private Context mContext;
 
    /**
     * Set from outside through setTaskNew and read on every bind, so notifyDataSetChanged after a
     * change redraws the badge.
     */
    private boolean taskNew;

    public FoundItemAdapter(List<FoundItem> data, Context context) {
        this.mDataList = data;
        this.mContext = context;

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FoundItem item = mDataList.get(position);
        HolderView holderView = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.found_item, null);
            holderView = new HolderView();
            holderView.setTv((TextView) convertView.findViewById(R.id.tv));
            holderView.setHot_iv((ImageView) convertView.findViewById(R.id.hot_iv));
            holderView.setNew_iv((ImageView) convertView.findViewById(R.id.new_iv));
            holderView.setIv((ImageView) convertView.findViewById(R.id.iv));
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        holderView.getTv().setText(item.getName());
        // The value from getDrawable goes to setImageResource, so it must be a drawable resource
        // id.
        holderView.getIv().setImageResource(item.getDrawable());
        // The badge is hidden first and shown only when both conditions hold. A recycled row now
        // holding another type drops it, and so does any row bound after taskNew turns false.
        holderView.getNew_iv().setVisibility(View.GONE);
        // type 1 is the task entry, marked when there are new tasks
        if(item.getType()==1&&taskNew){
            holderView.getNew_iv().setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public boolean isTaskNew() {
        return taskNew;
    }

    public void setTaskNew(boolean taskNew) {
        this.taskNew = taskNew;
    }

    /**
     * Caches the child views of one inflated row so later binds skip the findViewById lookups.
     */
    public class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;

        private TextView tv;

        private ImageView iv;

        private ImageView new_iv;

        private ImageView hot_iv;

        public ImageView getHot_iv() {
            return hot_iv;
        }

        public ImageView getIv() {
            return iv;
        }

        public ImageView getNew_iv() {
            return new_iv;
        }

        public TextView getTv() {
            return tv;
        }

        public void setHot_iv(ImageView hot_iv) {
            this.hot_iv = hot_iv;
        }

        public void setIv(ImageView iv) {
            this.iv = iv;
        }

        public void setNew_iv(ImageView new_iv) {
            this.new_iv = new_iv;
        }

        public void setTv(TextView tv) {
            this.tv = tv;
        }

    }
    
}
