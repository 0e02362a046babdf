/*
 * Callback with three popup actions: goPage, fav and share, each separate.
 */
package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 跳页，保存弹出框回调
 */ 
public interface ShareFavGoPageWindowCallBack {

	public void goPage();

	public void fav();
	
	public void share();
	
}
