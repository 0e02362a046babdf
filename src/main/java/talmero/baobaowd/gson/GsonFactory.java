/*
 * Hands out one shared Gson built with default settings, creating it lazily on the first request
 * and reusing it for every later call.
 */
package talmero.baobaowd.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory {
	private static Gson lGson = null;
	private GsonFactory()
	{
		
	}
	public static Gson getGsonInstance()
	{
		if (lGson == null) {
			lGson = new GsonBuilder().create();
        }
        return lGson;
	}
}
