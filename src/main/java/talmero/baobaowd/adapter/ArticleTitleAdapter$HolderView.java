package talmero.baobaowd.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Holds the views of one title row, so recycled rows skip the findViewById calls.
 */
public class ArticleTitleAdapter$HolderView implements Serializable {

    /**
     * The class is marked Serializable, but the views and the adapter it holds do not implement
     * Serializable, so writing an instance out would fail.
     */
    private static final long serialVersionUID = 1L;
    private LinearLayout dateLayout;
    private LinearLayout selectedLayout;
    private TextView dateTv;
    private TextView selectedDateTv;
    private TextView statusTv;
    /**
     * Keeps the adapter that created the row; the getters and setters below never read it.
     */
    final ArticleTitleAdapter adapter;

    public ArticleTitleAdapter$HolderView(ArticleTitleAdapter adapter) {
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
