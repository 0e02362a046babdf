/*
 * TypeToken subclass that captures List<CateItem> for Gson deserialization and keeps a reference
 * to the given primary-key request task.
 */
package talmero.baobaowd.help;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.entity.CateItem;

import java.util.List;

final class ShopPrimaryKeyListTypeToken extends TypeToken<List<CateItem>> {
	final ShopHttpHelper.shopPrimaryKeyWithUrlRequestAsnycTask task;

	ShopPrimaryKeyListTypeToken(ShopHttpHelper.shopPrimaryKeyWithUrlRequestAsnycTask task) {
		this.task = task;
	}
}
