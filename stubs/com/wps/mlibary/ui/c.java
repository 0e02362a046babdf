// Stand-in for com.wps.mlibary's obfuscated com.wps.mlibary.ui.c (SwipeMenuCreator: fills the menu of a row).
package com.wps.mlibary.ui;

public interface c {

	void a(a menu);
}
