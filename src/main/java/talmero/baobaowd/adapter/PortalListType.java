/*
 * Gson type token for a List of Portal, used by PortalsResultTask's parsing. The task reference is
 * only kept.
 */
package talmero.baobaowd.adapter;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Portal;

import java.util.List;

final class PortalListType extends TypeToken<List<Portal>> {
	final PortalsResultTask task;

	PortalListType(PortalsResultTask task) {
		this.task = task;
	}
}
