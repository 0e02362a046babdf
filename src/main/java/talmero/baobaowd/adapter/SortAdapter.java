/*
 * Lists category tags, each row showing a TipsKey's name. Row views are inflated once, and their
 * single TextView is cached in a HolderView tag. Every bind sets the name and attaches a
 * TipsKeyClickListener built from this adapter and that row's key.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.TipsKey;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

/**
 * 分类标签Adapter
 */
public class SortAdapter extends BaseAdapter
{
	/**
	 * Context
	 */
	Context mContext;

	/**
	 * 当前用户
	 */
	private User mUser;

	/**
	 * 列表要展示的数据
	 */
	private List<TipsKey> mDataList;

	public SortAdapter(List<TipsKey> mDataList, Context mContext)
	{
		this.mDataList = mDataList;
		this.mContext = mContext;
		// The current user is taken once, at construction. The tag list is held by reference.
		mUser = UserHelper.getUser();
	}

	@Override
	public int getCount()
	{
		return mDataList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TipsKey tipsKey = mDataList.get(position);

		View view;
		HolderView holderView;
		// A recycled view already carries a holder, so only a fresh view needs inflating and a
		// lookup.
		if (convertView == null)
		{
			// 获得converView和holderView
			view = LayoutInflater.from(mContext).inflate(R.layout.sort_item, null);
			holderView = new HolderView();
			holderView.setSortTv((TextView) view.findViewById(R.id.sort_item_tv));
			view.setTag(holderView);
		}
		else
		{
			view = convertView;
			holderView = (HolderView) view.getTag();
		}
		holderView.getSortTv().setText(tipsKey.getName());
		// The listener is replaced on each bind, so a recycled row reports the key it now shows.
		holderView.getSortTv().setOnClickListener(new TipsKeyClickListener(this, tipsKey));
		return view;
	}

	public class HolderView implements Serializable
	{
		private static final long serialVersionUID = 1L;

		/**
		 * 分类名称
		 */
		private TextView sortTv;

		public TextView getSortTv()
		{
			return sortTv;
		}

		public void setSortTv(TextView sortTv)
		{
			this.sortTv = sortTv;
		}
	}
}
