/*
 * Click handler for the left cell of a two-item row: row position p maps to item index 2p, so row
 * 3 gives item 6.
 */
package talmero.baobaowd.adapter;

import android.view.View;

final class GoodsListLeftClickListener implements View.OnClickListener {
	final GoodsListAdapter adapter;
	private final int position;

	GoodsListLeftClickListener(GoodsListAdapter adapter,
			int _position) {
		this.adapter = adapter;
		position = _position;
	}

	public final void onClick(View v) {
		adapter.onItemClick(position * 2);
	}

}
