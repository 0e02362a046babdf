/*
 * Caches the hot search words as Gson JSON under one key in a private preferences file of the same
 * name. A background thread fetches them, and setSearchWordList writes them.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.gson.GsonHelper;

import java.util.List;

/**
 * 搜索页的热门搜索词，以 JSON 存在 SharedPreferences 中
 */
public class SearchWordsHelper {

	private static final String KEY = "searchwords";

	/**
	 * 后台线程从服务器取，取到后存下
	 */
	public static void getSearchWordByNet(Context context) {
		new SearchWordsLoadThread().start();
	}

	public static List<String> getSearchWordList(Context context) {
		String json = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(KEY, null);
		// If nothing is stored yet, this returns null, not an empty list.
		if (json == null) {
			return null;
		}
		return GsonHelper.gsonToObj(json, new SearchWordsTypeToken(null));
	}

	public static void setSearchWordList(Context context, List<String> list) {
		if (list == null) {
			return;
		}
		// A null list returns early, so it never clears the stored words.
		context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putString(KEY, GsonHelper.gsonTojson(list)).commit();
	}
}
