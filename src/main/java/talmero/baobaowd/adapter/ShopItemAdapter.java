/*
 * Pages through a list of ShopListFragment instances with FragmentStatePagerAdapter, taking each
 * page title from the fragment's getTitle(). A null list yields zero pages.
 */
package talmero.baobaowd.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import talmero.baobaowd.fragment.ShopListFragment;

import java.util.List;

public class ShopItemAdapter extends FragmentStatePagerAdapter
{
	private FragmentManager mFragmentManager;

	private List<ShopListFragment> mList;

	public ShopItemAdapter(FragmentManager fm, List<ShopListFragment> mList)
	{
		super(fm);
		this.mList = mList;
		this.mFragmentManager = fm;
	}

	@Override
	public int getCount()
	{
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Fragment getItem(int position)
	{
		return mList != null ? mList.get(position) : null;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		// A position past the end gets an empty title instead of an exception.
		return mList != null && mList.size() > position ? mList.get(position).getTitle() : "";
	}
}
