/*
 * Callback with two popup actions, fav and share, as separate methods.
 */
package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 保存弹出框回调
 */ 
public interface ShareFavWindowCallBack {

	public void fav();
	
	public void share();
	
}
