/*
 * Subclassed so the generic type List<Gift> is kept at runtime, where Gson can read it from the
 * superclass.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Gift;

import java.util.List;

/**
 * Carries List<Gift> for Gson's typed deserialisation.
 */
final class HotGiftListTypeToken extends TypeToken<List<Gift>> {

	final HotGiftsThread outer;
	
	HotGiftListTypeToken(HotGiftsThread outer) {
		this.outer = outer;
	}
}
