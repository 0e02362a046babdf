/*
 * Receives shop data for SpecialTopicView. The child item list replaces the view's data list and
 * triggers refreshData; menu data is ignored.
 */
package talmero.baobaowd.defineview;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class SpecialTopicDataCallback implements ShopHttpHelper.ShopDataCallback {
	final SpecialTopicView view;

	SpecialTopicDataCallback(SpecialTopicView specialtopicview) {
		super();
		view = specialtopicview;
	}

	public final void getChildsData(List<CateItem> list) {
		view.mDataList = list;
		view.refreshData();
	}

	public final void getMenu(List<LocalMenu> list) {
	}
}
