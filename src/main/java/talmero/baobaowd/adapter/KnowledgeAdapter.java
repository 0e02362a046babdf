/*
 * Turns a list of Article items into list rows, and shows a group header only on the first row of
 * each group label. Each new row's child views are looked up once and kept in a HolderView stored
 * as the view's tag, so recycled rows skip the lookups. refreshMap records the first position of
 * each label. It runs in the constructor and has to run again whenever the list changes, because
 * getView compares positions against it. Pictures go through the shared ImageLoader with the
 * application's display options. Each row's time text is derived from the current user's baby
 * birthday.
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

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Article;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class KnowledgeAdapter extends BaseAdapter {
	private List<Article> mDataList;
	private Context mContext;
	/**
	 * Maps each group label to the position of its first article in mDataList. Only refreshMap
	 * fills it, so after the list is changed the positions stay stale until refreshMap runs again.
	 */
	private HashMap<String, Integer> mLabStrMap;
	/**
	 * Current user, read once at construction; its baby birthday is the reference for every row's
	 * time text.
	 */
	private User mUser;

	private boolean downloading;

	public KnowledgeAdapter(List<Article> items, Context context) {
		mDataList = items;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView baseHolderView = null;
		Article info = mDataList.get(position);
		// A row is inflated only when no recycled view is offered; its child views go into a
		// HolderView kept in the tag for later reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.knowledge_adapter, null);
			baseHolderView = new HolderView();

			baseHolderView.setLabLayout((RelativeLayout) convertView
					.findViewById(R.id.knowledgeadapter_lablayout));
			baseHolderView.setContentLayout((LinearLayout) convertView
					.findViewById(R.id.knowledgeadapter_contentlayout));
			baseHolderView.setLabTv((TextView) convertView
					.findViewById(R.id.knowledgeadapter_labtv));
			baseHolderView.setTitleTv((TextView) convertView
					.findViewById(R.id.knowledgeadapter_titletv));
			baseHolderView.setTimeTv((TextView) convertView
					.findViewById(R.id.knowledgeadapter_timetv));
			baseHolderView.setContentTv((TextView) convertView
					.findViewById(R.id.knowledgeadapter_contenttv));
			baseHolderView.setInfoIv((ImageView) convertView
					.findViewById(R.id.knowledgeadapter_infoiv));
			baseHolderView.setReadcountTv((TextView) convertView
					.findViewById(R.id.knowledgeadapter_readcount));
			convertView.setTag(baseHolderView);

		} else {
			baseHolderView = (HolderView) convertView.getTag();
		}

		// The header shows only on the first row of its label. For labels [A, A, B] the map holds
		// A→0 and B→2, so rows 0 and 2 show it and row 1 hides it. Setting GONE on every other row
		// stops a recycled row from keeping an old header.
		Integer item = mLabStrMap.get(info.getGroupLabel());

		if (item != null && item.intValue() == position)
			baseHolderView.getLabLayout().setVisibility(View.VISIBLE);
		else
			baseHolderView.getLabLayout().setVisibility(View.GONE);

		baseHolderView.getLabTv().setText(info.getGroupLabel());
		baseHolderView.getTitleTv().setText(info.getTitle());
		baseHolderView.getTimeTv().setText(
				DateHelper.getReceiveTime(mUser.getBabyBirthday(), info));
		// The read count is the number followed directly by the knowledge_liulan string, with no
		// space between them. For example, a count of 12 gives "12" plus that string.
		baseHolderView
				.getReadcountTv()
				.setText(
						info.getCount()
								+ mContext
										.getString(R.string.knowledge_liulan));

		baseHolderView.getContentTv().setText(info.getSummaryTxt());
		// Keeps the bound article in the holder's inherited mItem field, the same field bind sets.
		baseHolderView.mItem = info;
		// When the article has no picture the image view is cleared, so a recycled row does not
		// keep the previous article's picture.
		if (info.getPicUrl() != null && !info.getPicUrl().equals("")) {

			ImageLoader.getInstance().displayImage(info.getPicUrl(),
					baseHolderView.getInfoIv(), BaoBaoWDApplication.mOptions);

		} else {
			// Cancels any load still pending for this reused image view, so an earlier article's
			// picture cannot arrive after the view is cleared.
			ImageLoader.getInstance().cancelDisplayTask(baseHolderView.getInfoIv());
			baseHolderView.getInfoIv().setImageDrawable(null);
		}

		return convertView;
	}

	/**
	 * Rebuilds the label map in one pass. Only the first index of each label is kept, because
	 * later ones fail containsKey. A null label is stored like any other key.
	 */
	public void refreshMap() {
		mLabStrMap.clear();
		for (int i = 0; i < mDataList.size(); i++) {
			Article info = mDataList.get(i);
			String item = info.getGroupLabel();
			if (!mLabStrMap.containsKey(item))
				mLabStrMap.put(info.getGroupLabel(), i);

		}

	}

	/**
	 * Holds the child views of one knowledge row; getView creates one per inflated row and stores
	 * it as that row's tag.
	 */
	public class HolderView extends ViewHolder implements Serializable {
		private static final long serialVersionUID = 1L;
		private RelativeLayout labLayout;
		private LinearLayout contentLayout;
		private TextView labTv;
		private TextView titleTv;
		private TextView timeTv;
		private ImageView infoIv;
		private TextView contentTv;
		private TextView readcountTv;

		public LinearLayout getContentLayout() {
			return contentLayout;
		}

		public TextView getContentTv() {
			return contentTv;
		}

		public ImageView getInfoIv() {
			return infoIv;
		}

		public RelativeLayout getLabLayout() {
			return labLayout;
		}

		public TextView getLabTv() {
			return labTv;
		}

		public TextView getReadcountTv() {
			return readcountTv;
		}

		public TextView getTimeTv() {
			return timeTv;
		}

		public TextView getTitleTv() {
			return titleTv;
		}

		public void setContentLayout(LinearLayout contentLayout) {
			this.contentLayout = contentLayout;
		}

		public void setContentTv(TextView contentTv) {
			this.contentTv = contentTv;
		}

		public void setInfoIv(ImageView infoIv) {
			this.infoIv = infoIv;
		}

		public void setLabLayout(RelativeLayout labLayout) {
			this.labLayout = labLayout;
		}

		public void setLabTv(TextView labTv) {
			this.labTv = labTv;
		}

		public void setReadcountTv(TextView readcountTv) {
			this.readcountTv = readcountTv;
		}

		public void setTimeTv(TextView timeTv) {
			this.timeTv = timeTv;
		}

		public void setTitleTv(TextView titleTv) {
			this.titleTv = titleTv;
		}

		@Override
		public void bind(Article item, android.app.Activity activity) {
			mItem = item;
			readcountTv.setText(item.getViewcount() + activity.getString(R.string.knowledge_liulan));
		}

	}

}
