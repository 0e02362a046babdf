/*
 * Keeps List<TalentDTO> available to Gson when RankLoadCallback parses talent rankings.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.TalentDTO;

import java.util.List;

final class TalentListTypeToken extends TypeToken<List<TalentDTO>> {

	final RankLoadCallback owner;

	TalentListTypeToken(RankLoadCallback owner) {

		this.owner = owner;
	}
}
