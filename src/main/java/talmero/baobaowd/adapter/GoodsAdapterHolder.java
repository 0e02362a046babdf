/*
 * View holder that keeps one goods row's image and four text views so the adapter can reuse them.
 */
package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsAdapterHolder {
	public ImageView imageView;
	public TextView titleView;
	public TextView priceView;
	public TextView dateView;
	public TextView countView;

	final GoodsAdapter adapter;

	private GoodsAdapterHolder(GoodsAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is not used; this constructor only delegates to the private one.
	 */
	GoodsAdapterHolder(GoodsAdapter adapter,
			byte b) {
		this(adapter);
	}

}
