package talmero.baobaowd.help;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.TalmeRoProgressDialog;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.ShopHttpRequest;
import talmero.baobaowd.sinaweibo.Util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches items by keyword. The first page resolves keywords and the final URL; later pages reuse
 * mHttpString and mDescString passed in by the caller.
 */
public class ShopHttpHelper$shopPrimaryKeyWithUrlRequestAsnycTask
    extends AsyncTask<Void, Void, List<CateItem>>
    {
      private String mCheckUrl;
      private Context mContext;
      private ShopHttpHelper$PrimaryKeyWithUrlCallback mCallback = null;
      private String mDescString = "";
      private TalmeRoProgressDialog mProgressDialog = null;
      private String mHttpString = "";
      private String mErrmsg = "";
      private int mPageIndex = 1;
      private int mPageSize = 30;
      private String mOrder;
      int startPrice;
      int endPrice;
      boolean isMall; 

      public ShopHttpHelper$shopPrimaryKeyWithUrlRequestAsnycTask(Context context,String checkUrl, String descString, String order, 
    		  String httpString, int pageSize, int pageIndex, int startPrice,  int endPrice,
    		  boolean isMall, ShopHttpHelper$PrimaryKeyWithUrlCallback callback)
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
        if (this.mCallback != null)
          this.mCallback.getResult(result, this.mDescString, this.mHttpString, this.mErrmsg);
        super.onPostExecute(result);
      }

      protected void onPreExecute()
      {
        this.mProgressDialog = new TalmeRoProgressDialog(this.mContext, R.style.talmeroProgressDialogStyle);
        // Only the first page shows a blocking dialog; load-more pages load without it.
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
			ResultDTO primaryWordsResult = ShopHttpRequest.getInstance(this.mContext).getHttpWithPrimaryWords(checkUrl);
			if (primaryWordsResult == null)
				return items;
			if (primaryWordsResult.getCode().equals("0")) {
				String result = primaryWordsResult.getResult();
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						// If either key is missing, the JSONException leaves checkUrl and
						// mDescString at their earlier values.
						checkUrl = jsonObject.getString("key");
						this.mDescString = jsonObject.getString("value");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else {
				this.mErrmsg = primaryWordsResult.getErrorMsg();
			}
			// Without keywords the search is abandoned here and the result is null.
			if (TextUtils.isEmpty(this.mDescString))
				return items;
			if (this.mCallback != null)
				this.mCallback.getDeseStr(this.mDescString);
			// follow HTTP redirects manually
			if (!TextUtils.isEmpty(checkUrl)) {
				try {
					while (true) {
						HttpURLConnection conn = (HttpURLConnection) new URL(checkUrl).openConnection();
						conn.setInstanceFollowRedirects(false);
						conn.setConnectTimeout(ShopHttpHelper.MAXTIMEOUT);
						conn.connect();
						int responseCode = conn.getResponseCode();
						// Only status codes 300 to 308 are treated as redirects; anything else
						// ends the loop with checkUrl at the last URL.
						if (responseCode < 300 || responseCode >= 309)
							break;
						// A missing Location header makes checkUrl null, and the next loop pass
						// then throws MalformedURLException, which ends the loop.
						checkUrl = conn.getHeaderField("Location");
						Log.d("ShopHttpHelper", "code:" + responseCode + "=======url:" + checkUrl);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// When redirects produce no URL, mHttpString is not replaced, and the search uses the
			// caller's value.
			if (TextUtils.isEmpty(checkUrl))
				checkUrl = this.mCheckUrl;
			else
				this.mHttpString = checkUrl;
		}
		ResultDTO cateItemResult = ShopHttpRequest.getInstance(this.mContext).getCateItemListByHttpWithPrimaryWords(this.mHttpString,
				this.mDescString, this.mOrder, this.mPageSize, this.mPageIndex, this.startPrice, this.endPrice, this.isMall);
		if (cateItemResult != null) {
			if (!cateItemResult.getCode().equals("0"))
				return items;
			// The server's keywords replace the local ones and are reported through the callback
			// again.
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
