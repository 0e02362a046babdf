/*
 * Caches one topic row's child views. SubjectTopicAdapter fills the holder through the setters
 * when it inflates a row, and reads it back through the getters when the row is reused. A getter
 * returns null until its setter has run. SubjectTopicAdapter sets seven of the fields but never
 * topicLayout, so getTopicLayout returns null for rows built there. The holder also keeps a fixed
 * reference to the adapter that created it.
 */
package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;

public class SubjectTopicAdapterHolderView implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private ImageView infoIv;
	private TextView subjectTv;
	/**
	 * The container whose background SubjectTopicAdapter switches to mark topics with more than
	 * one attachment.
	 */
	private RelativeLayout imgLayout;
	/**
	 * Receives the topic title after ExpressionHelper processing.
	 */
	private TextView topicSubjectTv;
	private TextView readCountTv;
	private TextView timeTv;
	/**
	 * Receives the comment count as text.
	 */
	private TextView replyCountTv;
	private TextView contentTv;
	private RelativeLayout topicLayout;
	/**
	 * The owning adapter, fixed at construction.
	 */
	final SubjectTopicAdapter adapter;
	
	
	public SubjectTopicAdapterHolderView(SubjectTopicAdapter adapter) {
		this.adapter = adapter;
	}


	public TextView getContentTv() {
		return contentTv;
	}


	public RelativeLayout getImgLayout() {
		return imgLayout;
	}

	public ImageView getInfoIv() {
		return infoIv;
	}


	public TextView getReadCountTv() {
		return readCountTv;
	}

	public TextView getReplyCountTv() {
		return replyCountTv;
	}


	public TextView getSubjectTv() {
		return subjectTv;
	}


	public TextView getTimeTv() {
		return timeTv;
	}


	public RelativeLayout getTopicLayout() {
		return topicLayout;
	}

	public TextView getTopicSubjectTv() {
		return topicSubjectTv;
	}


	public void setContentTv(TextView contentTv) {
		this.contentTv = contentTv;
	}


	public void setImgLayout(RelativeLayout imgLayout) {
		this.imgLayout = imgLayout;
	}


	public void setInfoIv(ImageView infoIv) {
		this.infoIv = infoIv;
	}


	public void setReadCountTv(TextView readCountTv) {
		this.readCountTv = readCountTv;
	}


	public void setReplyCountTv(TextView replyCountTv) {
		this.replyCountTv = replyCountTv;
	}


	public void setSubjectTv(TextView subjectTv) {
		this.subjectTv = subjectTv;
	}


	public void setTimeTv(TextView timeTv) {
		this.timeTv = timeTv;
	}


	public void setTopicLayout(RelativeLayout topicLayout) {
		this.topicLayout = topicLayout;
	}

	public void setTopicSubjectTv(TextView topicSubjectTv) {
		this.topicSubjectTv = topicSubjectTv;
	}
}
