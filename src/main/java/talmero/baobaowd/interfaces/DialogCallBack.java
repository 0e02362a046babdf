package talmero.baobaowd.interfaces;

/**
 * @TODO 弹出对话框 回调方法
 */

public interface DialogCallBack {
	/**
	 * Confirm and cancel each get their own callback.
	 */
	public void clickSure();
	
	public void clickCancel();
}
