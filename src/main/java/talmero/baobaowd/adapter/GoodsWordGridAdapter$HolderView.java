package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Holds a grid cell's views. The adapter reference is kept but unused. Only the declared type is
 * Serializable, since the fields hold views.
 */
public class GoodsWordGridAdapter$HolderView implements Serializable {
	private static final long serialVersionUID = 1L;
	private TextView itemTv;
	private ImageView itemIv;
	/**
	 * Assigned in the constructor. Not read by any shown code.
	 */
	final GoodsWordGridAdapter adapter;

	public GoodsWordGridAdapter$HolderView(final GoodsWordGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public ImageView getItemIv() {
		return itemIv;
	}

	public TextView getItemTv() {
		return itemTv;
	}

	public void setItemIv(ImageView itemIv) {
		this.itemIv = itemIv;
	}

	public void setItemTv(TextView itemTv) {
		this.itemTv = itemTv;
	}

}
