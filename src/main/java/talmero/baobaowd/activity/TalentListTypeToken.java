/*
 * Gson type token carrying List of TalentDTO as a generic type, with a reference to its finish
 * runnable.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.TalentDTO;

import java.util.List;

final class TalentListTypeToken extends TypeToken<List<TalentDTO>> {

	TalentListTypeToken(TalentsLoadFinishRunnable aowner) {
		owner = aowner;
	}

	final TalentsLoadFinishRunnable owner;
}
