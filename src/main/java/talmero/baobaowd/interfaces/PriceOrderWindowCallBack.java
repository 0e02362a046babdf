/*
 * Callback with three price-ordering selections, one method for each choice.
 */
package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 价格排序弹出框回调
 */ 
public interface PriceOrderWindowCallBack {

	public void pricedefaultselected();

	public void priceltohselected();

	public void pricehtolselected();
}
