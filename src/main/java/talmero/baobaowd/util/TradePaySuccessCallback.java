/*
 * Payment callback that ignores failures. On success it shows a pay-success toast and, when an SDK
 * session is logged in, binds the accounts through ShopHttpHelper.
 */
package talmero.baobaowd.util;

import android.app.Activity;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.help.ShopHttpHelper;

/**
 * 淘宝支付成功回调
 */
final class TradePaySuccessCallback implements TradeProcessCallback {
    private final Activity activity;
    
    TradePaySuccessCallback(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(int code, String message) {
    }
    
    @Override
    public final void onPaySuccess(TradeResult tradeResult) {
        ToastHelper.show(activity, activity.getResources().getString(R.string.pay_success));
        LoginService loginService = AlibabaSDK.getService(LoginService.class);
        if (loginService != null) {
            Session session = loginService.getSession();
            // Binds whenever the session is logged in, with no guest check, and reads the app user
            // only inside this branch.
            if (session != null && session.isLogin()) {
                User user = UserHelper.getUser();
                ShopHttpHelper.bindTaoBaoAndYoYo(activity, "" + user.getUid(),
                        "" + user.getToken(), session.getUserId(),
                        session.getUser().avatarUrl, session.getUser().nick);
            }
        }
    }
}
