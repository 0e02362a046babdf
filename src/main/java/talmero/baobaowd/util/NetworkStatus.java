/*
 * Sorts the device's active connection into the int constants below using ConnectivityManager and
 * the active NetworkInfo. Callers such as MedalHelper treat a positive result as a usable
 * connection.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus
{
    /**
     * 网络连接不可用
     */
    public static final int NETWORK_UNAVAILABLE = -1;
    /**
     * wap网络
     */
    public static final int NETWORK_TYPE_WAP = 0;
    /**
     * 数据流量网络
     */
    public static final int NETWORK_TYPE_NET = 1;
    /**
     * wifi网络
     */
    public static final int NETWORK_TYPE_WIFI = 2;

    /**
     * 获取网络连接状态
     * 
     * @param ctx
     * @return
     */
    public static int getNetWorkStatus(Context ctx)
    {
        // Stays -1 when there is no manager, no active network, a type other than wifi or mobile,
        // or a state other than CONNECTED, such as CONNECTING.
        int netstatus = -1;

        // A null context yields 0, which is not positive, so callers that check for a value above
        // 0 treat it as offline.
        if (ctx == null)
            return NETWORK_TYPE_WAP;

        ConnectivityManager connectivity = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
            if (networkinfo != null)
            {
                // The match uses lower-cased type name strings, so "WIFI" and "wifi" both match.
                if (networkinfo.getTypeName().toLowerCase().equals("wifi"))
                {
                    if (networkinfo.getState() == NetworkInfo.State.CONNECTED)
                    {
                        netstatus = NETWORK_TYPE_WIFI;
                    }
                }
                else if (networkinfo.getTypeName().toLowerCase().equals("mobile"))
                {
                    if (networkinfo.getState() == NetworkInfo.State.CONNECTED)
                    {

                        // Both branches set NETWORK_TYPE_NET, so a connected mobile network
                        // reports 1 whether or not its extra info contains "wap".
                        if (networkinfo.getExtraInfo() != null && networkinfo.getExtraInfo().indexOf("wap") != -1)
                            netstatus = NETWORK_TYPE_NET;
                        else
                            netstatus = NETWORK_TYPE_NET;
                    }
                }
            }
        }

        return netstatus;
    }
}
