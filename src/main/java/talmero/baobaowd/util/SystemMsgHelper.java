/*
 * Keeps system messages as one Gson JSON list in the "messagecenter" preferences file. Adding
 * reads the whole list, appends to it and writes it all back.
 */
package talmero.baobaowd.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Message;
import talmero.baobaowd.gson.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心“系统消息”列表的本地缓存，以 JSON 存在 SharedPreferences 中
 */
public class SystemMsgHelper {

	private static final String KEY = "systemmsgs";

	public static List<Message> getMessageList(Context context) {
		String json = context.getSharedPreferences("messagecenter", Context.MODE_PRIVATE).getString(KEY, null);
		if (json == null) {
			return null;
		}
		return GsonHelper.gsonToObj(json, new TypeToken<List<Message>>() {
		});
	}

	public static void addMessageList(Context context, List<Message> list) {
		if (list == null || list.size() <= 0) {
			return;
		}
		// A stored list that fails to parse may come back null, and is then replaced by a new list
		// holding only the new messages.
		List<Message> all = getMessageList(context);
		if (all == null) {
			all = new ArrayList<Message>();
		}
		// New messages are appended without checking seqId, so adding the same message twice
		// stores it twice.
		all.addAll(list);
		// commit writes synchronously, so the new list is stored before this method returns.
		context.getSharedPreferences("messagecenter", Context.MODE_PRIVATE).edit()
				.putString(KEY, GsonHelper.gsonTojson(all)).commit();
	}

	public static void deleteAll(Context context) {
		context.getSharedPreferences("messagecenter", Context.MODE_PRIVATE).edit().remove(KEY).commit();
	}

	/**
	 * 已缓存的最大 seqId，没有时为 0
	 */
	public static long getSystemmsgMaxSeqId(Context context) {
		long max = 0;
		List<Message> list = getMessageList(context);
		if (list != null) {
			for (Message item : list) {
				long seqId = item.getSeqId();
				// Example: cached seqIds 3, 9 and 5 give 9.
				if (seqId > max) {
					max = seqId;
				}
			}
		}
		return max;
	}
}
