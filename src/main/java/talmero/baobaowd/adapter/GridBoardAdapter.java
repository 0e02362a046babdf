/*
 * Shows Board entries in a grid, each cell giving the board icon, the board name and its feed
 * count. The constructor builds image options with an oval placeholder for loading, empty and
 * failed URIs, memory and disk caching, a rounded displayer and RGB_565 bitmaps. In getView the
 * icon is handed to BoardHelper only when the board has attachments, and otherwise the oval
 * drawable is set directly. Cell views are cached in a HolderView on the tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import java.io.Serializable;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.util.BoardHelper;

import java.util.List;

public class GridBoardAdapter extends BaseAdapter {
	private Context mContext;
	private List<Board> mDataList;
	/**
	 * Built once per adapter in the constructor and visible within the package.
	 */
	DisplayImageOptions options;

	public GridBoardAdapter(List<Board> list, Context context) {
		super();
		this.mDataList = list;
		this.mContext = context;
		// RoundedBitmapDisplayer takes a corner radius in pixels, so 360 makes images up to 720px
		// across fully round. RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_shape_oval)
				// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.bg_shape_oval)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.bg_shape_oval)
				// 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)
				// 设置下载的图片是否缓存在SD卡中
				.displayer(new RoundedBitmapDisplayer(360)).considerExifParams(true)
				// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public int getCount() {
		// The list must be non-null, since it is read without a check.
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
		Board item = mDataList.get(position);
		HolderView holderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_gridboard, null);
			holderView = new HolderView(this);
			holderView.setBoardIv((ImageView) convertView
					.findViewById(R.id.item_gridboard_board_iv));
			holderView.setBoardnameTv((TextView) convertView
					.findViewById(R.id.item_gridboard_boardname_tv));
			holderView.setCountTv((TextView) convertView
					.findViewById(R.id.item_gridboard_count_tv));
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		// A null list and an empty list both take the placeholder branch below.
		List<Attachment> attachmentList = item.getAttachmentList();
		// The icon is only set when attachments exist. Otherwise the oval placeholder is shown.
		if (attachmentList != null && attachmentList.size() > 0) {
			BoardHelper.setBoardIv(holderView.getBoardIv(), item, mContext);
		} else {
			// Setting the placeholder on every bind keeps a recycled cell from showing the
			// previous board's icon.
			holderView.getBoardIv().setImageResource(R.drawable.bg_shape_oval);
		}
		holderView.getBoardnameTv().setText(item.getBoardName());
		// The feed count is concatenated with an empty string to become text.
		holderView.getCountTv().setText(item.getFeedCount() + "");
		return convertView;
	}

	/**
	 * Holds a cell's icon, name and count views, filled at inflation and read on each bind.
	 */
	public static class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;
		private TextView countTv;
		private TextView boardnameTv;
		private ImageView boardIv;
		final GridBoardAdapter adapter;

		public HolderView(final GridBoardAdapter adapter) {
			super();
			this.adapter = adapter;
		}

		public ImageView getBoardIv() {
			return boardIv;
		}

		public TextView getBoardnameTv() {
			return boardnameTv;
		}

		public TextView getCountTv() {
			return countTv;
		}

		public void setBoardIv(ImageView boardIv) {
			this.boardIv = boardIv;
		}

		public void setBoardnameTv(TextView boardnameTv) {
			this.boardnameTv = boardnameTv;
		}

		public void setCountTv(TextView countTv) {
			this.countTv = countTv;
		}

	}
}
