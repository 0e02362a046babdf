/*
 * Captures List<Feelings> in its generic superclass so that Gson can parse a JSON array into a
 * typed list of feelings.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Feelings;

import java.util.List;

final class FeelingListTypeToken extends TypeToken<List<Feelings>> {
	final FeelingListResultRunnable outer;

	FeelingListTypeToken(FeelingListResultRunnable outer) {
		this.outer = outer;
	}
}
