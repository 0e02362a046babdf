/*
 * Reacts to SDK session changes. Each time the session reports a login, it binds the accounts
 * through ShopHttpHelper; changes that are not logged in are ignored.
 */
package talmero.baobaowd.util;

import android.content.Context;

import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;

import talmero.baobaowd.data.User;
import talmero.baobaowd.help.ShopHttpHelper;

/**
 * 淘宝 session 状态改变回调
 */
final class TaeSessionListener implements SessionListener {
    private final Context context;
    
    TaeSessionListener(Context context) {
        this.context = context;
    }
    
    @Override
    public final void onStateChanged(Session session) { // 已登录时绑定淘宝账号
        if (session.isLogin()) {
            // The user is read at each change, so the binding uses whoever is signed in to the app
            // at that moment.
            User user = UserHelper.getUser();
            ShopHttpHelper.bindTaoBaoAndYoYo(context, "" + user.getUid(), ""
                    + user.getToken(), session.getUserId(),
                    session.getUser().avatarUrl, session.getUser().nick);
        }
    }
}
