/*
 * Holds the five views of one MyAnswerAdapter row so a recycled row is rebound without searching
 * its layout again. The adapter creates one holder for each inflated row and stores it as that
 * row's tag.
 */
package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class MyAnswerAdapterHolderView implements Serializable {

	private static final long serialVersionUID = 1L;
	final MyAnswerAdapter adapter;

	private TextView subjectTv;
	private TextView timeTv;
	private TextView questionTv;
	private ImageView adoptIv;
	private ImageView contentIv;
	
	/**
	 * The adapter reference is final, so a holder stays tied to the adapter that created it.
	 */
	public MyAnswerAdapterHolderView(MyAnswerAdapter myAnswerAdapter) {
		adapter = myAnswerAdapter;
	}

	public ImageView getAdoptIv() {
		return adoptIv;
	}

	public ImageView getContentIv() {
		return contentIv;
	}

	public TextView getQuestionTv() {
		return questionTv;
	}

	public TextView getSubjectTv() {
		return subjectTv;
	}

	public TextView getTimeTv() {
		return timeTv;
	}

	public void setAdoptIv(ImageView adoptIv) {
		this.adoptIv = adoptIv;
	}

	public void setContentIv(ImageView contentIv) {
		this.contentIv = contentIv;
	}

	public void setQuestionTv(TextView questionTv) {
		this.questionTv = questionTv;
	}

	public void setSubjectTv(TextView subjectTv) {
		this.subjectTv = subjectTv;
	}

	public void setTimeTv(TextView timeTv) {
		this.timeTv = timeTv;
	}
}
