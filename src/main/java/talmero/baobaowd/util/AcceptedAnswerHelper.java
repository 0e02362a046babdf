/*
 * Caches accepted answers as one JSON array under the key acceptedanswers in the "messagecenter"
 * preferences. Adding reads the whole list, appends to it and writes it all back, and the
 * max-seqId query scans the same list. Duplicates are not removed, so adding an item twice stores
 * it twice.
 */
package talmero.baobaowd.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.gson.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心“最佳答案”列表的本地缓存，以 JSON 存在 SharedPreferences 中
 */
public class AcceptedAnswerHelper {

	private static final String KEY = "acceptedanswers";

	public static List<AcceptedAnswer> getAcceptedAnswers(Context context) {
		String json = context.getSharedPreferences("messagecenter", Context.MODE_PRIVATE).getString(KEY, null);
		// Null means nothing is cached yet, which callers must tell apart from an empty list.
		if (json == null) {
			return null;
		}
		return GsonHelper.gsonToObj(json, new TypeToken<List<AcceptedAnswer>>() {
		});
	}

	public static void addAcceptedAnswerList(Context context, List<AcceptedAnswer> list) {
		// Null or empty input returns early, so nothing is written.
		if (list == null || list.size() <= 0) {
			return;
		}
		List<AcceptedAnswer> all = getAcceptedAnswers(context);
		if (all == null) {
			all = new ArrayList<AcceptedAnswer>();
		}
		all.addAll(list);
		// commit writes synchronously, and the stored JSON keeps growing with each call until
		// deleteAcceptedAnswers removes it.
		context.getSharedPreferences("messagecenter", Context.MODE_PRIVATE).edit()
				.putString(KEY, GsonHelper.gsonTojson(all)).commit();
	}

	public static void deleteAcceptedAnswers(Context context) {
		context.getSharedPreferences("messagecenter", Context.MODE_PRIVATE).edit().remove(KEY).commit();
	}

	/**
	 * 已缓存的最大 seqId，没有时为 0
	 */
	public static long getReceiveAcceptedAnswerMaxSeqId(Context context) {
		// Starting from 0 gives 0 for no cache, an empty list or only non-positive ids; e.g. ids
		// 3, 9 and 5 give 9.
		long max = 0;
		List<AcceptedAnswer> list = getAcceptedAnswers(context);
		if (list != null) {
			for (AcceptedAnswer item : list) {
				long seqId = item.getSeqId();
				if (seqId > max) {
					max = seqId;
				}
			}
		}
		return max;
	}
}
