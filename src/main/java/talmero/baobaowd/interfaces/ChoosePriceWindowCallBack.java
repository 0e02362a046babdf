/*
 * Callback that receives a chosen price range, with a flag and index.
 */
package talmero.baobaowd.interfaces;

/**
 * @TODO 选择价格弹出框回调
 */

public interface ChoosePriceWindowCallBack {
	public void choose(boolean flag, int fromPrice, int toPrice, int index);
}
