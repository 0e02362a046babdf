/*
 * Fetches one page of twenty orders in the background, choosing the request by type, then posts
 * OrderLoadCallback to the thread that created it.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetOrders;
import talmero.baobaowd.serverinterface.ShopHttpRequest;
import talmero.baobaowd.util.UserHelper;

final class OrderLoadThread extends Thread {

	final OrdersPagerViewHelper helper;

	private Handler handler = new Handler();
	int page;
	int type;
	ResultDTO result;
	private int pageSize = 20;

	public OrderLoadThread(OrdersPagerViewHelper helper, int page, int type) {

		super();
		this.helper = helper;
		this.page = page;
		this.type = type;
	}

	@Override
	public final void run() {

		User user = UserHelper.getUser();
		// Type 0 goes through ShopHttpRequest and type 1 through GetOrders with a fixed 2; any
		// other type leaves result null, so the callback only stops the spinner.
		if (type == 0) {

			result = ShopHttpRequest.getInstance(helper.mContext).getOrders(
					user.getUid(), user.getToken(), page, pageSize);
		} else if (type == 1) {
			result = new GetOrders(user.getUid(), user.getToken(),
					2, page, pageSize).getConnect();
		}
		this.handler.post(new OrderLoadCallback(this));
	}
}
