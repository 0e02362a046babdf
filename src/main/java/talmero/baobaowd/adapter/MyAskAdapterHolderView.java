/*
 * Holds the three text views of one MyAskAdapter row so recycled rows are rebound without new
 * lookups; each holder keeps a final reference to the adapter that created it.
 */
package talmero.baobaowd.adapter;

import android.widget.TextView;

import java.io.Serializable;

public class MyAskAdapterHolderView implements Serializable {

	private static final long serialVersionUID = 1L;
	final MyAskAdapter adapter;

	private TextView subjectTv;
	private TextView timeTv;
	private TextView commentTv;

	
	public MyAskAdapterHolderView(MyAskAdapter myAskAdapter) {
		adapter = myAskAdapter;
	}

	public TextView getCommentTv() {
		return commentTv;
	}

	public TextView getSubjectTv() {
		return subjectTv;
	}

	public TextView getTimeTv() {
		return timeTv;
	}

	public void setCommentTv(TextView commentTv) {
		this.commentTv = commentTv;
	}

	public void setSubjectTv(TextView subjectTv) {
		this.subjectTv = subjectTv;
	}

	public void setTimeTv(TextView timeTv) {
		this.timeTv = timeTv;
	}

}
