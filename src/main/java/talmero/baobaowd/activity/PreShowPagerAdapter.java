/*
 * Pager adapter over a list of prepared views. The page count is cached beside the list, so both
 * must change together through setViews. Pages are added to and removed from the ViewPager by
 * index into that list.
 */
package talmero.baobaowd.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed view list, with count cached from the list.
 */
final class PreShowPagerAdapter extends PagerAdapter {
	
	/**
	 * Stored but not read by the adapter's methods.
	 */
	final PreShowImageActivity activity;
	
	/**
	 * The raw ArrayList is stored as a list of views, so it must hold View objects.
	 */
	public PreShowPagerAdapter(PreShowImageActivity preShowImageActivity,ArrayList list) {
		activity=preShowImageActivity;
		this.views = list;
		// A null list gives count 0, so no pages are requested.
		count = views == null ? 0 : views.size();
	}

	private ArrayList<View> views;
	private int count;

	public void setViews(ArrayList<View> views) {
		this.views = views;
		// count must be refreshed with the list, or getCount would report the old size.
		count = views == null ? 0 : views.size();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position % count));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
		// new views from setViews are shown.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Errors from addView, such as a view that already has a parent, are swallowed and the
		// view is still returned.
		try {
			((ViewPager) container).addView(views.get(position % count), 0);
		} catch (Exception mE) {
		}
		return views.get(position % count);
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// Each page object is the view itself.
		return view == o;
	}
}
