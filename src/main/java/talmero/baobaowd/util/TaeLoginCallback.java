/*
 * Receives the result of an Alibaba SDK login. On failure it logs the message and reports null to
 * the TAELoginCallback. On success it logs the session details, passes the session to the callback
 * and then binds the accounts for the user captured at construction.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;

import talmero.baobaowd.data.User;
import talmero.baobaowd.help.ShopHttpHelper;

/**
 * 用户淘宝授权后的回调
 */
final class TaeLoginCallback implements LoginCallback {
    private final TaeSdkUtil.TAELoginCallback callback;
    private final Activity activity;
    private final User user;
    
    TaeLoginCallback(TaeSdkUtil.TAELoginCallback callback, Activity activity, User user) {
        this.callback = callback;
        this.activity = activity;
        this.user = user;
    }
    
    @Override
    public final void onFailure(int code, String message) {
        Log.d("TAE", message);
        callback.result(null);
    }
    
    @Override
    public final void onSuccess(Session session) {
        Log.d("TAE", String.valueOf(session.getUserId()) + "--state:"
                + session.isLogin() + "---" + session.getLoginTime() + "---"
                + session.getUser().avatarUrl + "---" + session.getUser().nick);
        // The caller is given the session first. Then the bind request starts, using the
        // application context rather than the activity itself.
        callback.result(session);
        ShopHttpHelper.bindTaoBaoAndYoYo(activity.getApplicationContext(), ""
                + user.getUid(), "" + user.getToken(), session.getUserId(),
                session.getUser().avatarUrl, session.getUser().nick);
    }
}
