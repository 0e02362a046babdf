/*
 * Lists YcoinPay exchange records in rows from item_exchange_record, reusing rows through a
 * HolderView kept as the row's tag. Each row shows the amount, a unit chosen by pay type (gold or
 * cash), a status text chosen by pay status and type, and the creation time. The status colour is
 * set in a second pass that looks only at the status, so both pay types share the same red, orange
 * and green scheme.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.YcoinPay;

import java.io.Serializable;
import java.util.List;

public class ExchangeRecordAdapter extends BaseAdapter{
	private List<YcoinPay> mDataList;
	private Context mContext;
	/**
	 * The list and context are stored as given. The list must be non-null, because getCount reads
	 * its size.
	 */
	public ExchangeRecordAdapter(List<YcoinPay> mDataList, Context mContext) {
		super();
		this.mDataList = mDataList;
		this.mContext = mContext;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YcoinPay yc = mDataList.get(position);
		HolderView holder;
		// A null convertView is inflated and its four views cached; otherwise the holder comes
		// back from the tag.
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_exchange_record, null);
			holder = new HolderView();
			holder.setExcountTv((TextView) convertView.findViewById(R.id.excountTv));
			holder.setUnitTv((TextView) convertView.findViewById(R.id.unitTv));
			holder.setStatusTv((TextView)convertView.findViewById(R.id.statusTv));
			holder.setDesTv((TextView)convertView.findViewById(R.id.desTv));
			convertView.setTag(holder);
		}else{
			holder=(HolderView)convertView.getTag();
		}
		
		// The amount text is set the same way for both types. Only the unit differs: virtual_rmb
		// for gold and yuan for cash.
		if(yc.getPayType()==YcoinPay.PAYTYPE_GOLD)
		{
			holder.getExcountTv().setText(String.valueOf(yc.getPayAmount()));
			holder.getUnitTv().setText(mContext.getString(R.string.virtual_rmb));
			// For gold, status -1, 0 and 1 map to the err, doing and succ strings.
			if(yc.getPayStatus()==-1)
			{
				holder.getStatusTv().setText(mContext.getString(R.string.err));
			}else if(yc.getPayStatus()==0){
				holder.getStatusTv().setText(mContext.getString(R.string.doing));
			}else if(yc.getPayStatus()==1)
			{
				holder.getStatusTv().setText(mContext.getString(R.string.succ));
			}
		}else if(yc.getPayType()==YcoinPay.PAYTYPE_MONDY)
		{
			holder.getExcountTv().setText(String.valueOf(yc.getPayAmount()));
			holder.getUnitTv().setText(mContext.getString(R.string.yuan));
			// Cash uses the "after" variants of the error and success strings and the same
			// in-progress text.
			if(yc.getPayStatus()==-1)
			{
				holder.getStatusTv().setText(mContext.getString(R.string.err_after));
			}else if(yc.getPayStatus()==0){
				holder.getStatusTv().setText(mContext.getString(R.string.doing));
			}else if(yc.getPayStatus()==1)
			{
				holder.getStatusTv().setText(mContext.getString(R.string.succ_after));
			}
		}
		holder.getDesTv().setText(yc.getCreateTime());
		// Colour depends on the status alone: -1 is red, 0 orange and 1 green. For example, a cash
		// record with status 1 shows the succ_after text in green.
		if(yc.getPayStatus()==-1)
		{
			holder.getStatusTv().setTextColor(mContext.getResources().getColor(R.color.RED));
		}else if(yc.getPayStatus()==0){
			holder.getStatusTv().setTextColor(mContext.getResources().getColor(R.color.ORANGE));
		}else if(yc.getPayStatus()==1)
		{
			holder.getStatusTv().setTextColor(mContext.getResources().getColor(R.color.GREEN));
		}
		return convertView;
	}

	/**
	 * Caches the four TextViews of the row layout, so lookups happen only when a row is inflated.
	 */
	public class HolderView implements Serializable{
		private static final long serialVersionUID = 1L;
		private TextView excountTv;
		private TextView unitTv;
		private TextView statusTv;
		private TextView desTv;
		public TextView getDesTv() {
			return desTv;
		}
		public TextView getExcountTv() {
			return excountTv;
		}
		public TextView getStatusTv() {
			return statusTv;
		}
		public TextView getUnitTv() {
			return unitTv;
		}
		public void setDesTv(TextView desTv) {
			this.desTv = desTv;
		}
		public void setExcountTv(TextView excountTv) {
			this.excountTv = excountTv;
		}
		public void setStatusTv(TextView statusTv) {
			this.statusTv = statusTv;
		}
		public void setUnitTv(TextView unitTv) {
			this.unitTv = unitTv;
		}
	}

}
