package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Caches a gift row's views. The left layout is stored but not used by the adapter. The adapter
 * reference is unused too.
 */
public class HotPrizeAdapter$HolderView implements Serializable {
	private static final long serialVersionUID = 1L;
	private TextView needGoldTv;
	private TextView subjectTv;
	private ImageView giftIv;
	private RelativeLayout leftLayout;
	/**
	 * Set once in the constructor. No shown code reads it.
	 */
	final HotPrizeAdapter adapter;

	public HotPrizeAdapter$HolderView(final HotPrizeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public ImageView getGiftIv() {
		return giftIv;
	}

	public RelativeLayout getLeftLayout() {
		return leftLayout;
	}

	public TextView getNeedGoldTv() {
		return needGoldTv;
	}

	public TextView getSubjectTv() {
		return subjectTv;
	}

	public void setGiftIv(ImageView giftIv) {
		this.giftIv = giftIv;
	}

	public void setLeftLayout(RelativeLayout leftLayout) {
		this.leftLayout = leftLayout;
	}

	public void setNeedGoldTv(TextView needGoldTv) {
		this.needGoldTv = needGoldTv;
	}

	public void setSubjectTv(TextView subjectTv) {
		this.subjectTv = subjectTv;
	}
	
}
