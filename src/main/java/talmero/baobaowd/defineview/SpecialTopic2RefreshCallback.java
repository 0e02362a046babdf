/*
 * Answers the shop data request for SpecialTopicView2 by storing the returned child list in its
 * mDataList and calling refreshData to redraw.
 */
package talmero.baobaowd.defineview;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

/**
 * Refetch of SpecialTopicView2's cached list when online; does the same as
 * SpecialTopic2DataCallback, the first load.
 */
final class SpecialTopic2RefreshCallback implements ShopHttpHelper.ShopDataCallback {
	final SpecialTopicView2 view;

	SpecialTopic2RefreshCallback(SpecialTopicView2 specialtopicview2) {
		super();
		view = specialtopicview2;
	}

	public final void getChildsData(List<CateItem> list) {
		view.mDataList = list;
		view.refreshData();
	}

	/**
	 * Menu results are ignored by this callback.
	 */
	public final void getMenu(List<LocalMenu> list) {
	}
}
