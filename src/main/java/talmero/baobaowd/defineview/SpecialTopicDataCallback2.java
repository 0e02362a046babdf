package talmero.baobaowd.defineview;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper$ShopDataCallback;

import java.util.List;

/**
 * Same as SpecialTopicDataCallback: child items replace the list and refresh the view.
 */
final class SpecialTopicDataCallback2 implements ShopHttpHelper$ShopDataCallback {
	final SpecialTopicView view;

	SpecialTopicDataCallback2(SpecialTopicView specialtopicview) {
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
