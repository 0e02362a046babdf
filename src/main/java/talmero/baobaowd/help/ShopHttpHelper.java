/*
 * Runs the shop's server requests off the UI thread and hands the results back through callback
 * interfaces. Each static entry method builds one AsyncTask or thread and starts it. A task may
 * show a progress dialog in onPreExecute and calls ShopHttpRequest in doInBackground. There a
 * ResultDTO code of "0" counts as success, and the JSON result is parsed with GsonHelper.
 * onPostExecute then dismisses the dialog and calls the callback. The menu tasks also store what
 * they receive through ShopDBHelper or MenuHelper, and the two URL tasks follow HTTP redirects by
 * hand before asking the server about the final address.
 */
package talmero.baobaowd.help;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import talmero.baobaowd.R;
import talmero.baobaowd.data.HotWord;
import talmero.baobaowd.db.ShopDBHelper;
import talmero.baobaowd.defineview.TalmeRoProgressDialog;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.entity.Menu;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.ShopHttpRequest;
import talmero.baobaowd.sinaweibo.Util;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.MenuHelper;

public class ShopHttpHelper {
    private static final String TAG = "ShopHttpHelper";
	/**
	 * Connect timeout in milliseconds, one minute, used by both redirect loops below; it is
	 * applied only through setConnectTimeout.
	 */
	public static final int MAXTIMEOUT = 60000;
    /**
     * Returns at once; the work runs on a new BindAccountRetryThread, so nothing comes back to the
     * caller from here.
     */
    public static void bindTaoBaoAndYoYo(Context context,
            String taoBaoUserId, String taobaoNickName,
            String yoyoUserId, String yoyoNickName, String thirdPartyToken) {
        new BindAccountRetryThread(context, taoBaoUserId, taobaoNickName,
                yoyoUserId, yoyoNickName, thirdPartyToken).start();
    }

    /**
     * Takes the same arguments as bindTaoBaoAndYoYo but starts a BindAccountThread instead.
     */
    public static void bindTaoBaoAndYoYo_Only(Context context,
            String taoBaoUserId, String taobaoNickName,
            String yoyoUserId, String yoyoNickName, String thirdPartyToken) {
        new BindAccountThread(context, taoBaoUserId, taobaoNickName,
                yoyoUserId, yoyoNickName, thirdPartyToken).start();
    }

    /**
     * The callback's getMenu receives the menus read from the database after the download was
     * stored, or null when the request fails.
     */
    public static void getMenu(Context context,
            boolean showDialog, ShopDataCallback callback) {
        new shopAsnycTask(context, showDialog, callback).execute();
    }

    /**
     * pageIndex and pageSize are passed to the server unchanged; the callback's getChildsData gets
     * null on failure or on an empty page.
     */
    public static void getMoreChildData(Context context, boolean showDialog,
            int pageIndex, int pageSize, String parentID, ShopDataCallback callback) {
        new shopLoadMoreChildDataAsnycTask(context, showDialog, parentID,
                pageIndex, pageSize, callback).execute();
    }

    /**
     * Overload with a GetMenuCallback. A parentId of 0 asks for the top-level menus and any other
     * value asks for that parent's submenus, and the list is cached per parent through MenuHelper.
     */
    public static void getMenu(Context context, boolean showDialog,
            long parentId, GetMenuCallback callback) {
        new GetSecondMenusAsnycTask(context, showDialog, parentId,
                callback).execute();
    }

    /**
     * isMenu picks the id sent to the server (menuID when true, parentID when false), and isSave
     * decides whether the raw JSON is stored. With isMenu false and an empty parentID, no request
     * is made and the callback gets null.
     */
    public static void getChildData(Context context,
            boolean showDialog, String menuID, String parentID,
            boolean isMenu, boolean isSave, ShopDataCallback callback) {
        new shopChildDataAsnycTask(context, showDialog, menuID,
                parentID, isMenu, isSave, callback).execute();
    }

    public static void requestCheckUrl(Context context, String checkUrl,
            ScanCheckCallback callback) {
        new shopScanCheckAsnycTask(context, checkUrl, callback).execute();
    }

    /**
     * Only a pageIndex of 1 or less resolves checkUrl into keywords and a final URL. Later pages
     * use descString and httpString as given, which getResult reported after the first page.
     */
    public static void requestPrimaryWithUrl(Context context,
            String checkUrl, String descString, String order,
            String httpString, int pageSize, int pageIndex, int startPrice, 
            int endPrice, boolean isMall, PrimaryKeyWithUrlCallback callback) {
		new shopPrimaryKeyWithUrlRequestAsnycTask(context, checkUrl,
                descString, order, httpString, pageSize,
                pageIndex, startPrice, endPrice , isMall,
                callback).execute();
    }

    public static void requestHotWords(Context context, long uid, String token,
            HotWordCallback hotWordCallback) {
        new HotWordsWithUrlRequestAsnycTask(context, uid, token, hotWordCallback).execute();
    }

    public interface GetMenuCallback
    {
      /**
       * menus is null when the request fails, the code is not "0" or the result is empty; parentId
       * echoes the id the task was built with.
       */
      void getMenu(List<Menu> menus, long parentId);
    }

    /**
     * Loads the menus of one parent and, on a non-empty answer, replaces the cached menus of that
     * parent.
     */
    public static class GetSecondMenusAsnycTask
    extends AsyncTask<Void, Void, List<Menu>>
    {
      private GetMenuCallback mCallback = null;
      private Context mContext;
      private Dialog mDialog = null;
      private boolean mIsShowDialog;
      private long parentId;

      public GetSecondMenusAsnycTask(Context context,	boolean showDialog, long parentId, 
    		  GetMenuCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsShowDialog = showDialog;
        this.parentId = parentId;
      }

      protected List<Menu> doInBackground(Void[] params)
      {
    	  List<Menu> menus = null;
    	  ResultDTO re = null;
    	  // a parent id of 0 requests the top-level menus
    	  if(parentId==0)
    		  re = ShopHttpRequest.getInstance(this.mContext).getMenu();
    	  else
    		  re = ShopHttpRequest.getInstance(this.mContext).getSecondMenus(this.parentId);
		// Any failure, including a non-"0" code, leaves menus null rather than empty.
		if ((re != null) && (re.getCode().equals("0")))
        {
          String result = re.getResult();
          if (!TextUtils.isEmpty(result))
            menus = (List<Menu>)GsonHelper.gsonToObj(result, new TypeToken<List<Menu>>() {});
        }
        return menus;
      }

      protected void onPostExecute( List<Menu> menus)
      {
        if ((this.mIsShowDialog) && (this.mDialog != null))
          this.mDialog.dismiss();
        if ((menus != null) && (menus.size() > 0))
        {
          // Deleting before adding keeps this parent's cache equal to the latest server list. A
          // null or empty download skips both steps, so the old cache survives a failed request.
          MenuHelper.deleteMenuListByParntId(this.mContext, parentId);
          MenuHelper.addMenuList(this.mContext, menus, parentId);
        }
        // Called on failure too, so implementations must accept a null list.
        if (this.mCallback != null)
          this.mCallback.getMenu(menus, this.parentId);
        super.onPostExecute(menus);
      }

      protected void onPreExecute()
      {
        if (this.mIsShowDialog)
          this.mDialog = DialogHelper.showProgressDialog(this.mContext, this.mContext.getResources().getString(R.string.loginloading));
        super.onPreExecute();
      }
    }

    public interface HotWordCallback
    {
      void getResult(List<HotWord> list);
    }

    /**
     * Requests the hot-word list for a user id and token, parsed from the result JSON, and hands
     * it to the callback, null on any failure.
     */
    public static class HotWordsWithUrlRequestAsnycTask
        extends AsyncTask<Void, Void, List<HotWord>>
    {
            private String token;
            private long uid;
        private HotWordCallback mCallback = null;
        private Context mContext;
        private TalmeRoProgressDialog mProgressDialog = null;
        /**
         * Never changed after construction, so the page check in onPreExecute always passes and
         * the dialog is always shown.
         */
        private int mPageIndex = 1;
        private int mPageSize = 30;

        public HotWordsWithUrlRequestAsnycTask(Context context, long uid, String token, HotWordCallback callback)
        {
          this.mContext = context;
          this.mCallback = callback;
          this.uid = uid;
          this.token = token;
        }

        protected List<HotWord> doInBackground(Void[] params) {
            List<HotWord> hotWords = null;
            ResultDTO re = ShopHttpRequest.getInstance(this.mContext).getHotWordList(uid, token);
            if ((re != null) && (re.getCode().equals("0")))
            {
                String result = re.getResult();
                if (!TextUtils.isEmpty(result))
                    hotWords = (List<HotWord>)GsonHelper.gsonToObj(result, new TypeToken<List<HotWord>>() {});
            }
            return hotWords;
        }

        protected void onPostExecute(List<HotWord> result) {
            if (this.mProgressDialog != null)
                this.mProgressDialog.dismiss();
            // Called after the dialog is dismissed, with null on any failure.
            if (this.mCallback != null)
                mCallback.getResult(result);
            super.onPostExecute(result);
        }

        protected void onPreExecute()
        {
          this.mProgressDialog = new TalmeRoProgressDialog(this.mContext, R.style.talmeroProgressDialogStyle);
          if (this.mPageIndex <= 1)
            this.mProgressDialog.show();
          super.onPreExecute();
        }
      }

    /**
     * getDeseStr is called from doInBackground, so it runs on the worker thread, and it can run up
     * to twice per task. getResult runs once on the UI thread with the final keywords, the
     * resolved URL and any error text.
     */
    public interface PrimaryKeyWithUrlCallback
    {
      void getDeseStr(String descString);

      void getResult(List<CateItem> items, String descString, String httpString, String errMsg);
    }

    public interface ScanCheckCallback
    {
      /**
       * item is null on any failure. errMsg stays empty unless the network was missing or the
       * second scan attempt failed.
       */
      void getCheckResult(CateItem item, String errMsg);
    }

    /**
     * getMenu is called only by shopAsnycTask. getChildsData is called by both child-data tasks.
     */
    public interface ShopDataCallback
    {
    	void getChildsData(List<CateItem> items);

    	void getMenu(List<LocalMenu> menus);
    }

    /**
     * Downloads the top-level menus, stores them with ShopDBHelper and returns the stored menus.
     */
    public static class shopAsnycTask
    extends AsyncTask<Void, Void, List<LocalMenu>>
    {
      private ShopDataCallback mCallback = null;
      private Context mContext;
      private Dialog mDialog = null;
      private boolean mIsShowDialog;

      public shopAsnycTask(Context context, boolean showDialog, ShopDataCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsShowDialog = showDialog;
      }

      protected List<LocalMenu> doInBackground(Void[] params)
      {
        List<LocalMenu> menus = null;
        ResultDTO resultDTO = ShopHttpRequest.getInstance(this.mContext).getMenu();
        // On failure the database is not read, so the callback gets null instead of menus stored
        // earlier.
        if ((resultDTO == null) || (!resultDTO.getCode().equals("0")))
          return menus;
        String result = resultDTO.getResult();
        if (!TextUtils.isEmpty(result))
        {
          // The parsed list only feeds insertShopMenu; the list returned to the caller comes from
          // the database read below.
          List menuList = (List)GsonHelper.gsonToObj(result, new TypeToken<List<LocalMenu>>() {});

          ShopDBHelper.insertShopMenu(this.mContext, menuList);
        }  
        // Also reached when the server succeeds with an empty result; the stored menus are then
        // returned unchanged.
        menus = ShopDBHelper.getShopMenu(this.mContext);

        return menus;
      }

      protected void onPostExecute(List<LocalMenu> menus)
      {
        if ((this.mIsShowDialog) && (this.mDialog != null))
          this.mDialog.dismiss();
        if (this.mCallback != null)
          this.mCallback.getMenu( menus);
        super.onPostExecute(menus);
      }

      protected void onPreExecute()
      {
        if (this.mIsShowDialog)
          this.mDialog = DialogHelper.showProgressDialog(this.mContext, this.mContext.getResources().getString(R.string.loginloading));
        super.onPreExecute();
      }
    }

    /**
     * Fetches the children of a menu or category and may store the raw response locally.
     */
    public static class shopChildDataAsnycTask
    extends AsyncTask<Void, Void, List<CateItem>>
    {
      private ShopDataCallback mCallback = null;
      private Context mContext;
      private Dialog mDialog = null;
      private boolean mIsMenu;
      private boolean mIsShowDialog;
      private boolean mIsSave;
      private String mMenuID;
      private String mParentID;

      public shopChildDataAsnycTask(Context context,boolean showDialog, String menuID, String parentID, 
    		  boolean isMenu, boolean isSave, ShopDataCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsShowDialog = showDialog;
        this.mParentID = parentID;
        this.mIsMenu = isMenu;
        this.mMenuID = menuID;
        this.mIsSave = isSave;
      }

      protected List<CateItem> doInBackground(Void[] params)
      {
    	List<CateItem> items = null;
        // A category lookup without a parent id is skipped, and items stays null.
        if ((this.mIsMenu) || (!TextUtils.isEmpty(this.mParentID)))
        {
        	// Example: isMenu true with menuID "12" sends "12". isMenu false with parentID "7"
        	// sends "7", and menuID then matters only when saving.
        	ResultDTO resultDTO = ShopHttpRequest.getInstance(this.mContext).getMenuChilds(this.mIsMenu ? this.mMenuID : this.mParentID);
          if ((resultDTO != null) && (resultDTO.getCode().equals("0")))
          {
            String result = resultDTO.getResult();
            if (!TextUtils.isEmpty(result))
            {
              items = (List<CateItem>)GsonHelper.gsonToObj(result, new TypeToken<List<CateItem>>() {});
              // The raw JSON string, not the parsed list, is what gets stored, and only when the
              // server returned something non-empty.
              if (this.mIsSave)
              {
                if (this.mIsMenu)
                  ShopDBHelper.insertShopMenuChildData(this.mContext, this.mMenuID, result);
                else
                	ShopDBHelper.saveShopMenu_CategoryItemByCateID(this.mContext, this.mMenuID, this.mParentID, result);
              }
            }
            // A successful code always yields a list, empty if nothing parsed. Callers can tell
            // "no items" apart from a failed request, which yields null.
            if (items == null)
              items = new ArrayList<CateItem>();
          }
        }  
        
        return items;
      }

      protected void onPostExecute(List<CateItem> items)
      {
        if ((this.mIsShowDialog) && (this.mDialog != null))
          this.mDialog.dismiss();
        if (this.mCallback != null)
          this.mCallback.getChildsData(items);
        super.onPostExecute(items);
      }

      protected void onPreExecute()
      {
        if (this.mIsShowDialog)
          this.mDialog = DialogHelper.showProgressDialog(this.mContext, this.mContext.getResources().getString(R.string.loginloading));
        super.onPreExecute();
      }
    }

    /**
     * Loads one further page of a parent's children for paging.
     */
    public static class shopLoadMoreChildDataAsnycTask
    extends AsyncTask<Void, Void, List<CateItem>>
    {
      private ShopDataCallback mCallback = null;
      private Context mContext;
      private Dialog mDialog = null;
      private boolean mIsShowDialog;
      private String mParentID;
      private int mPageIndex;
      private int mPageSize;

      public shopLoadMoreChildDataAsnycTask(Context context,  boolean showDialog, String parentID,
    		  int pageIndex, int pageSize, ShopDataCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsShowDialog = showDialog;
        this.mParentID = parentID;
        this.mPageIndex = pageIndex;
        this.mPageSize = pageSize;
      }

      protected List<CateItem> doInBackground(Void[] params)
      {
    	List<CateItem> items = null;
        ResultDTO resultDTO = ShopHttpRequest.getInstance(this.mContext).getMoreChilds( this.mParentID, this.mPageIndex,  this.mPageSize);
        // Success with an empty result still gives null here, so an empty page and a failure look
        // the same to the callback.
        if ((resultDTO != null) && (resultDTO.getCode().equals("0")))
        {
          String result = resultDTO.getResult();
          if (!TextUtils.isEmpty(result))
        	  items = (List<CateItem>)GsonHelper.gsonToObj(result, new TypeToken<List<CateItem>>() {});
          return items;
        }  
        return null;
      }

      protected void onPostExecute(List<CateItem> items)
      {
        if ((this.mIsShowDialog) && (this.mDialog != null))
          this.mDialog.dismiss();
        if (this.mCallback != null)
          this.mCallback.getChildsData(items);
        super.onPostExecute(items);
      }

      protected void onPreExecute()
      {
        if (this.mIsShowDialog)
          this.mDialog = DialogHelper.showProgressDialog(this.mContext, this.mContext.getResources().getString(R.string.loginloading));
        super.onPreExecute();
      }
    }

    /**
     * Searches items for a link. The first page turns the link into keywords and a final URL, and
     * every page then fetches an item list with those.
     */
    public static class shopPrimaryKeyWithUrlRequestAsnycTask
    extends AsyncTask<Void, Void, List<CateItem>>
    {
      private String mCheckUrl;
      private Context mContext;
      private PrimaryKeyWithUrlCallback mCallback = null;
      /**
       * Keyword text. It starts as the constructor value, is replaced by the first-page lookup and
       * is replaced again by the keywords of each item response.
       */
      private String mDescString = "";
      private TalmeRoProgressDialog mProgressDialog = null;
      /**
       * URL sent with the item request; the first page overwrites it only when redirect resolution
       * ends with a non-empty URL.
       */
      private String mHttpString = "";
      /**
       * Set only for a missing network or a failed keyword lookup. A failed item request leaves it
       * empty.
       */
      private String mErrmsg = "";
      private int mPageIndex = 1;
      private int mPageSize = 30;
      private String mOrder;
      int startPrice;
      int endPrice;
      boolean isMall; 

      public shopPrimaryKeyWithUrlRequestAsnycTask(Context context,String checkUrl, String descString, String order, 
    		  String httpString, int pageSize, int pageIndex, int startPrice,  int endPrice,
    		  boolean isMall, PrimaryKeyWithUrlCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mCheckUrl = checkUrl;
        this.mPageSize = pageSize;
        this.mPageIndex = pageIndex;
        this.mDescString = descString;
        this.mHttpString = httpString;
        this.mOrder = order;
        this.startPrice= startPrice;
        this.endPrice= endPrice;
        this.isMall= isMall;
        
      }
      
      protected void onPostExecute(final List<CateItem> result)
      {
        if (this.mProgressDialog != null)
          this.mProgressDialog.dismiss();
        // result is null on any failure; the descString and httpString passed here are the values
        // later pages need.
        if (this.mCallback != null)
          this.mCallback.getResult(result, this.mDescString, this.mHttpString, this.mErrmsg);
        super.onPostExecute(result);
      }

      protected void onPreExecute()
      {
        this.mProgressDialog = new TalmeRoProgressDialog(this.mContext, R.style.talmeroProgressDialogStyle);
        // Later pages load without a visible dialog; the dialog is still created so onPostExecute
        // has one to dismiss.
        if (this.mPageIndex <= 1)
          this.mProgressDialog.show();
        super.onPreExecute();
      }

	@Override
	protected List<CateItem> doInBackground(Void... params) {
		List<CateItem> items = null;
		String checkUrl = this.mCheckUrl;
		// the first page resolves the request url and keywords first
		if (this.mPageIndex <= 1) {
			if (!Util.checkNet(this.mContext)) {
				this.mErrmsg = this.mContext.getResources().getString(R.string.no_network);
				return items;
			}
			// A "0" result is a JSON object whose "key" becomes the URL to resolve and whose
			// "value" becomes the keywords. A missing field throws, which stops the parse there
			// and keeps the values taken so far.
			ResultDTO primaryWordsResult = ShopHttpRequest.getInstance(this.mContext).getHttpWithPrimaryWords(checkUrl);
			if (primaryWordsResult == null)
				return items;
			if (primaryWordsResult.getCode().equals("0")) {
				String result = primaryWordsResult.getResult();
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						checkUrl = jsonObject.getString("key");
						this.mDescString = jsonObject.getString("value");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else {
				this.mErrmsg = primaryWordsResult.getErrorMsg();
			}
			// Without keywords, from the lookup or the constructor, the task ends with null before
			// any redirect or item request.
			if (TextUtils.isEmpty(this.mDescString))
				return items;
			if (this.mCallback != null)
				this.mCallback.getDeseStr(this.mDescString);
			// follow HTTP redirects manually
			if (!TextUtils.isEmpty(checkUrl)) {
				try {
					// Each pass opens the current URL with automatic redirects off. Codes 300 to
					// 308 replace checkUrl with the Location header and loop again, and any other
					// code ends the loop. An exception stops resolution and leaves checkUrl at its
					// last value.
					while (true) {
						HttpURLConnection conn = (HttpURLConnection) new URL(checkUrl).openConnection();
						conn.setInstanceFollowRedirects(false);
						conn.setConnectTimeout(ShopHttpHelper.MAXTIMEOUT);
						conn.connect();
						int responseCode = conn.getResponseCode();
						if (responseCode < 300 || responseCode >= 309)
							break;
						checkUrl = conn.getHeaderField("Location");
						Log.d("ShopHttpHelper", "code:" + responseCode + "=======url:" + checkUrl);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// mHttpString is replaced only when a non-empty URL came out. Otherwise it keeps its
			// constructor value, and the item request below uses that value.
			if (TextUtils.isEmpty(checkUrl))
				checkUrl = this.mCheckUrl;
			else
				this.mHttpString = checkUrl;
		}
		// Every page ends here; later pages reach this line directly with the constructor's
		// mHttpString and mDescString.
		ResultDTO cateItemResult = ShopHttpRequest.getInstance(this.mContext).getCateItemListByHttpWithPrimaryWords(this.mHttpString,
				this.mDescString, this.mOrder, this.mPageSize, this.mPageIndex, this.startPrice, this.endPrice, this.isMall);
		if (cateItemResult != null) {
			// A non-"0" code returns null without setting mErrmsg.
			if (!cateItemResult.getCode().equals("0"))
				return items;
			// The item response's keywords replace the lookup text and are reported again through
			// getDeseStr, still on the worker thread.
			this.mDescString = cateItemResult.keywords;
			if (this.mCallback != null)
				this.mCallback.getDeseStr(this.mDescString);
			String result = cateItemResult.getResult();
			if (!TextUtils.isEmpty(result))
				return (List<CateItem>) GsonHelper.gsonToObj(result, new TypeToken<List<CateItem>>() {});
		}
		return null;
	}
    }

    /**
     * Resolves a scanned link to its final address and asks the server for the matching item,
     * retrying the server check once.
     */
    public static class shopScanCheckAsnycTask
    extends AsyncTask<Void, Void, CateItem>
    {
      private String mCheckUrl;
      private Context mContext;
      private ScanCheckCallback mCallback = null;
      private String mErrmsg = "";
      private TalmeRoProgressDialog mProgressDialog = null;

      public shopScanCheckAsnycTask(Context context, String checkUrl,
    		  ScanCheckCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mCheckUrl = checkUrl;
      }

      protected CateItem doInBackground(Void[] params)
      {
    	  CateItem item = null;
        String originalUrl = this.mCheckUrl;	// url string
        String targetUrl = "";				// get url from Response Result

        if (!Util.checkNet(this.mContext)){
          this.mErrmsg = this.mContext.getResources().getString(R.string.no_network);
          return item;
        }
        
        // get url from http request
        ResultDTO checkUrlResult = ShopHttpRequest.getInstance(this.mContext).getHttpCheckUrl(originalUrl);	
        if (checkUrlResult == null)
          return item;
        // The server's answer replaces the scanned link only on code "0" with a non-empty result;
        // otherwise the scanned link itself is resolved.
        if ((checkUrlResult.getCode().equals("0")) && (!TextUtils.isEmpty(checkUrlResult.getResult())))	
          targetUrl = checkUrlResult.getResult();
        else
        	targetUrl = this.mCheckUrl;
        // An empty link at this point ends the task with null and no error message.
        if(!TextUtils.isEmpty(targetUrl)){
        	
        	// follow HTTP redirects manually
    		Set<String> visitedUrls = new HashSet<String>();
    		try {
    			do{
    				if (!visitedUrls.add(targetUrl))
    					break;
    				HttpURLConnection conn = (HttpURLConnection) new URL(targetUrl).openConnection();
    				conn.setInstanceFollowRedirects(false);
    				conn.setConnectTimeout(ShopHttpHelper.MAXTIMEOUT);
    				conn.connect();
    				// get http response code
    				int responseCode = conn.getResponseCode();
    				// Codes 300 to 308 are followed through the Location header; the loop stops
    				// when a URL repeats.
    				if (responseCode >= 300 && responseCode < 309) {
    					// redirected
    					targetUrl = conn.getHeaderField("Location");
    					if (targetUrl != null)
    						targetUrl = new URL(conn.getURL(), targetUrl).toString();
    					Log.d("ShopHttpHelper", "code:"+ responseCode + "=======url:" + targetUrl);
    				}else{
    					break;
    				}

    			}while(true);

    		} catch (MalformedURLException e) {
    			e.printStackTrace();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    		// If resolution ended with no URL, the scan falls back to the link given to the task.
    		if(TextUtils.isEmpty(targetUrl))
    			targetUrl=originalUrl;
        } else {
        	return item;
        }
        Log.e("ShopHttpHelper",targetUrl);
        ResultDTO scanResult = ShopHttpRequest.getInstance(this.mContext).scanCheckUrl(targetUrl);
        if (scanResult == null)
          return item;
        
        // Success returns the parsed item; success with an empty result returns null with no error
        // message.
        if (scanResult.getCode().equals("0")) {
          if (!TextUtils.isEmpty(scanResult.getResult()))
            return (CateItem)GsonHelper.gsonToObj(scanResult.getResult(), CateItem.class);
          return item;
        }
        // A failed first scan is retried once, and only after the network check passes again; the
        // first failure's server message is not kept.
        if (!Util.checkNet(this.mContext)){
          this.mErrmsg = this.mContext.getResources().getString(R.string.no_network);
          return item;
        }
        // retry the scan once
        scanResult = ShopHttpRequest.getInstance(this.mContext).scanCheckUrl(targetUrl);
        if (scanResult == null)
          return item;
        if (scanResult.getCode().equals("0")) {
          if (!TextUtils.isEmpty(scanResult.getResult()))
        	  return (CateItem)GsonHelper.gsonToObj(scanResult.getResult(), CateItem.class);
          return item;
        }
        // Only the second failure records the server message and writes both the resolved and the
        // scanned URL to the log file.
        this.mErrmsg = scanResult.getErrorMsg();
		LogFile.SaveLog("shop scan failed:redirectUrl:"+targetUrl+"\n original url:"+originalUrl);
		return null;
	}

      protected void onPostExecute(CateItem result)
      {
    	if (this.mProgressDialog != null)
          this.mProgressDialog.dismiss();
        // Runs after the dialog is dismissed; result is null on every failure path above.
        if (this.mCallback != null)
          this.mCallback.getCheckResult(result, this.mErrmsg);
        super.onPostExecute(result);
      }

      protected void onPreExecute()
      {
        this.mProgressDialog = new TalmeRoProgressDialog(this.mContext, R.style.talmeroProgressDialogStyle);
        // Shown for every scan, unlike the paged task, which shows it only on the first page.
        this.mProgressDialog.show();
        super.onPreExecute();
      }
    }
}
