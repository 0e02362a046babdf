/*
 * TypeToken subclass that captures List<CateItem> for Gson deserialization and keeps a reference
 * to the given load-more task.
 */
package talmero.baobaowd.help;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.entity.CateItem;

import java.util.List;

final class ShopLoadMoreListTypeToken extends TypeToken<List<CateItem>> {
	final ShopHttpHelper.shopLoadMoreChildDataAsnycTask task;

	ShopLoadMoreListTypeToken(ShopHttpHelper.shopLoadMoreChildDataAsnycTask task) {
		this.task = task;
	}
}
