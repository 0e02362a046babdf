/*
 * Drawer toggle for the topics activity's DrawerLayout, using a custom drawable as the toggle
 * icon; its open and close callbacks do nothing.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import talmero.baobaowd.R;

/**
 * Drawerlayout下拉
 *
 */
final class NewTopicsDrawerToggle extends ActionBarDrawerToggle {

    final NewTopicsActivity activity;

    NewTopicsDrawerToggle(NewTopicsActivity newtopicsactivity,
                          Activity activity2, DrawerLayout drawerLayout) {
        // drawer_open is passed for both the open and the close description strings.
        super(activity2, drawerLayout, R.drawable.newtopics_drawer_toggle, R.string.drawer_open, R.string.drawer_open);
        activity = newtopicsactivity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {

    }

    @Override
    public final void onDrawerOpened(View drawerView) {

    }

}
