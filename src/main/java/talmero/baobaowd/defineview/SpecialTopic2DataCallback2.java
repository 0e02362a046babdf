package talmero.baobaowd.defineview;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper$ShopDataCallback;

import java.util.List;

/**
 * Same as SpecialTopic2DataCallback for SpecialTopicView2.
 */
final class SpecialTopic2DataCallback2 implements ShopHttpHelper$ShopDataCallback {
	final SpecialTopicView2 view;

	SpecialTopic2DataCallback2(SpecialTopicView2 specialtopicview2) {
		super();
		view = specialtopicview2;
	}

	public final void getChildsData(List<CateItem> list) {
		view.mDataList = list;
		view.refreshData();
	}

	public final void getMenu(List<LocalMenu> list) {
	}
}
