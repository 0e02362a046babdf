/*
 * Retry dialog callback for a failed attachment upload: confirming calls the activity's
 * handleSendMsg() again, and cancelling does nothing.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.interfaces.DialogCallBack;

final class CreateStepRetryCallBack implements DialogCallBack {
    final CreateStepUploadListener parent;

    CreateStepRetryCallBack(CreateStepUploadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void clickSure() {
        parent.activity.handleSendMsg();
    }
    
    @Override
    public final void clickCancel() {
    }
}
