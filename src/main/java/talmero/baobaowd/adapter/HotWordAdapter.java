/*
 * Shows each HotWord's text in one item_hotword row, using the view-holder pattern: the TextView
 * is found once when a row is inflated, stored as the row's tag and reused on later binds. Only
 * the text changes per bind; rows get no listeners or per-item styling. The list is kept by
 * reference, not copied.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.HotWord;

import java.io.Serializable;
import java.util.List;

public class HotWordAdapter extends BaseAdapter {
    
    /**
     *关键字列表
     */
    private List<HotWord> mHotWordList;
    private Context mContext;
    
    public HotWordAdapter(Context context, List<HotWord> list) {
        mContext = context;
        mHotWordList = list;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw, so callers must pass an empty
        // list instead.
        return mHotWordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHotWordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotWord word = mHotWordList.get(position);
        HolderView holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hotword, null);
            holder = new HolderView();
            holder.setWordTv((TextView)convertView.findViewById(R.id.word_tv));
            convertView.setTag(holder);
        }
        else {
            // A recycled row already carries its holder, which spares a second findViewById.
            holder = (HolderView)convertView.getTag();
        }
        holder.getWordTv().setText(word.getWord());
        return convertView;
    }

    public class HolderView implements Serializable {
        private static final long serialVersionUID = 1L;
        private TextView wordTv;

        public TextView getWordTv() {
            return wordTv;
        }

        public void setWordTv(TextView wordTv) {
            this.wordTv = wordTv;
        }
    }
}
