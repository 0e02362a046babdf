/*
 * Gson TypeToken for List<Follower>, which lets FansLoadCallback parse a JSON array into
 * followers.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Follower;

import java.util.List;

final class FollowerListType extends TypeToken<List<Follower>> {
	FansLoadCallback callback;

	FollowerListType(FansLoadCallback callback) {
		this.callback = callback;
	}
}
