/*
 * Shows Music items as rows with a cover image, a title, a time-and-author line, and a download
 * area that switches between a download icon, a "downloaded" label and a progress percentage
 * according to each item's download status. getView binds each row through a cached holder and
 * attaches a new MusicDownloadClickListener built from this adapter, the item and the holder.
 * stopDownloadMusic raises a stop flag and passes it to every MusicDownloadHelper in
 * mMusicDownloadHelperList, and getDownloadMusic reads that flag back.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Music;
import talmero.baobaowd.data.User;
import talmero.baobaowd.handler.MusicDownloadHelper;
import talmero.baobaowd.interfaces.DownloadCallback;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends BaseAdapter {

	Context mContext;
	private List<Music> mDataList;
	DisplayImageOptions mOptions;
	/**
	 * Every helper in this list gets the stop flag from stopDownloadMusic; the list starts empty.
	 */
	List<MusicDownloadHelper> mMusicDownloadHelperList;
	private User mUser;
	private Handler handler;
	private boolean downloading;// 是否正在进行下载操作
	private boolean stopDownload;// 是否点击了取消下载（暂停下载）
	DownloadCallback mCallback;

	public MusicAdapter(List<Music> mDataList, Context mContext) {
		this.mDataList = mDataList;
		this.mContext = mContext;

		mUser = UserHelper.getUser();

		handler = new Handler();

		// One placeholder covers loading, an empty URL and failure; images are cached in memory
		// and on disk, drawn with 10-pixel rounded corners, stretched to the view and decoded as
		// RGB_565, which uses two bytes per pixel and has no alpha.
		mOptions = new DisplayImageOptions.Builder()
                                          .showImageOnLoading(R.drawable.public_logo)
                                          .showImageForEmptyUri(R.drawable.public_logo)
                                          .showImageOnFail(R.drawable.public_logo)
                                          .cacheInMemory(true)
                                          .cacheOnDisk(true)
                                          .displayer(new RoundedBitmapDisplayer(10))
                                          .considerExifParams(true)
                                          .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                                          .bitmapConfig(Bitmap.Config.RGB_565).build();
		mMusicDownloadHelperList = new ArrayList<MusicDownloadHelper>();
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	/**
	 * Returns the stop flag, not a download state: false until stopDownloadMusic runs, then true,
	 * since no code here clears it.
	 */
	public boolean getDownloadMusic() {
		return stopDownload;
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

		final Music music = mDataList.get(position);
		MusicAdapterHolderView holder;

		// Only new rows are inflated; recycled rows reuse the holder kept as the tag, so the bind
		// code below must reset every view it touches.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_music, null);

			holder = new MusicAdapterHolderView();
			holder.setImgLayout((RelativeLayout) convertView
					.findViewById(R.id.music_img_layout));
			holder.setMusicIv((ImageView) convertView
					.findViewById(R.id.music_iv));
			holder.setTitleTv((TextView) convertView
					.findViewById(R.id.title_tv));
			holder.setTimeTv((TextView) convertView
					.findViewById(R.id.time_tv));
			holder.setDownloadIv((ImageView) convertView
					.findViewById(R.id.music_download_iv));
			holder.setStatusTv((TextView) convertView
					.findViewById(R.id.music_download_status_tv));

			convertView.setTag(holder);
		} else {
			holder = (MusicAdapterHolderView) convertView.getTag();
		}

		holder.getTitleTv().setText(music.getTitle());
		// Time and author share one line, separated by four spaces, e.g. "03:20" and the author
		// name give "03:20    " followed by the name.
		holder.getTimeTv().setText(
                music.getSongTime() + "    " + music.getAuthor());

		if (music.getImgUrl() != null && !music.getImgUrl().equals("")) {
			ImageLoader.getInstance().displayImage(music.getImgUrl(),
                                                   holder.getMusicIv(), mOptions);
		}

		holder.getDownloadIv().setVisibility(View.VISIBLE);
		holder.getStatusTv().setVisibility(View.GONE);

		// Any status other than normal or downloadSuccess counts as in progress: a stop icon sits
		// right of the text and the progress shows as a percentage, e.g. progress 42 gives "42%".
		// The other two branches clear that icon because a recycled row may still carry it.
		if (music.getDownloadStatus() == Music.normal) {
			holder.getStatusTv().setVisibility(View.GONE);
			holder.getDownloadIv().setVisibility(View.VISIBLE);
			holder.getStatusTv().setCompoundDrawablesWithIntrinsicBounds(null,
					null, null, null);
			holder.getStatusTv().setText("");
		} else if (music.getDownloadStatus() == Music.downloadSuccess) {
			holder.getStatusTv().setVisibility(View.VISIBLE);
			holder.getDownloadIv().setVisibility(View.GONE);
			holder.getStatusTv().setText(mContext.getString(R.string.downloaded));
			holder.getStatusTv().setCompoundDrawablesWithIntrinsicBounds(null,
					null, null, null);
		} else {
			holder.getStatusTv().setVisibility(View.VISIBLE);
			holder.getDownloadIv().setVisibility(View.GONE);
			holder.getStatusTv().setCompoundDrawablesWithIntrinsicBounds(null,
					null, mContext.getResources().getDrawable(R.drawable.icon_stop_download), null);
			holder.getStatusTv().setText(music.getProgress() + "%");
		}

		// A new listener on every bind ties the icon to the item now at this position, not to the
		// item the recycled view showed before.
		holder.getDownloadIv().setOnClickListener(
                new MusicDownloadClickListener(this, music, holder));

		return convertView;
	}

	/**
	 * Keeps the caller's list by reference; later changes to that list appear only after another
	 * notifyDataSetChanged.
	 */
	public void setDataSource(List<Music> mDataList) {
		this.mDataList = mDataList;
		notifyDataSetChanged();
	}

	public void setDownLoadProgressCallback(DownloadCallback callback) {
		this.mCallback = callback;
	}

	/**
	 * The flag is set before the loop, so getDownloadMusic already reports true while each helper
	 * is told to stop.
	 */
	public void stopDownloadMusic() {
		this.stopDownload = true;
		for (MusicDownloadHelper musicDownLoadHelper : mMusicDownloadHelperList) {
			musicDownLoadHelper.setStopDown(stopDownload);
		}
	}
}
