package talmero.baobaowd.sinaweibo;

import android.util.Log;

/**
 * LOG工具类
 */
public abstract class LOG {

    public static final boolean DEBUG = true;

    public static void cstdr(String key, String value) {
        Log.i("WeiboDebug", key + "~~~" + value);
    }
}
