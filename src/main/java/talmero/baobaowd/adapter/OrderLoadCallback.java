/*
 * Applies a page of orders from OrderLoadThread on the handler thread. On a "0" code it parses the
 * orders, clears the list for page 0 or 1, appends them and redraws.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.data.Order;
import talmero.baobaowd.gson.GsonHelper;

import java.util.List;

final class OrderLoadCallback implements Runnable {

	final OrderLoadThread task;

	OrderLoadCallback(OrderLoadThread task) {

		this.task = task;
	}

	public final void run() {

		if (task.result != null && task.result.getCode().equals("0")) {

			List<Order> orders = GsonHelper.gsonToObj(task.result.getResult(),
					new OrderListTypeToken(this));

			if (task.page == 0 || task.page == 1) {

				task.helper.mList.clear();
			}

			if (orders != null && orders.size() > 0) {

				task.helper.mList.addAll(orders);
			}

			task.helper.mOrderRecordAdapter.notifyDataSetChanged();
			task.helper.noDataStatus(orders);
		}

		// Runs even when the request failed, so the refresh or load-more spinner always stops.
		if (task.page == 0 || task.page == 1) {

			task.helper.mListView.onRefreshComplete();
		} else {

			task.helper.mListView.onLoadMoreComplete();
		}
	}
}
