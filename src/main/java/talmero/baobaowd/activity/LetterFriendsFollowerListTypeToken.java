/*
 * Gson type token for List<Follower>, used by LetterFriendsLoadFinishRunnable to parse the follow
 * list result.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Follower;

import java.util.List;

final class LetterFriendsFollowerListTypeToken extends TypeToken<List<Follower>> {
	final LetterFriendsLoadFinishRunnable finishRunnable;

	LetterFriendsFollowerListTypeToken(LetterFriendsLoadFinishRunnable letterfriendsloadfinishrunnable) {
		super();
		finishRunnable = letterfriendsloadfinishrunnable;
	}
}
