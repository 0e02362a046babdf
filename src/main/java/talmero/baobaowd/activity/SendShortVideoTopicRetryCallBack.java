/*
 * Dialog callbacks for a failed topic post. Confirming calls handleSendMsg on the activity reached
 * through both owner links, and cancelling does nothing.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.interfaces.DialogCallBack;

final class SendShortVideoTopicRetryCallBack implements DialogCallBack {
    final SendShortVideoTopicResultListener owner;

    SendShortVideoTopicRetryCallBack(SendShortVideoTopicResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void clickSure() {
        /******************************上传*********************************/
        owner.owner.activity.handleSendMsg();
    }

    @Override
    public final void clickCancel() {
        // 点击了取消
    }
}
