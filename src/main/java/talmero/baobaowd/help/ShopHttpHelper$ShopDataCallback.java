package talmero.baobaowd.help;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;

import java.util.List;

public abstract interface ShopHttpHelper$ShopDataCallback
{
	/**
	 * items may be null, or an empty list when the server succeeded without data.
	 */
	public abstract void getChildsData(List<CateItem> items);

	public abstract void getMenu(List<LocalMenu> menus);
}
