/*
 * Reports a trade result to the user with short toasts. A failure is logged and shown either as an
 * order-confirmation failure or as a generic error with its code. A success lists the paid and the
 * failed orders.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

final class TaeTradeCallback implements TradeProcessCallback {
    private final Activity activity;
    
    TaeTradeCallback(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(int code, String message) {
        Log.d("TAE", String.valueOf(message) + "---code:" + code);
        // Only QUERY_ORDER_RESULT_EXCEPTION gets the specific text. Any other code shows the
        // generic text with the number, so code 5 gives "交易异常:5".
        if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
            Toast.makeText(activity.getBaseContext(),
                    "确认交易订单失败",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getBaseContext(),
                    "交易异常:" + code,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPaySuccess(TradeResult tradeResult) {
        Toast.makeText(activity.getBaseContext(), "支付成功"
                + tradeResult.paySuccessOrders + "   "
                + tradeResult.payFailedOrders, Toast.LENGTH_SHORT).show();
    }
}
