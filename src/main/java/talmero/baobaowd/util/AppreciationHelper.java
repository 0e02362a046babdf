/*
 * Caches appreciations as one JSON array under the key appreciations in the "messagecenter"
 * preferences, next to the accepted-answer cache. Adding rewrites the whole list, and duplicates
 * are kept.
 */
package talmero.baobaowd.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Appreciation;
import talmero.baobaowd.gson.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心“感谢”列表的本地缓存，以 JSON 存在 SharedPreferences 中
 */
public class AppreciationHelper {

	private static final String KEY = "appreciations";

	public static List<Appreciation> getAppreciations(Context context) {
		String json = context.getSharedPreferences("messagecenter", Context.MODE_PRIVATE).getString(KEY, null);
		// Null means nothing is cached yet, as opposed to an empty list.
		if (json == null) {
			return null;
		}
		return GsonHelper.gsonToObj(json, new TypeToken<List<Appreciation>>() {
		});
	}

	public static void addAppreciationList(Context context, List<Appreciation> list) {
		// Null or empty input returns early without a write.
		if (list == null || list.size() <= 0) {
			return;
		}
		List<Appreciation> all = getAppreciations(context);
		if (all == null) {
			all = new ArrayList<Appreciation>();
		}
		all.addAll(list);
		// The full list is read, extended and written back on each call, so the cost grows with
		// the cache size.
		context.getSharedPreferences("messagecenter", Context.MODE_PRIVATE).edit()
				.putString(KEY, GsonHelper.gsonTojson(all)).commit();
	}

	public static void deleteAppreciations(Context context) {
		context.getSharedPreferences("messagecenter", Context.MODE_PRIVATE).edit().remove(KEY).commit();
	}

	/**
	 * 已缓存的最大 seqId，没有时为 0
	 */
	public static long getReceiveAppreciationMaxSeqId(Context context) {
		// Starting from 0 gives 0 for no cache or only non-positive ids; e.g. ids 4, 12 and 7 give
		// 12.
		long max = 0;
		List<Appreciation> list = getAppreciations(context);
		if (list != null) {
			for (Appreciation item : list) {
				long seqId = item.getSeqId();
				if (seqId > max) {
					max = seqId;
				}
			}
		}
		return max;
	}
}
