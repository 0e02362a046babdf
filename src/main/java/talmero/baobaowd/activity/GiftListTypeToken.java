/*
 * Captures the generic type List<Gift> so that Gson can deserialize the gift list in
 * GiftLoadThread.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Gift;

import java.util.List;

final class GiftListTypeToken extends TypeToken<List<Gift>>
{
	final GiftLoadThread loader;
	GiftListTypeToken(GiftLoadThread loader)
	{
		this.loader=loader;
	}
}
