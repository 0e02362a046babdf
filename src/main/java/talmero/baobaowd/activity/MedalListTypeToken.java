/*
 * Gson type token for List<Medal>, letting MedalLoadRunnable deserialize the medal JSON into a
 * typed list.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Medal;

import java.util.List;

final class MedalListTypeToken extends TypeToken<List<Medal>> {
	final MedalLoadRunnable parent;

	MedalListTypeToken(final MedalLoadRunnable parent) {
		super();
		this.parent=parent;
	}
	
}
