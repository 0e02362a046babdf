/*
 * Gson TypeToken for List<User>, which lets AdviserListCallback parse a JSON array into users.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.User;

import java.util.List;

final class UserListType extends TypeToken<List<User>> {
	AdviserListCallback callback;

	UserListType(AdviserListCallback callback) {
		this.callback = callback;
	}
}
