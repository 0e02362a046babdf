/*
 * Authorization listener whose onResult ignores the outcome; it only keeps the WeiboUploadListener
 * that created it.
 */
package talmero.baobaowd.activitybase;

import talmero.baobaowd.sinaweibo.WeiboListener;

final class EmptyWeiboResultListener extends WeiboListener {
    final WeiboUploadListener parent;

    EmptyWeiboResultListener(WeiboUploadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(boolean res) {
    }
}
