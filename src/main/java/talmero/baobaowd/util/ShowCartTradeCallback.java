/*
 * Handles the result of a cart trade from the Alibaba trade SDK. A failure is only logged. On
 * payment success it shows a pay-success toast and then, when an SDK session is logged in and the
 * app user is not a guest, links the accounts through ShopHttpHelper.bindTaoBaoAndYoYo.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.help.ShopHttpHelper;

/**
 * 淘宝购物车交易回调
 */
final class ShowCartTradeCallback implements TradeProcessCallback {
    private final Activity activity;
    
    ShowCartTradeCallback(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(int code, String msg) {
        Log.d("TaeSdkUtil", "showCart---failure:---" + msg);
    }
    
    @Override
    public final void onPaySuccess(TradeResult tradeResult) {
        ToastHelper.show(activity, activity.getResources().getString(R.string.pay_success));
        LoginService loginService = AlibabaSDK.getService(LoginService.class);
        // If getService returns null, the toast is still shown, but no binding is attempted.
        if (loginService != null) {
            Session session = loginService.getSession();
            User user = UserHelper.getUser();
            if (session != null && session.isLogin()
                    && user.getIsGuest().byteValue() == 0) {
                ShopHttpHelper.bindTaoBaoAndYoYo(activity, "" + user.getUid(),
                        "" + user.getToken(), session.getUserId(),
                        session.getUser().avatarUrl, session.getUser().nick);
            }
        }
    }
}
