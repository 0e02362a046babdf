/*
 * mItem is package-visible, so code in this package sets it; it stays null until then.
 */
package talmero.baobaowd.adapter;

import android.app.Activity;

import talmero.baobaowd.data.Article;

/**
 * 知识列表一行的视图缓存：记住这一行显示的文章（getItemValue），
 * bind 用文章重新显示这一行（如阅读数加一后）。
 */
public abstract class ViewHolder {

	Article mItem;

	public Object getItemValue() {
		return mItem;
	}

	public abstract void bind(Article item, Activity activity);
}
