/*
 * Lists Music items as rows showing the title, the song time with the author, and a cover image.
 * Rows are recycled through a HolderView kept in the view's tag. Every row contains a status text
 * and a download icon, but getView hides both on each bind. The cover is requested through
 * BitmapLoader only when the item has a non-empty image URL.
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
import talmero.baobaowd.data.Music;
import talmero.baobaowd.util.BitmapLoader;

import java.io.Serializable;
import java.util.List;

public class LocalMusicAdapter extends BaseAdapter {
	private Context mContext;
	private List<Music> mDataList;
	private boolean downloading;

	public LocalMusicAdapter(List<Music> dataList, Context context) {
		mDataList = dataList;
		mContext = context;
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
		// The holder is read from the tag of a recycled row, or created and stored there when a
		// new row is inflated.
		HolderView baseHolderView = null;
		Music music = mDataList.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.local_music_adapter, null);
			baseHolderView = new HolderView();
			baseHolderView.setImgLayout((RelativeLayout) convertView
					.findViewById(R.id.local_music_img_layout));
			baseHolderView.setMusicIv((ImageView) convertView
					.findViewById(R.id.local_music_iv));
			baseHolderView.setTitleTv((TextView) convertView
					.findViewById(R.id.knowledgeadapter_titletv));
			baseHolderView.setTimeTv((TextView) convertView
					.findViewById(R.id.knowledgeadapter_timetv));
			baseHolderView.setDownloadIv((ImageView) convertView
					.findViewById(R.id.localmusic_addiv));
			baseHolderView.setStatusTv((TextView) convertView
					.findViewById(R.id.local_music_status_tv));
			convertView.setTag(baseHolderView);

		} else {
			baseHolderView = (HolderView) convertView.getTag();
		}
		// Both are hidden on every bind, so a recycled row never shows them, whatever state they
		// were left in.
		baseHolderView.getStatusTv().setVisibility(View.GONE);
		baseHolderView.getDownloadIv().setVisibility(View.GONE);
		baseHolderView.getTitleTv().setText(music.getTitle());
		// Song time and author are joined by four spaces in one text; a time of 03:20 is followed
		// by four spaces and then the author.
		baseHolderView.getTimeTv().setText(
				music.getSongTime() + "    " + music.getAuthor());
		if (music.getImgUrl() != null && !music.getImgUrl().equals("")) {
			// The image URL is stored on the view under download_tag before BitmapLoader is called
			// with the same URL.
			baseHolderView.getMusicIv().setTag(R.id.download_tag,
					music.getImgUrl());// 设置图片下载的url
			BitmapLoader.setImageBitmap(baseHolderView
					.getMusicIv(), music.getImgUrl());
		}

		return convertView;
	}

	/**
	 * Holds the child views of one music row, created once per inflated row and kept in its tag.
	 */
	public class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;

		private RelativeLayout imgLayout;
		private ImageView musicIv;
		private TextView titleTv;
		private TextView timeTv;
		private ImageView downloadIv;
		private TextView statusTv;

		public ImageView getDownloadIv() {
			return downloadIv;
		}

		public RelativeLayout getImgLayout() {
			return imgLayout;
		}

		public ImageView getMusicIv() {
			return musicIv;
		}

		public TextView getStatusTv() {
			return statusTv;
		}

		public TextView getTimeTv() {
			return timeTv;
		}

		public TextView getTitleTv() {
			return titleTv;
		}

		public void setDownloadIv(ImageView downloadIv) {
			this.downloadIv = downloadIv;
		}

		public void setImgLayout(RelativeLayout imgLayout) {
			this.imgLayout = imgLayout;
		}

		public void setMusicIv(ImageView musicIv) {
			this.musicIv = musicIv;
		}

		public void setStatusTv(TextView statusTv) {
			this.statusTv = statusTv;
		}

		public void setTimeTv(TextView timeTv) {
			this.timeTv = timeTv;
		}

		public void setTitleTv(TextView titleTv) {
			this.titleTv = titleTv;
		}

	}
}
