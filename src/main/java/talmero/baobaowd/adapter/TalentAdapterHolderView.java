/*
 * Caches one talent row's child views. TalentAdapter sets six fields through the setters when it
 * inflates a row, and reads them back by getter on each bind. timeTv is not set by TalentAdapter,
 * so getTimeTv returns null for its rows.
 */
package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

public class TalentAdapterHolderView implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private TextView nameTv;
	private ImageView levelIv;
	private ImageView avatarIv;
	private TextView timeTv;
	private TextView statusTv;
	/**
	 * Filled by BitmapLoader.setMedalLayout from the user's medal id list.
	 */
	private LinearLayout medalLayout;
	/**
	 * The follow button; TalentAdapter rewrites its visibility, text, selected state and listener
	 * on every bind.
	 */
	private TextView attentionTv;
	/**
	 * The owning adapter, fixed at construction.
	 */
	final TalentAdapter adapter;
	
	public TalentAdapterHolderView(TalentAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView getAttentionTv() {
		return attentionTv;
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

	public TextView getStatusTv() {
		return statusTv;
	}

	public TextView getTimeTv() {
		return timeTv;
	}

	public void setAttentionTv(TextView attentionTv) {
		this.attentionTv = attentionTv;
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

	public void setStatusTv(TextView statusTv) {
		this.statusTv = statusTv;
	}

	public void setTimeTv(TextView timeTv) {
		this.timeTv = timeTv;
	}
}
