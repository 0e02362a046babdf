/*
 * Callback that receives a BaseActivity and a tab id to act on.
 */
package talmero.baobaowd.activitybase;

public interface ActivityGroupCallBack {
    void doInActivity(final BaseActivity activity, final int tabId);
}
