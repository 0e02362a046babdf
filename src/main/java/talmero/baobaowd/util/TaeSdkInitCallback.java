/*
 * Logs the outcome of SDK initialisation. Only on success does it register the session listener
 * through TaeSdkUtil.setSessionStateChanger, so a failed init registers nothing.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.callback.InitResultCallback;

/**
 * TAE SDK 初始化回调
 */
final class TaeSdkInitCallback implements InitResultCallback {
    private final Context context;
    
    TaeSdkInitCallback(Context context) {
        this.context = context;
    }
    
    @Override
    public final void onFailure(int code, String message) {
        Log.d("TaeSdkUtil", "init:" + message + "code:" + code);
    }
    
    @Override
    public final void onSuccess() {
        Log.d("TaeSdkUtil", "success");
        // 在初始化成功后在进行绑定操作
        TaeSdkUtil.setSessionStateChanger(context);
    }
}
