/*
 * Shows the Weibo authorization result started by AppShareListener as a toast, with success or
 * failure text. The parent's activity supplies both the context and the string lookup.
 */
package talmero.baobaowd.activitybase;

import talmero.baobaowd.R;
import talmero.baobaowd.sinaweibo.WeiboListener;
import talmero.baobaowd.util.ToastHelper;

final class ShareResultToastListener extends WeiboListener {
    final AppShareListener parent;

    ShareResultToastListener(AppShareListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(boolean res) {
        if (res) {
            ToastHelper.show(parent.activity, parent.activity.getString((R.string.weibo_auth_success)));
        } else {
            ToastHelper.show(parent.activity, parent.activity.getString((R.string.weibo_auth_faile)));
        }
    }
}
