/*
 * Keeps List<User> available to Gson when RankLoadCallback parses user rankings.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.User;

import java.util.List;

final class UserListTypeToken extends TypeToken<List<User>> {

	final RankLoadCallback owner;

	UserListTypeToken(RankLoadCallback owner) {

		this.owner = owner;
	}
}
