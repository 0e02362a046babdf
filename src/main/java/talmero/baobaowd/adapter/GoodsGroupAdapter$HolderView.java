package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

/**
 * Caches a row's views. It keeps a reference to its adapter but never uses it. Serializable only
 * covers the declared type, since views are not serializable.
 */
public class GoodsGroupAdapter$HolderView implements Serializable {
	private static final long serialVersionUID = 1L;
	private TextView priceTv;
	private TextView nameTv;
	private TextView oldPriceTv;
	private ImageView goodsIv;
	/**
	 * Set once by the constructor. Nothing shown reads it.
	 */
	final GoodsGroupAdapter adapter;

	public GoodsGroupAdapter$HolderView(final GoodsGroupAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public ImageView getGoodsIv() {
		return goodsIv;
	}

	public TextView getNameTv() {
		return nameTv;
	}

	public TextView getOldPriceTv() {
		return oldPriceTv;
	}

	public TextView getPriceTv() {
		return priceTv;
	}

	public void setGoodsIv(ImageView goodsIv) {
		this.goodsIv = goodsIv;
	}

	public void setNameTv(TextView nameTv) {
		this.nameTv = nameTv;
	}

	public void setOldPriceTv(TextView oldPriceTv) {
		this.oldPriceTv = oldPriceTv;
	}

	public void setPriceTv(TextView priceTv) {
		this.priceTv = priceTv;
	}

}
