/*
 * Payment callback for the Alibaba trade SDK that ignores failures entirely. On success it shows a
 * pay-success toast. When the SDK session is logged in and the app user is not a guest, it binds
 * the accounts through ShopHttpHelper.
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
final class TradePaySuccessBindCallback implements TradeProcessCallback {
    private final Activity activity;
    
    TradePaySuccessBindCallback(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(int code, String message) {
    }
    
    @Override
    public final void onPaySuccess(TradeResult tradeResult) {
        ToastHelper.show(activity, activity.getResources().getString(R.string.pay_success));
        // A null LoginService ends the method after the toast, with no binding.
        LoginService loginService = AlibabaSDK.getService(LoginService.class);
        if (loginService != null) {
            Session session = loginService.getSession();
            User user = UserHelper.getUser();
            // Binding needs all three conditions: a session exists, it is logged in, and
            // getIsGuest unboxes to 0.
            if (session != null && session.isLogin()
                    && user.getIsGuest().byteValue() == 0) {
                ShopHttpHelper.bindTaoBaoAndYoYo(activity, "" + user.getUid(),
                        "" + user.getToken(), session.getUserId(),
                        session.getUser().avatarUrl, session.getUser().nick);
            }
        }
    }
}
