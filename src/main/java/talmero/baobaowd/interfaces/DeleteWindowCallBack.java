/*
 * Callback with two dialog actions, delete and copy, as separate methods.
 */
package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 删除对话框的回调接口
 */ 
public interface DeleteWindowCallBack {

	public void delete();

	public void copy();
}
