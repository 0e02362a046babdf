package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Caches a board cell's views. It keeps a reference to its adapter but never uses it. Serializable
 * is nominal only, since the fields hold views.
 */
public class GridBoardAdapter$HolderView implements Serializable {
	private static final long serialVersionUID = 1L;
	private TextView countTv;
	private TextView boardnameTv;
	private ImageView boardIv;
	/**
	 * Set in the constructor. Not read here.
	 */
	final GridBoardAdapter adapter;

	public GridBoardAdapter$HolderView(final GridBoardAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public ImageView getBoardIv() {
		return boardIv;
	}

	public TextView getBoardnameTv() {
		return boardnameTv;
	}

	public TextView getCountTv() {
		return countTv;
	}

	public void setBoardIv(ImageView boardIv) {
		this.boardIv = boardIv;
	}

	public void setBoardnameTv(TextView boardnameTv) {
		this.boardnameTv = boardnameTv;
	}

	public void setCountTv(TextView countTv) {
		this.countTv = countTv;
	}

}
