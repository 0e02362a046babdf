/*
 * List adapter with one SpecialTopicView per row, each showing the CateItem group at its position.
 * Rows are recycled through a holder stored as the view tag. Every bind passes the current root
 * view and the row's group, so a root view set later through setCurrentActivityRootView reaches
 * each row only when that row is drawn again.
 */
package talmero.baobaowd.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.defineview.SpecialTopicView;

import java.util.List;

/**
 * 专题列表：每行一个 SpecialTopicView，显示一组商品。
 */
public class SpecialTopicAdapter extends BaseAdapter {

	Activity mContext;
	private List<List<CateItem>> mDataList;
	private View mCurrentActivityRootView;

	public SpecialTopicAdapter(Activity context, List<List<CateItem>> list) {
		mContext = context;
		mDataList = list;
	}

	public void setDataSource(List<List<CateItem>> list) {
		mDataList = list;
		// Swaps the list reference and redraws every row.
		notifyDataSetChanged();
	}

	public void setCurrentActivityRootView(View view) {
		mCurrentActivityRootView = view;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can be shown before data arrives; getItem and
		// getView still expect a non-null list.
		return mDataList == null ? 0 : mDataList.size();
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
		SpecialTopicHolder holder;
		if (convertView == null) {
			holder = new SpecialTopicHolder(this, (byte) 0);
			holder.topicView = new SpecialTopicView(mContext);
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the list's width and
			// sizes its height to its content.
			holder.topicView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
			// The activity is set only once, when the row is created, because it is the same for
			// every row of this adapter.
			holder.topicView.setCurrentActivity(mContext);
			convertView = holder.topicView;
			convertView.setTag(holder);
		} else {
			holder = (SpecialTopicHolder) convertView.getTag();
		}
		holder.topicView.setCurrentActivityRootView(mCurrentActivityRootView);
		holder.topicView.setDataSource(mDataList.get(position));
		return convertView;
	}
}
