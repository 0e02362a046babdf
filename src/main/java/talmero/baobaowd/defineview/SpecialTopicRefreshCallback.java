/*
 * Receives ShopHttpHelper results for SpecialTopicView; only the child item list is used, and
 * getMenu leaves the view untouched.
 */
package talmero.baobaowd.defineview;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

/**
 * Refetch of SpecialTopicView's cached list when online; same as SpecialTopicDataCallback, the
 * first load: child items replace the list and refresh the view.
 */
final class SpecialTopicRefreshCallback implements ShopHttpHelper.ShopDataCallback {
	final SpecialTopicView view;

	SpecialTopicRefreshCallback(SpecialTopicView specialtopicview) {
		super();
		view = specialtopicview;
	}

	public final void getChildsData(List<CateItem> list) {
		// The list reference is stored as received, so later changes to it by its owner reach the
		// view too.
		view.mDataList = list;
		view.refreshData();
	}

	public final void getMenu(List<LocalMenu> list) {
	}
}
