/*
 * Opens a gift's taobaoUrl in the HTML activity, titled with its description or an empty string;
 * does nothing when the URL is null or empty.
 */
package talmero.baobaowd.adapter;

import android.text.TextUtils;
import android.view.View;

import talmero.baobaowd.data.Gift;
import talmero.baobaowd.util.Utils;

final class PrizeGiftClickListener implements View.OnClickListener {

	private final Gift gift;
	final PrizeAdapter adapter;

	PrizeGiftClickListener(PrizeAdapter adapter, Gift gift) {

		this.adapter = adapter;
		this.gift = gift;
	}

	public final void onClick(View v) {

		if (!TextUtils.isEmpty(gift.taobaoUrl)) {

			Utils.goHtmlActivity(
					adapter.mContext,
					gift.getGiftDesc() == null ? "" : gift.getGiftDesc(),
					gift.taobaoUrl == null ? "" : gift.taobaoUrl);
		}
	}
}
