/*
 * Binds a list of ArticleKey tags to a list widget, inflating item_hottag once per new row and
 * keeping its TextView in a HolderView stored as the row's tag. Each bind sets the tag name,
 * attaches a fresh HotTagClickListener built from this adapter and the key, and chooses colour and
 * background by keyId. The list is kept by reference, so the caller's later edits show once
 * notifyDataSetChanged is called.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.ArticleKey;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class HotTagAdapter extends BaseAdapter {
    private List<ArticleKey> mDataList;
    Context mContext;
    private User mUser;
    
    public HotTagAdapter(List<ArticleKey> mDataList, Context mContext) {
        super();
        this.mDataList = mDataList;
        this.mContext = mContext;
        // The current user is read once, at construction, and held for the adapter's lifetime.
        mUser = UserHelper.getUser();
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
        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ArticleKey key = mDataList.get(position);
        HolderView holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hottag, null);
            holder = new HolderView();
            holder.setSortTv((TextView)convertView.findViewById(R.id.hottag_tv));
            convertView.setTag(holder);
        }
        else {
            holder = (HolderView)convertView.getTag();
        }
        holder.getSortTv().setText(key.getName());

        // The listener is replaced on every bind so that a recycled row never keeps the key it
        // showed before.
        holder.getSortTv().setOnClickListener(new HotTagClickListener(this, key));
        // keyId 为 0 的标签使用高亮样式
        if (key.getKeyId() == 0) {
            holder.getSortTv().setTextColor(mContext.getResources().getColor(R.color.more_blue));
            holder.getSortTv().setBackgroundResource(R.drawable.post_label_hot_bg);
        }
        else {
            // Both branches set colour and background, because a recycled row may still carry the
            // highlighted style.
            holder.getSortTv().setTextColor(mContext.getResources().getColor(R.color.blue_word));
            holder.getSortTv().setBackgroundResource(R.drawable.post_label_bg);
        }
        return convertView;
    }
    
    public class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;
        private TextView sortTv;
        
        public TextView getSortTv() {
            return sortTv;
        }
        
        public void setSortTv(TextView sortTv) {
            this.sortTv = sortTv;
        }
    }
    
}
