/*
 * Serializable title, content and string list. The constructor replaces the default empty list
 * with the result of GsonHelper.gsonToObj on its third argument, with ArrayList as the target
 * class.
 */
package talmero.baobaowd.entity;

import talmero.baobaowd.gson.GsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicMail implements Serializable {
	public String title;
	public String content;
	public List<String> mStepItemList = new ArrayList<String>();

	public TopicMail(String title, String content, String mStepItemList) {
		this.title = title;
		this.content = content;
		this.mStepItemList = GsonHelper.gsonToObj(mStepItemList, this.mStepItemList.getClass());
	}
}
