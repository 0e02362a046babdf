/*
 * TypeToken subclass that captures List<Menu> for Gson parsing and keeps a reference to the given
 * shop task.
 */
package talmero.baobaowd.help;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.entity.Menu;

import java.util.List;

final class ShopMenuListTypeToken extends TypeToken<List<Menu>> {
	final ShopHttpHelper.shopAsnycTask task;

	ShopMenuListTypeToken(ShopHttpHelper.shopAsnycTask task) {
		this.task = task;
	}
}
