/*
 * Gson type token for List<Follower>, used by LetterListLoadFinishRunnable to parse the letters
 * result.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Follower;

import java.util.List;

final class LetterListFollowerListTypeToken extends TypeToken<List<Follower>> {
	final LetterListLoadFinishRunnable owner;

	LetterListFollowerListTypeToken(LetterListLoadFinishRunnable letterlistloadfinishrunnable) {
		super();
		owner = letterlistloadfinishrunnable;
	}
}
