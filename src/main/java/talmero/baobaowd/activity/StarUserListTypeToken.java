/*
 * Gives Gson the full List<User> type for parsing, since a plain class literal loses the element
 * type.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.User;

import java.util.List;

final class StarUserListTypeToken extends TypeToken<List<User>> {
	
	private final StarLoadResultRunnable runnable;

	StarUserListTypeToken(StarLoadResultRunnable runnable) {
		super();
		this.runnable = runnable;
	}

}
