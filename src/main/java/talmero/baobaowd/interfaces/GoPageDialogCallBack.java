/*
 * Callback that hands over a page number, passed as a String.
 */
package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 跳页dialog回调
 */ 
public interface GoPageDialogCallBack {
	public void clickSure(String pagenum);
}
