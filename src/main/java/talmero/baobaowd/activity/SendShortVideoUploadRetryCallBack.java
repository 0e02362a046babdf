/*
 * Dialog callbacks for a failed attachment upload. Confirming calls the activity's handleSendMsg,
 * and cancelling does nothing.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.interfaces.DialogCallBack;

final class SendShortVideoUploadRetryCallBack implements DialogCallBack {
    final SendShortVideoUploadListener owner;

    SendShortVideoUploadRetryCallBack(SendShortVideoUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void clickSure() {
        // 点击了重试
        /******************************上传*********************************/
        owner.activity.handleSendMsg();
    }

    @Override
    public final void clickCancel() {
        // 点击了取消
    }
}
