/*
 * Builds one page of the orders screen: a refreshable list backed by an OrderRecordAdapter that
 * shares this helper's mList. The mode fixes the adapter's rebateStatus: 0 sets false, 1 sets
 * true, and any other value leaves it at its default of false. Paging assumes 20 orders per page.
 * initView must run before noDataStatus, since it creates mListView.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Order;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.ConversionHelper;

import java.util.ArrayList;
import java.util.List;

public class OrdersPagerViewHelper {

    Context mContext;
    CustomListView mListView;
    List<Order> mList;
    OrderRecordAdapter mOrderRecordAdapter;
    int mMode;

    public OrdersPagerViewHelper(Context context, int mode) {
        super();
        this.mContext = context;
        this.mMode = mode;
        mList = new ArrayList<Order>();
        mOrderRecordAdapter = new OrderRecordAdapter(mList, mContext);
        if (mode == 0) {
            mOrderRecordAdapter.setRebateStatus(false);
        } else if (mode == 1) {
            mOrderRecordAdapter.setRebateStatus(true);
        }
    }

    final int getNextPage() {
        if (mList == null || mList.size() == 0)
            return 1;
        // e.g. 45 loaded orders give 45 / 20 + 1 = 3; an empty or null list gives page 1.
        return mList.size() / 20 + 1;
    }

    final void noDataStatus(List<Order> result) {
        if (result != null && result.size() > 0
                && result.size() >= 20) {
            mListView.setCanLoadMore(true);
        } else {
            mListView.setCanLoadMore(false);
        }
    }

    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.expand_listview, null);
        mListView = (CustomListView) view.findViewById(R.id.expand_listview);
        mListView.setDividerHeight(ConversionHelper.dipToPx(8, mContext));
        mListView.setAdapter(mOrderRecordAdapter);
        mListView.setCacheColorHint(0);
        mListView.setOnRefreshListener(new OrdersRefreshListener(this));
        mListView.setOnLoadListener(new OrdersLoadMoreListener(this));
        mListView.setOnItemClickListener(new OrderItemClickListener(this));
        // mList is still empty here, so load-more starts off before the first refresh runs.
        noDataStatus(mList);
        mListView.refresh();
        return view;
    }

}
