/*
 * Opens shopping for the tapped category item of the scan-result list.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.entity.CateItem;

final class ScanResultCateItemClickListener implements AdapterView.OnItemClickListener {

	private final ShowScanResultActivity activity;

	ScanResultCateItemClickListener(ShowScanResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// The first row has no entry in mCateItemList, so rows shift down by one: position 3 maps
		// to index 2, and position 0 is ignored.
		if (position > 0) { // 不是第一个
			CateItem item = activity.mCateItemList.get(position - 1);
			activity.goShopping(item, activity, activity.mListView);
		}
	}
}
