package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Caches one topic cell's child views; memberTv and playIv are set up but not filled by the
 * adapter.
 */
public class MusicTopicAdapterHolderView implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Back reference to the owning adapter, fixed at construction.
	 */
	final MusicTopicAdapter adapter;

	private ImageView musicIv;
	private TextView titleTv;
	private TextView memberTv;
	private ImageView playIv;
	private TextView readCountTv;
	public MusicTopicAdapterHolderView(MusicTopicAdapter musicTopicAdapter) {
		adapter = musicTopicAdapter;
	}
	/**
	 * @return the memberTv
	 */
	public TextView getMemberTv() {
		return memberTv;
	}

	/**
	 * @return the musicIv
	 */
	public ImageView getMusicIv() {
		return musicIv;
	}

	/**
	 * @return the playIv
	 */
	public ImageView getPlayIv() {
		return playIv;
	}

	/**
	 * @return the readCountTv
	 */
	public TextView getReadCountTv() {
		return readCountTv;
	}

	/**
	 * @return the titleTv
	 */
	public TextView getTitleTv() {
		return titleTv;
	}

	/**
	 * @param memberTv
	 *            the memberTv to set
	 */
	public void setMemberTv(TextView memberTv) {
		this.memberTv = memberTv;
	}

	/**
	 * @param musicIv
	 *            the musicIv to set
	 */
	public void setMusicIv(ImageView musicIv) {
		this.musicIv = musicIv;
	}

	/**
	 * @param playIv
	 *            the playIv to set
	 */
	public void setPlayIv(ImageView playIv) {
		this.playIv = playIv;
	}

	/**
	 * @param readCountTv
	 *            the readCountTv to set
	 */
	public void setReadCountTv(TextView readCountTv) {
		this.readCountTv = readCountTv;
	}

	/**
	 * @param titleTv
	 *            the titleTv to set
	 */
	public void setTitleTv(TextView titleTv) {
		this.titleTv = titleTv;
	}

}
