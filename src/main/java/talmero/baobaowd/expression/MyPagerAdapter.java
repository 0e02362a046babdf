/*
 * Pages a ViewPager through a list of GridViews, one grid per page.
 */
package talmero.baobaowd.expression;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {

    ArrayList<GridView> grids;

    public MyPagerAdapter(ArrayList<GridView> grids) {
        this.grids = grids;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(grids.get(position));
    }

    @Override
    public int getCount() {
        return grids.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(grids.get(position));
        // The grid itself is returned as the page key, so isViewFromObject can match it by
        // identity.
        return grids.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Only the reference is replaced; getCount and the page methods read the new list from then
     * on.
     */
    public void setGrids(ArrayList<GridView> grids) {
        this.grids = grids;
    }

}
