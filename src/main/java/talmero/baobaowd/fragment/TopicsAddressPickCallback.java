/*
 * Receives the picked address: stores it on the fragment, updates the city label from it using
 * UserHelper.getCityStr, and reloads the topics; cancelling changes nothing.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.util.DialogHelper.EditDialogCallBack;
import talmero.baobaowd.util.UserHelper;

final class TopicsAddressPickCallback implements EditDialogCallBack {
    final TopicsAddressClickListener holder;

    TopicsAddressPickCallback(TopicsAddressClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void clickOk(String value) {
        // The fragment is reached through holder.fragment, because this callback keeps only the
        // listener.
        this.holder.fragment.mAddress = value;
        this.holder.fragment.chagneCityTv(UserHelper.getCityStr(this.holder.fragment.mAddress));
        this.holder.fragment.refreshNew();
    }

    @Override
    public final void clickCancel() {

    }
}
