/*
 * Binds a list of favourite Article entries to recycled list rows showing title, a receive time,
 * summary text and an optional picture. The receive time comes from DateHelper, using the baby
 * birthday of the user read once from UserHelper when the adapter is built. The constructor also
 * builds a map from each group label to the index of the first article with that label. That map
 * is rebuilt from the current list by refreshMap, which has to be called again after the list
 * changes. Row views are cached in a HolderView stored as the row's tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Article;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ArticleFavAdapter extends BaseAdapter {

	private Context mContext;
	private List<Article> mDataList;
	/**
	 * Group label to the position of the first article carrying that label; filled only by
	 * refreshMap.
	 */
	private HashMap<String, Integer> mLabStrMap;
	/**
	 * Captured once, so a birthday change after construction is not reflected until a new adapter
	 * is made.
	 */
	private User mUser;
	public ArticleFavAdapter(List<Article> datalist, Context context) {
		mDataList = datalist;
		mContext = context;
		mLabStrMap = new HashMap<String, Integer>();
		mUser = UserHelper.getUser();
		refreshMap();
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
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Article article = mDataList.get(position);
		View view = null;
		HolderView holderView;
		// The holder is created only for newly inflated rows; recycled rows reuse the one in their
		// tag.
		if (convertView == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.article_fav_list_item, null);
			holderView =  new HolderView();
			holderView.setContentLayout((LinearLayout)view.findViewById(R.id.contentLayout));
			holderView.setLabTv((TextView)view.findViewById(R.id.fav_label_tv));
			holderView.setTitleTv((TextView)view.findViewById(R.id.title_tv));
			holderView.setTimeTv((TextView)view.findViewById(R.id.fav_time_tv));
			holderView.setContentTv((TextView)view.findViewById(R.id.fav_content_tv));
			holderView.setInfoIv((ImageView)view.findViewById(R.id.article_info_iv));
			view.setTag(holderView);
		} else {
			view = convertView;
			holderView = (HolderView)view.getTag();
		}
		
		holderView.getTitleTv().setText(article.getTitle());
		// The displayed time is derived by DateHelper from the user's baby birthday together with
		// the article.
		holderView.getTimeTv().setText(DateHelper.getReceiveTime(mUser.getBabyBirthday(), article));
		holderView.getContentTv().setText(article.getSummaryTxt());
		
		// With no picture url the image view is cleared, so a recycled row does not show the
		// previous article's image.
		if(article.getPicUrl() != null && !article.getPicUrl().equals("")){
			BitmapLoader.setImageBitmap(holderView.getInfoIv(), article.getPicUrl());
		} else {
			holderView.getInfoIv().setImageDrawable(null);
		}
		
		return view;
	}
	
	/**
	 * Clears and rescans the whole list so the map matches its current order; the first occurrence
	 * of a label wins. Labels A, A, B give {A: 0, B: 2}. A null label is stored too, since HashMap
	 * accepts a null key.
	 */
	public void refreshMap(){
		mLabStrMap.clear();
		for (int i = 0; i < mDataList.size(); i++) {
			Article homeinfo = mDataList.get(i);
			String key = homeinfo.getGroupLabel();
			if (!mLabStrMap.containsKey(key)) {
				mLabStrMap.put(homeinfo.getGroupLabel(), i);
			}
		}
	}

	/**
	 * Holds one row's child views; a row's fields are filled once when it is inflated and read on
	 * every bind.
	 */
	public class HolderView implements Serializable{

		private static final long serialVersionUID = 1L;

		private TextView labTv, titleTv, timeTv, contentTv;
		private LinearLayout contentLayout;
		private RelativeLayout nodataLayout;
		private ImageView infoIv;
		
		public TextView getLabTv() {
			return labTv;
		}
		public void setLabTv(TextView labTv) {
			this.labTv = labTv;
		}
		public TextView getTitleTv() {
			return titleTv;
		}
		public void setTitleTv(TextView titleTv) {
			this.titleTv = titleTv;
		}
		public LinearLayout getContentLayout() {
			return contentLayout;
		}
		public void setContentLayout(LinearLayout contentLayout) {
			this.contentLayout = contentLayout;
		}
		public TextView getTimeTv() {
			return timeTv;
		}
		public void setTimeTv(TextView timeTv) {
			this.timeTv = timeTv;
		}
		public TextView getContentTv() {
			return contentTv;
		}
		public void setContentTv(TextView contentTv) {
			this.contentTv = contentTv;
		}
		public RelativeLayout getNodataLayout() {
			return nodataLayout;
		}
		public void setNodataLayout(RelativeLayout nodataLayout) {
			this.nodataLayout = nodataLayout;
		}
		public ImageView getInfoIv() {
			return infoIv;
		}
		public void setInfoIv(ImageView infoIv) {
			this.infoIv = infoIv;
		}
		
	}
}
