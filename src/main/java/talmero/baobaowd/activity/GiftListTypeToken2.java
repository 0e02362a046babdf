package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Gift;

import java.util.List;

/**
 * Carries List<Gift> for Gson's typed deserialisation.
 */
final class GiftListTypeToken2 extends TypeToken<List<Gift>> {

	final HotGiftsThread outer;
	
	GiftListTypeToken2(HotGiftsThread outer) {
		this.outer = outer;
	}
}
