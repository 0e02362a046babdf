/*
 * Caches one thanks row's child views. ThanksAdapter sets all six fields through the setters when
 * it inflates a row, and reads them back by getter on every bind. Each getter returns null until
 * its setter has run.
 */
package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

public class ThanksAdapterHolderView implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private ImageView avatarIv;
	/**
	 * Bound to the from_tv view; it is emptied when the row has no user.
	 */
	private TextView nameTv;
	private TextView timeTv;
	/**
	 * Bound to the thanks_tv view; it holds the user_feedback string followed by the answer
	 * content.
	 */
	private TextView questionTv;
	private ImageView levelIv;
	/**
	 * Hidden by ThanksAdapter when the row has no user.
	 */
	private LinearLayout medalLayout;
	/**
	 * The owning adapter, fixed at construction.
	 */
	final ThanksAdapter adapter;
	
	public ThanksAdapterHolderView(ThanksAdapter adapter) {
		this.adapter = adapter;
	}
	public ImageView getAvatarIv() {
		return avatarIv;
	}
	public ImageView getLevelIv() {
		return levelIv;
	}
	public LinearLayout getMedalLayout() {
		return medalLayout;
	}
	public TextView getNameTv() {
		return nameTv;
	}

	public TextView getQuestionTv() {
		return questionTv;
	}

	public TextView getTimeTv() {
		return timeTv;
	}

	public void setAvatarIv(ImageView avatarIv) {
		this.avatarIv = avatarIv;
	}

	public void setLevelIv(ImageView levelIv) {
		this.levelIv = levelIv;
	}
	
	public void setMedalLayout(LinearLayout medalLayout) {
		this.medalLayout = medalLayout;
	}
	
	public void setNameTv(TextView nameTv) {
		this.nameTv = nameTv;
	}

	public void setQuestionTv(TextView questionTv) {
		this.questionTv = questionTv;
	}

	public void setTimeTv(TextView timeTv) {
		this.timeTv = timeTv;
	}

}
