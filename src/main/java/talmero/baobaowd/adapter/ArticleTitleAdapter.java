/*
 * Backs a list of dated article titles, with one row per ArticleTitle. Each row shows the date
 * reformatted from yyyy-MM-dd into month and day, in two text views, plus the status text. The
 * title's selected flag decides which of two date layouts is visible. Rows are recycled through a
 * HolderView stored in each row's tag, so views are looked up only when a row is first inflated.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.Serializable;

import talmero.baobaowd.R;
import talmero.baobaowd.data.ArticleTitle;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class ArticleTitleAdapter extends BaseAdapter{
    private List<ArticleTitle> mDataList;
    private Context mContext;
    private User mUser;
    
    /**
     * The list is kept by reference, so later changes to it appear once the adapter is notified.
     * The user is read once here.
     */
    public ArticleTitleAdapter(List<ArticleTitle> datalist,Context context) {
        mDataList=datalist;
        mContext=context;
        mUser=UserHelper.getUser();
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleTitle articletitle = mDataList.get(position); 
        HolderView viewholder;
        
        // Only a newly inflated row looks up its views. A recycled row gets them back from its
        // tag, which must hold a HolderView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.articletitleadapter,null);
            viewholder = new HolderView(this);
            viewholder.setDateTv((TextView) convertView.findViewById(R.id.date_tv));
            viewholder.setSelectedDateTv((TextView) convertView.findViewById(R.id.date_selected_tv));
            viewholder.setStatusTv((TextView) convertView.findViewById(R.id.status_tv));
            viewholder.setDateLayout((LinearLayout) convertView.findViewById(R.id.date_layout));
            viewholder.setSelectedLayout((LinearLayout) convertView.findViewById(R.id.whole_date_layout));
            convertView.setTag(viewholder);
        } else {
            viewholder = (HolderView) convertView.getTag();
        }

        String date =articletitle.getDate();
        // Converts a yyyy-MM-dd date into " MM月dd日", with a leading space. The same text goes into
        // both the normal and the selected date views.
        String formatdate = DateHelper.getDateText(date, "yyyy-MM-dd", " MM月dd日");
        viewholder.getDateTv().setText(formatdate);
        viewholder.getSelectedDateTv().setText(formatdate);
        viewholder.getStatusTv().setText(articletitle.getStatus());
        
        // Both branches set both visibilities, so a recycled row never keeps the selection state
        // of the title it last showed.
        if(articletitle.isSelected()){
            viewholder.getSelectedLayout().setVisibility(View.VISIBLE);
            viewholder.getDateLayout().setVisibility(View.GONE);
        }else {
            viewholder.getSelectedLayout().setVisibility(View.GONE);
            viewholder.getDateLayout().setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the views of one row and is stored as that row's tag. It also keeps a reference to
     * the adapter that created it.
     */
    public static class HolderView implements Serializable {

        private static final long serialVersionUID = 1L;
        private LinearLayout dateLayout;
        private LinearLayout selectedLayout;
        private TextView dateTv;
        private TextView selectedDateTv;
        private TextView statusTv;
        final ArticleTitleAdapter adapter;

        public HolderView(ArticleTitleAdapter adapter) {
            this.adapter = adapter;
        }
    
        public LinearLayout getDateLayout() {
            return dateLayout;
        }
        public void setDateLayout(LinearLayout dateLayout) {
            this.dateLayout = dateLayout;
        }
        public LinearLayout getSelectedLayout() {
            return selectedLayout;
        }
        public void setSelectedLayout(LinearLayout selectedLayout) {
            this.selectedLayout = selectedLayout;
        }
        public TextView getDateTv() {
            return dateTv;
        }
        public void setDateTv(TextView dateTv) {
            this.dateTv = dateTv;
        }
        public TextView getSelectedDateTv() {
            return selectedDateTv;
        }
        public void setSelectedDateTv(TextView selectedDateTv) {
            this.selectedDateTv = selectedDateTv;
        }
        public TextView getStatusTv() {
            return statusTv;
        }
        public void setStatusTv(TextView statusTv) {
            this.statusTv = statusTv;
        }
    }
}
