// Stand-in for com.wps.mlibary's obfuscated com.wps.mlibary.ui.h (OnMenuItemClickListener of SwipeMenuListView).
package com.wps.mlibary.ui;

public interface h {

	boolean onMenuItemClick(int position, a menu, int index);
}
