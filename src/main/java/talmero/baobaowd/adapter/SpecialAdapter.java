/*
 * Shows special offers in rows built from the gift special holder layout. Each row view is
 * inflated once. Its left-time, name, description, discount and goods image views are cached in a
 * HolderView tag. On each bind, the title and description of the row's Special are written into
 * the name and description views.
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
import talmero.baobaowd.data.Special;

import java.io.Serializable;
import java.util.List;

public class SpecialAdapter extends BaseAdapter
{
	private List<Special> mDataList;

	private Context mContext;

	private boolean downloading;

	public SpecialAdapter(List<Special> mDataList, Context mContext)
	{
		this.mDataList = mDataList;
		this.mContext = mContext;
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

	/**
	 * Ids are positions, so they change when the list is reordered.
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Special special = mDataList.get(position);
		View view;
		HolderView holderView;

		// A null convertView means there is no view to reuse. In that case, inflate, look up the
		// five child views once and keep them in the tag. Otherwise take the holder back from the
		// tag.
		if (convertView == null)
		{
			// 获得converView和holderView
			view = LayoutInflater.from(mContext).inflate(R.layout.gift_special_holder_view, null);
			holderView = new HolderView();
			holderView.setLeftTimeTv((TextView) view.findViewById(R.id.gift_special_holder_left_time_tv));
			holderView.setNameTv((TextView) view.findViewById(R.id.gift_special_holder_name_tv));
			holderView.setNameDesTv((TextView) view.findViewById(R.id.gift_special_holder_name_des));
			holderView.setCheapTv((TextView) view.findViewById(R.id.gift_special_holder_cheap_tv));
			holderView.setGoodsIv((ImageView) view.findViewById(R.id.gift_special_holder_goods_iv));

			view.setTag(holderView);
		}
		else
		{
			view = convertView;
			holderView = (HolderView) view.getTag();
		}

		// Text is set on every bind, so a recycled row shows this Special's title and description
		// rather than those of an earlier one.
		holderView.getNameTv().setText(special.getTitle());
		holderView.getNameDesTv().setText(special.getDesc());

		return view;
	}

	/**
	 * Caches one row's child views. It lives in the row view's tag for as long as that view
	 * exists.
	 */
	public class HolderView implements Serializable
	{
		private static final long serialVersionUID = 1L;

		/**
		 * 剩余时间
		 */
		private TextView leftTimeTv;

		/**
		 * 名字
		 */
		private TextView nameTv;

		/**
		 * 名字描述
		 */
		private TextView nameDesTv;

		/**
		 * 优惠
		 */
		private TextView cheapTv;

		/**
		 * 图片
		 */
		private ImageView goodsIv;

		public TextView getCheapTv()
		{
			return cheapTv;
		}

		public ImageView getGoodsIv()
		{
			return goodsIv;
		}

		public TextView getLeftTimeTv()
		{
			return leftTimeTv;
		}

		public TextView getNameDesTv()
		{
			return nameDesTv;
		}

		public TextView getNameTv()
		{
			return nameTv;
		}

		public void setCheapTv(TextView cheapTv)
		{
			this.cheapTv = cheapTv;
		}

		public void setGoodsIv(ImageView goodsIv)
		{
			this.goodsIv = goodsIv;
		}

		public void setLeftTimeTv(TextView leftTimeTv)
		{
			this.leftTimeTv = leftTimeTv;
		}

		public void setNameDesTv(TextView nameDesTv)
		{
			this.nameDesTv = nameDesTv;
		}

		public void setNameTv(TextView nameTv)
		{
			this.nameTv = nameTv;
		}
	}
}
