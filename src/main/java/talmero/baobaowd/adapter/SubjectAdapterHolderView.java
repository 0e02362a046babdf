/*
 * Holds one subject row's child views, so SubjectAdapter.getView looks them up once per inflated
 * row and reads them from the row tag afterwards. Each getter returns null until its setter has
 * been called. The adapter fills all five fields when it inflates a row.
 */
package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class SubjectAdapterHolderView implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private ImageView infoIv;
	private TextView subjectTv;
	private TextView fromTv;
	private TextView markTv;
	private TextView moreImgTv;
	/**
	 * The owning adapter, fixed at construction.
	 */
	final SubjectAdapter adapter;
	
	public SubjectAdapterHolderView(SubjectAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView getFromTv() {
		return fromTv;
	}

	public ImageView getInfoIv() {
		return infoIv;
	}

	public TextView getMarkTv() {
		return markTv;
	}
	
	public TextView getMoreImgTv() {
		return moreImgTv;
	}

	public TextView getSubjectTv() {
		return subjectTv;
	}

	public void setFromTv(TextView fromTv) {
		this.fromTv = fromTv;
	}

	public void setInfoIv(ImageView infoIv) {
		this.infoIv = infoIv;
	}

	public void setMarkTv(TextView markTv) {
		this.markTv = markTv;
	}
	public void setMoreImgTv(TextView moreImgTv) {
		this.moreImgTv = moreImgTv;
	}

	public void setSubjectTv(TextView subjectTv) {
		this.subjectTv = subjectTv;
	}

}
