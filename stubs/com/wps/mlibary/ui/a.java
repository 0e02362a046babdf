// Stand-in for com.wps.mlibary's obfuscated com.wps.mlibary.ui.a (SwipeMenu: the action items behind one list row).
package com.wps.mlibary.ui;

import java.util.ArrayList;
import java.util.List;

public class a {

	final List<d> mItems = new ArrayList<d>();

	/** addMenuItem */
	public void a(d item) {
		mItems.add(item);
	}
}
