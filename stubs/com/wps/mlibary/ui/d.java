// Stand-in for com.wps.mlibary's obfuscated com.wps.mlibary.ui.d (SwipeMenuItem: background, width and icon of one action).
package com.wps.mlibary.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class d {

	final Context mContext;
	Drawable mBackground;
	int mWidth;
	int mIcon;

	public d(Context context) {
		mContext = context;
	}

	/** setBackground */
	public void a(Drawable background) {
		mBackground = background;
	}

	/** setWidth (pixels) */
	public void a(int width) {
		mWidth = width;
	}

	/** Shows the delete icon on the item. */
	public void e() {
		mIcon = android.R.drawable.ic_menu_delete;
	}
}
