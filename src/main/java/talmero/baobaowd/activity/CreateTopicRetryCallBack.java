/*
 * Retry dialog callback for a failed topic post: confirming reruns the activity's handleSendMsg(),
 * and cancelling does nothing, so the screen stays open.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.interfaces.DialogCallBack;

final class CreateTopicRetryCallBack implements DialogCallBack{
    final CreateTopicTask parent;

    CreateTopicRetryCallBack(CreateTopicTask parent) {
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
