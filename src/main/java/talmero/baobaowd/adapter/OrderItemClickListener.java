/*
 * Opens the item detail for a tapped order through TaeSdkUtil, passing the item id, pid, item type
 * and whether IsTk equals 1.
 */
package talmero.baobaowd.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Order;
import talmero.baobaowd.util.TaeSdkUtil;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final OrdersPagerViewHelper helper;

	OrderItemClickListener(OrdersPagerViewHelper helper) {

		this.helper = helper;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Position 0 is skipped and later positions shift down one, so tapping position 3 opens
		// mList entry 2; orders with a null item type are ignored.
		if (position > 0) {
			Order order = helper.mList.get(position - 1);
			if (order.getItemType() != null) {

				TaeSdkUtil.showTAEItemDetail((Activity) helper.mContext,
						order.getTbItemId(), order.getTaobaoPid(),
						order.getIsTk().shortValue() == 1,
						order.getItemType(), null);
			}
		}
	}
}
