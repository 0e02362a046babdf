/*
 * Thin wrappers over the shared Gson from GsonFactory for parsing JSON into a class or a typed
 * list, and for turning an object back into JSON. Every failure is caught and ends as a null
 * result.
 */
package talmero.baobaowd.gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonHelper {

	public static<T> T gsonToObj(String json, Class<T> c)
	{
		try{
			return GsonFactory.getGsonInstance().fromJson(json, c);
		}catch(Exception e)
		{
			return null;
		}
	}
	
	/**
	 * The TypeToken carries the full List<T> type, so Gson can build elements of T instead of
	 * generic maps.
	 */
	public static <T> List<T> gsonToObj(String json, TypeToken<List<T>> token)
	{
		List<T> result = null;
		try{
			result =  GsonFactory.getGsonInstance().fromJson(json, token.getType());
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
	
	public static String gsonTojson(Object obj)
	{
		try{
			return GsonFactory.getGsonInstance().toJson(obj);
		}catch(Exception e)
		{
		
		}
		return null;
	}
}
