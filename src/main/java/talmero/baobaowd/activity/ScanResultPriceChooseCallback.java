/*
 * Receives the price-filter choice and stores it on the activity. It then re-applies the current
 * order type and reruns the check-URL handling.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.interfaces.ChoosePriceWindowCallBack;

final class ScanResultPriceChooseCallback implements ChoosePriceWindowCallBack {

	private final ShowScanResultActivity activity;

	ScanResultPriceChooseCallback(ShowScanResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void choose(boolean isTianmao, int beginPrice, int endPrice,
			int htolOrLtoh) {
		activity.mIsTianmao = isTianmao;
		activity.mBeginPrice = beginPrice;
		activity.mEndPrice = endPrice;
		activity.mHtolOrLtoh = htolOrLtoh;
		// The filter fields are written first, so both calls below see the new values.
		activity.changeOrderType(activity.mOrderType);
		activity.handleCheckUrlClick();
	}
}
