package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Caches one music row's child views so getView avoids repeated findViewById calls.
 */
public class MusicAdapterHolderView implements Serializable {

	/**
	 * Kept for Serializable; the Android views it holds are not themselves serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Filled in by MusicAdapter but never read back there.
	 */
	private RelativeLayout imgLayout;
	private ImageView musicIv;
	private TextView titleTv;
	private TextView timeTv;

	private ImageView downloadIv;
	private TextView statusTv;

	/**
	 * @return the downloadIv
	 */
	public ImageView getDownloadIv() {
		return downloadIv;
	}

	/**
	 * @return the imgLayout
	 */
	public RelativeLayout getImgLayout() {
		return imgLayout;
	}

	/**
	 * @return the musicIv
	 */
	public ImageView getMusicIv() {
		return musicIv;
	}

	/**
	 * @return the statusTv
	 */
	public TextView getStatusTv() {
		return statusTv;
	}

	/**
	 * @return the timeTv
	 */
	public TextView getTimeTv() {
		return timeTv;
	}

	/**
	 * @return the titleTv
	 */
	public TextView getTitleTv() {
		return titleTv;
	}

	/**
	 * @param downloadIv
	 *            the downloadIv to set
	 */
	public void setDownloadIv(ImageView downloadIv) {
		this.downloadIv = downloadIv;
	}

	/**
	 * @param imgLayout
	 *            the imgLayout to set
	 */
	public void setImgLayout(RelativeLayout imgLayout) {
		this.imgLayout = imgLayout;
	}

	/**
	 * @param musicIv
	 *            the musicIv to set
	 */
	public void setMusicIv(ImageView musicIv) {
		this.musicIv = musicIv;
	}

	/**
	 * @param statusTv
	 *            the statusTv to set
	 */
	public void setStatusTv(TextView statusTv) {
		this.statusTv = statusTv;
	}

	/**
	 * @param timeTv
	 *            the timeTv to set
	 */
	public void setTimeTv(TextView timeTv) {
		this.timeTv = timeTv;
	}

	/**
	 * @param titleTv
	 *            the titleTv to set
	 */
	public void setTitleTv(TextView titleTv) {
		this.titleTv = titleTv;
	}
}
