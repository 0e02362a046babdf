package talmero.baobaowd.help;

import android.content.Context;

/**
 * Static entry points that start one background task per call; every result is handed back through
 * a callback, never returned.
 */
public class ShopHttpHelper {
    private static final String TAG = "ShopHttpHelper";
	/**
	 * Connect timeout in milliseconds (60 seconds) for the manual redirect loops in the scan and
	 * keyword tasks.
	 */
	public static final int MAXTIMEOUT = 60000;
    public static void bindTaoBaoAndYoYo(Context context,
            String taoBaoUserId, String taobaoNickName,
            String yoyoUserId, String yoyoNickName, String thirdPartyToken) {
        // Starts a new thread on every call, so repeated calls run concurrent bind attempts.
        new BindAccountRetryThread(context, taoBaoUserId, taobaoNickName,
                yoyoUserId, yoyoNickName, thirdPartyToken).start();
    }

    public static void bindTaoBaoAndYoYo_Only(Context context,
            String taoBaoUserId, String taobaoNickName,
            String yoyoUserId, String yoyoNickName, String thirdPartyToken) {
        new BindAccountThread(context, taoBaoUserId, taobaoNickName,
                yoyoUserId, yoyoNickName, thirdPartyToken).start();
    }

    public static void getMenu(Context context,
            boolean showDialog, ShopHttpHelper$ShopDataCallback callback) {
        new ShopHttpHelper$shopAsnycTask(context, showDialog, callback).execute(new Void[0]);
    }

    public static void getMoreChildData(Context context, boolean showDialog,
            int pageIndex, int pageSize, String parentID, ShopHttpHelper$ShopDataCallback callback) {
        // Each call builds a new task, because an AsyncTask instance can be executed only once.
        new ShopHttpHelper$shopLoadMoreChildDataAsnycTask(context, showDialog, parentID,
                pageIndex, pageSize, callback).execute(new Void[0]);
    }

    public static void getMenu(Context context, boolean showDialog,
            long parentId, ShopHttpHelper$GetMenuCallback callback) {
        // A parentId of 0 loads the top-level menus; any other value loads that parent's children.
        new ShopHttpHelper$GetSecondMenusAsnycTask(context, showDialog, parentId,
                callback).execute(new Void[0]);
    }

    public static void getChildData(Context context,
            boolean showDialog, String menuID, String parentID,
            boolean isMenu, boolean isSave, ShopHttpHelper$ShopDataCallback callback) {
        new ShopHttpHelper$shopChildDataAsnycTask(context, showDialog, menuID,
                parentID, isMenu, isSave, callback).execute(new Void[0]);
    }

    public static void requestCheckUrl(Context context, String checkUrl,
            ShopHttpHelper$ScanCheckCallback callback) {
        new ShopHttpHelper$shopScanCheckAsnycTask(context, checkUrl, callback).execute(new Void[0]);
    }

    public static void requestPrimaryWithUrl(Context context,
            String checkUrl, String descString, String order,
            String httpString, int pageSize, int pageIndex, int startPrice, 
            int endPrice, boolean isMall, ShopHttpHelper$PrimaryKeyWithUrlCallback callback) {
		new ShopHttpHelper$shopPrimaryKeyWithUrlRequestAsnycTask(context, checkUrl,
                descString, order, httpString, pageSize,
                pageIndex, startPrice, endPrice , isMall,
                callback).execute(new Void[0]);
    }

    public static void requestHotWords(Context context, long uid, String token,
            ShopHttpHelper$HotWordCallback hotWordCallback) {
        new ShopHttpHelper$HotWordsWithUrlRequestAsnycTask(context, uid, token, hotWordCallback).execute(new Void[0]);
    }
}
