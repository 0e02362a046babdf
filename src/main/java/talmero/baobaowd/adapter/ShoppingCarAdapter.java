/*
 * Shows gifts in shopping-car rows. Each row view is inflated once, and its child views are cached
 * in a HolderView kept in the view's tag. On every bind the row's left indicator switches between
 * the selected-on and selected-off drawables according to gift.isSelected(). The list from the
 * constructor is held by reference, so its current contents decide the row count.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Gift;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarAdapter extends BaseAdapter
{
	private List<Gift> mDataList;

	private Context mContext;

	private boolean downloading;

	public ShoppingCarAdapter(List<Gift> mDataList, Context mContext)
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

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so they follow list order rather than the gift itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The gift for this row is read from the live list before the view is prepared.
		Gift gift = mDataList.get(position);
		View view;
		HolderView holderView;

		// Inflate and cache only when there is no view to recycle. Otherwise the holder comes back
		// from the tag set here.
		if (convertView == null)
		{
			// 获得converView和holderView
			view = LayoutInflater.from(mContext).inflate(R.layout.shopping_car_item, null);
			holderView = new HolderView();
			holderView.setNameTv((TextView) view.findViewById(R.id.shopping_car_item_name_tv));
			holderView.setDesTv((TextView) view.findViewById(R.id.shopping_car_item_des_tv));
			holderView.setShippriceTv((TextView) view.findViewById(R.id.shopping_car_item_shipprice_tv));
			holderView.setPriceTv((TextView) view.findViewById(R.id.shopping_car_item_price_tv));
			holderView.setGoodsIv((ImageView) view.findViewById(R.id.shopping_car_item_goods_iv));
			holderView.setLeftIv((ImageView) view.findViewById(R.id.shopping_car_item_left_iv));
			holderView.setLeftLayout((RelativeLayout) view.findViewById(R.id.shopping_car_item_left_rl));

			view.setTag(holderView);
		}
		else
		{
			view = convertView;
			holderView = (HolderView) view.getTag();
		}

		// Both branches set an image, because a recycled row still carries the indicator of the
		// gift it showed before. For example, a row reused from a selected gift would otherwise
		// stay on for an unselected one.
		if (gift.isSelected())
		{
			holderView.getLeftIv().setImageResource(R.drawable.shopping_car_selected_on);
		}
		else
		{
			holderView.getLeftIv().setImageResource(R.drawable.shopping_car_selected_off);
		}

		return view;
	}

	/**
	 * Holds one row's name, description, shipping price, price, goods image, selection indicator
	 * and left layout views, filled once at inflation.
	 */
	public class HolderView implements Serializable
	{
		private static final long serialVersionUID = 1L;

		/**
		 * 名字
		 */
		private TextView nameTv;

		/**
		 * 描述
		 */
		private TextView desTv;

		/**
		 * 邮费
		 */
		private TextView shippriceTv;

		/**
		 * 价格
		 */
		private TextView priceTv;

		/**
		 * 商品图片
		 */
		private ImageView goodsIv;

		/**
		 * 是否被选中的标志
		 */
		private ImageView leftIv;

		/**
		 * 左侧布局
		 */
		private RelativeLayout leftLayout;

		public TextView getDesTv()
		{
			return desTv;
		}

		public ImageView getGoodsIv()
		{
			return goodsIv;
		}

		public ImageView getLeftIv()
		{
			return leftIv;
		}

		public RelativeLayout getLeftLayout()
		{
			return leftLayout;
		}

		public TextView getNameTv()
		{
			return nameTv;
		}

		public TextView getPriceTv()
		{
			return priceTv;
		}

		public TextView getShippriceTv()
		{
			return shippriceTv;
		}

		public void setDesTv(TextView desTv)
		{
			this.desTv = desTv;
		}

		public void setGoodsIv(ImageView goodsIv)
		{
			this.goodsIv = goodsIv;
		}

		public void setLeftIv(ImageView leftIv)
		{
			this.leftIv = leftIv;
		}

		public void setLeftLayout(RelativeLayout leftLayout)
		{
			this.leftLayout = leftLayout;
		}

		public void setNameTv(TextView nameTv)
		{
			this.nameTv = nameTv;
		}

		public void setPriceTv(TextView priceTv)
		{
			this.priceTv = priceTv;
		}

		public void setShippriceTv(TextView shippriceTv)
		{
			this.shippriceTv = shippriceTv;
		}
	}
}
