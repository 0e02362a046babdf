// Stand-in for support-v4's android.support.v4.app.ActionBarDrawerToggle (not in support-v4 r7): the DrawerLayout
// listener that pairs the action bar's drawer icon with the drawer; here it only passes on open and close.
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
			int openDrawerContentDescRes, int closeDrawerContentDescRes) {
	}

	/**
	 * Does nothing in this stub; the library's toggle slides its drawer icon here.
	 */
	public void onDrawerSlide(View drawerView, float slideOffset) {
	}

	public void onDrawerOpened(View drawerView) {
	}

	public void onDrawerClosed(View drawerView) {
	}

	public void onDrawerStateChanged(int newState) {
	}
}
