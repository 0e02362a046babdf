package talmero.baobaowd.help;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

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
import java.util.HashSet;
import java.util.Set;

/**
 * Resolves a scanned URL through the server and any redirects, then looks up the matching item,
 * retrying once.
 */
public class ShopHttpHelper$shopScanCheckAsnycTask
    extends AsyncTask<Void, Void, CateItem>
    {
      private String mCheckUrl;
      private Context mContext;
      private ShopHttpHelper$ScanCheckCallback mCallback = null;
      private String mErrmsg = "";
      private TalmeRoProgressDialog mProgressDialog = null;

      public ShopHttpHelper$shopScanCheckAsnycTask(Context context, String checkUrl,
    		  ShopHttpHelper$ScanCheckCallback callback)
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
        // When the server gives no URL, the original scanned URL is used.
        if ((checkUrlResult.getCode().equals("0")) && (!TextUtils.isEmpty(checkUrlResult.getResult())))	
          targetUrl = checkUrlResult.getResult();
        else
        	targetUrl = this.mCheckUrl;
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
    		// A null Location or an I/O failure can leave targetUrl empty; it falls back to the
    		// original URL.
    		if(TextUtils.isEmpty(targetUrl))
    			targetUrl=originalUrl;
        } else {
        	return item;
        }
        Log.e("ShopHttpHelper",targetUrl);
        ResultDTO scanResult = ShopHttpRequest.getInstance(this.mContext).scanCheckUrl(targetUrl);
        if (scanResult == null)
          return item;
        
        if (scanResult.getCode().equals("0")) {
          if (!TextUtils.isEmpty(scanResult.getResult()))
            return (CateItem)GsonHelper.gsonToObj(scanResult.getResult(), CateItem.class);
          return item;
        }
        // The connection is checked again before the retry, so an offline failure is reported with
        // the network message instead of the server's.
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
        // Only the second failure records the server message and writes the log file.
        this.mErrmsg = scanResult.getErrorMsg();
		LogFile.SaveLog("shop scan failed:redirectUrl:"+targetUrl+"\n original url:"+originalUrl);
		return null;
	}

      protected void onPostExecute(CateItem result)
      {
    	if (this.mProgressDialog != null)
          this.mProgressDialog.dismiss();
        if (this.mCallback != null)
          this.mCallback.getCheckResult(result, this.mErrmsg);
        super.onPostExecute(result);
      }

      protected void onPreExecute()
      {
        this.mProgressDialog = new TalmeRoProgressDialog(this.mContext, R.style.talmeroProgressDialogStyle);
        this.mProgressDialog.show();
        super.onPreExecute();
      }
}
