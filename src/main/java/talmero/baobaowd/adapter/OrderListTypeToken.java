/*
 * Subclassing TypeToken keeps List<Order> available at runtime so Gson can build the order list.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Order;

import java.util.List;

final class OrderListTypeToken extends TypeToken<List<Order>> {

	final OrderLoadCallback owner;

	OrderListTypeToken(OrderLoadCallback owner) {

		this.owner = owner;
	}
}
