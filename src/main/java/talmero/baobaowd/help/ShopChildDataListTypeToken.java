/*
 * TypeToken subclass that captures List<CateItem> for Gson deserialization and keeps a reference
 * to the given child-data task.
 */
package talmero.baobaowd.help;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.entity.CateItem;

import java.util.List;

final class ShopChildDataListTypeToken extends TypeToken<List<CateItem>> {
	final ShopHttpHelper.shopChildDataAsnycTask task;

	ShopChildDataListTypeToken(ShopHttpHelper.shopChildDataAsnycTask task) {
		this.task = task;
	}
}
