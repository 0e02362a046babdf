/*
 * Handles a tap on one row of a ScrollListView. It scrolls the list so the row's top lands at the
 * top, marks the row selected, and reports its Menu to the selection callback when one is set.
 */
package talmero.baobaowd.defineview;

import android.view.View;

import talmero.baobaowd.entity.Menu;

final class MenuClickListener implements android.view.View.OnClickListener {

	private final int position;
	private final Menu menu;
	private final int itemHeight;
	final ScrollListView listView;

	MenuClickListener(ScrollListView scrolllistview, int i, int j, Menu menu1) {
		super();
		listView = scrolllistview;
		position = i;
		itemHeight = j;
		menu = menu1;
	}

	public final void onClick(View view) {
		// Rows are treated as equal height, so row 3 with height 80 scrolls to y 240.
		int i = itemHeight * position;
		listView.scrollview.smoothScrollTo(0, i);
		listView.changeSelected(position);
		if (listView.mItemSelectedCallback != null)
			listView.mItemSelectedCallback.itemSelected(menu);
	}

}
