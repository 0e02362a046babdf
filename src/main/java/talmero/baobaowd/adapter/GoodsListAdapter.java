/*
 * Lays out CateItem goods two to a row: row n shows item 2n on the left and item 2n+1 on the
 * right, with both images squared to half the usable screen width. Views are cached in a holder on
 * the row tag, and click listeners are rebuilt on each bind with the row position. onItemClick
 * opens an HtmlActivity for clickType 4. Otherwise it opens the Taobao item detail through
 * TaeSdkUtil, unless the user is a guest, the login tip is not suppressed and a root view was set,
 * in which case a login tip dialog is shown first. setCurrentActivityRootView supplies that root
 * view.
 */
package talmero.baobaowd.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.HtmlActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {

	private List<CateItem> mDataList;
	Context mContext;
	/**
	 * Null until setCurrentActivityRootView is called, and while it is null onItemClick never
	 * shows the login dialog.
	 */
	private View mCurrentActivityView;
	private int mWidth = 0;

	public GoodsListAdapter(Context context, List<CateItem> data) {
		this.mContext = context;
		this.mDataList = data;
		// Cell width is the screen width minus 30dp, halved. For example, a 1080px screen at
		// density 3 gives (1080 - 90) / 2 = 495px, and integer division drops any half pixel.
		mWidth = (mContext.getResources().getDisplayMetrics().widthPixels - ConversionHelper
				.dipToPx(30, mContext)) / 2;
	}

	@Override
	public int getCount() {
		// Rows are the item count halved and rounded up: 4 items give 2 rows, 5 give 3.
		if (mDataList == null) {
			return 0;
		} else {
			int count = mDataList.size();
			if (count % 2 == 0)
				return count / 2;
			else
				return count / 2 + 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_goodslist, null);
			GoodsListHolder holder = new GoodsListHolder(this, (byte) 0);
			holder.titleTv = (TextView) convertView
					.findViewById(R.id.item_goods_four_title);
			holder.priceTv = (TextView) convertView
					.findViewById(R.id.item_goods_four_price);
			holder.priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.shopTv = (TextView) convertView
					.findViewById(R.id.item_goods_four_count);
			holder.salesTv = (TextView) convertView
					.findViewById(R.id.item_goods_four_date);
			holder.picIv = (ImageView) convertView
					.findViewById(R.id.item_goods_four_image);
			// The cast requires the image's parent to be a RelativeLayout. Both sides are resized
			// to the cell width so the picture is square.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.picIv
					.getLayoutParams();
			lp.width = mWidth;
			lp.height = mWidth;
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.item_goodslist_left_layout);
			holder.couponTv = (TextView) convertView
					.findViewById(R.id.item_goodslist_title_coupon);
			holder.tipTv = (TextView) convertView
					.findViewById(R.id.item_goodslist_price_coupon);
			holder.tipTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.promoTv = (TextView) convertView
					.findViewById(R.id.item_goodslist_promotion_title);
			holder.moneyTv = (TextView) convertView
					.findViewById(R.id.item_goodslist_promotion_price);
			holder.tagIv = (ImageView) convertView
					.findViewById(R.id.item_goodslist_img);
			RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) holder.tagIv
					.getLayoutParams();
			lp1.width = mWidth;
			lp1.height = mWidth;
			holder.couponLayout = (RelativeLayout) convertView
					.findViewById(R.id.item_goodslist_right_layout);
			// The modified params are set back explicitly so the new size is applied.
			holder.picIv.setLayoutParams(lp);
			holder.tagIv.setLayoutParams(lp1);
			convertView.setTag(holder);
		}
		GoodsListHolder holder = (GoodsListHolder) convertView.getTag();
		// True only on the last row when the item count is odd. With 5 items, row 2 gives 3 * 2 =
		// 6 > 5, so the right half is made INVISIBLE and keeps its space, and its listener is
		// cleared. With 4 items, row 1 gives 4, which is not greater, so both halves show.
		if ((position + 1) * 2 > mDataList.size()) {
			holder.itemLayout.setVisibility(View.VISIBLE);
			holder.couponLayout.setVisibility(View.INVISIBLE);
			// Fresh listeners are created on each bind so a recycled row never keeps the position
			// of the row it showed before.
			holder.itemLayout
					.setOnClickListener(new GoodsItemEvenClickListener(this,
							position));
			holder.couponLayout.setOnClickListener(null);
		} else {
			holder.itemLayout.setVisibility(View.VISIBLE);
			holder.couponLayout.setVisibility(View.VISIBLE);
			holder.itemLayout
					.setOnClickListener(new GoodsListLeftClickListener(this,
							position));
			holder.couponLayout
					.setOnClickListener(new GoodsItemOddClickListener(this,
							position));
		}

		// The left cell is bound only when index 2n exists and is non-null. A skipped null entry
		// leaves a recycled row's old content in place.
		if (position * 2 < mDataList.size()
				&& mDataList.get(position * 2) != null) {
			ImageLoader.getInstance().displayImage(
					mDataList.get(position * 2).pics == null
							|| mDataList.get(position * 2).pics.isEmpty() ? ""
							: mDataList.get(position * 2).pics.get(0),
					holder.picIv, BaoBaoWDApplication.mOptions);
			holder.shopTv.setText(mDataList.get(position * 2).title);
			holder.titleTv.setText("" + mDataList.get(position * 2).umpPrice);
			holder.priceTv.setText("" + mDataList.get(position * 2).price);

			// The coin text is set before the visibility check, and a null coins value is
			// formatted as 0.
			holder.salesTv.setText(String.format(mContext.getResources()
					.getString(R.string.saledesc1),
					mDataList.get(position * 2).coins == null ? 0
							: mDataList.get(position * 2).coins));
			if (mDataList.get(position * 2).coins == null
					|| mDataList.get(position * 2).coins == 0) {
				holder.salesTv.setVisibility(View.GONE);
			} else {
				holder.salesTv.setVisibility(View.VISIBLE);
			}
		}

		// The right cell uses index 2n+1, guarded the same way as the left.
		if (position * 2 + 1 < mDataList.size()
				&& mDataList.get(position * 2 + 1) != null) {
			ImageLoader.getInstance().displayImage(
					mDataList.get(position * 2 + 1).pics == null
							|| mDataList.get(position * 2 + 1).pics.isEmpty() ? ""
							: mDataList.get(position * 2 + 1).pics.get(0),
					holder.tagIv, BaoBaoWDApplication.mOptions);
			holder.promoTv.setText(mDataList.get(position * 2 + 1).title);
			holder.couponTv
					.setText("" + mDataList.get(position * 2 + 1).umpPrice);
			holder.tipTv.setText("" + mDataList.get(position * 2 + 1).price);
			if (mDataList.get(position * 2 + 1).coins == null
					|| mDataList.get(position * 2 + 1).coins == 0) {
				holder.moneyTv.setVisibility(View.GONE);
			} else {
				holder.moneyTv.setVisibility(View.VISIBLE);
			}
			holder.moneyTv.setText(String.format(mContext.getResources()
					.getString(R.string.saledesc1),
					mDataList.get(position * 2 + 1).coins == null ? 0
							: mDataList.get(position * 2 + 1).coins));
		}
		return convertView;
	}

	public void setDataSource(List<CateItem> list) {
		this.mDataList = list;
		notifyDataSetChanged();
	}

	/**
	 * The index is used directly into mDataList, so it is an item index, not a row index.
	 */
	public void onItemClick(int index) {
		CateItem item = mDataList.get(index);
		if (item != null) {
			// clickType 4 opens a web page, passing empty strings when the url or the page title
			// is null.
			if (item.clickType == 4) {
				// H5
				Intent intent = new Intent(mContext, HtmlActivity.class);
				intent.putExtra("url", item.clickUrl == null ? ""
						: item.clickUrl);
				intent.putExtra("title", item.pageTitle == null ? ""
						: item.pageTitle);
				mContext.startActivity(intent);
			} else if (LightDBHelper.getIsNotTipLoginOrNotFees(mContext)
					|| UserHelper.getUser().getIsGuest() != (byte) 1
					|| mCurrentActivityView == null) {
				// 商品
				TaeSdkUtil.showTAEItemDetail((Activity) mContext,
						item.tbItemId, item.taobaoPid,
						item.isTk != null && item.isTk == 1 ? true : false, item.itemType, null);
			} else {
				// The dialog anchors on the activity root view, and the callback is given the
				// clicked item.
				ToastHelper.showTipLoginDialogWhenShop(mContext,
						mCurrentActivityView,
						new GoodsTaeDetailCancelCallback(this, item));
			}
		}
	}

	public void setCurrentActivityRootView(View view) {
		mCurrentActivityView = view;
	}
}
