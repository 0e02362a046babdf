/*
 * Base for pager pages that show a refreshable list. It holds the context, page type, position,
 * another user and the list view, and inflates the shared list layout. Its helpers merge a new
 * batch into an adapter's backing list and turn load-more on or off from the batch size.
 */
package talmero.baobaowd.adapter.viewpagerbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;

import java.util.List;

public abstract class PagerViewHelper {
	public Context mContext;
	public int mType, mPosition = 0;
	public User mOtherUser;
	public CustomListView mListView;

	public PagerViewHelper(Context context, int type) {
		this.mContext = context;
		this.mType = type;
	}

	public PagerViewHelper(Context context) {
		this.mContext = context;
	}

	public int getType() {
		return mType;
	}

	protected View initView() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.refreshlistview, null);
		return view;
	}

	/**
	 * Load-more is on only when the batch has 20 or more items: 20 gives true, while 19, empty or
	 * null give false. mListView must be set before this is called.
	 */
	public <T> void noDataStatus(List<T> listData) {
		if (listData != null && listData.size() > 0) {
			if (listData.size() >= 20)
				mListView.setCanLoadMore(true);
			else
				mListView.setCanLoadMore(false);
		} else {
			mListView.setCanLoadMore(false);
		}
	}

	/**
	 * 刷新数据
	 */
	public <T> void refreshList(List<T> lst, List<T> listData,
			BaseAdapter baseAdapter, boolean clearAll) {

		// With clearAll the old items are removed before the new ones are added, so a null or
		// empty batch leaves an empty list.
		if (clearAll)
			listData.clear();
		if (lst != null && lst.size() > 0) {
			listData.addAll(lst);
		}

		baseAdapter.notifyDataSetChanged();
	}

	public void setOtherUser(User otherUser) {
		mOtherUser = otherUser;
	}

	public void setPositon(int posiiton) {
		mPosition = posiiton;
	}
}
