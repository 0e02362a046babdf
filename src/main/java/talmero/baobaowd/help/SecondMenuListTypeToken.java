/*
 * TypeToken subclass that captures List<Menu> for Gson parsing and keeps a reference to the given
 * second-menu task.
 */
package talmero.baobaowd.help;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.entity.Menu;

import java.util.List;

final class SecondMenuListTypeToken extends TypeToken<List<Menu>> {
	final ShopHttpHelper.GetSecondMenusAsnycTask task;

	SecondMenuListTypeToken(ShopHttpHelper.GetSecondMenusAsnycTask task) {
		this.task = task;
	}
}
