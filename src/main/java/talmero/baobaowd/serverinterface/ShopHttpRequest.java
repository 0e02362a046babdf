/*
 * Sends requests to the shop server's endpoints and turns each JSON reply into a ResultDTO. Public
 * methods build either a URL from a prefix read through LightDBHelper or a list of form pairs.
 * They then hand off to getConnect for GET, or to postConnect or postConnect2 for POST. All three
 * add the same identity headers, read the body (unzipping it when the reply says gzip) and log the
 * url, status and body through LogFile. getConnect returns null unless the status is 200, and the
 * POST methods also return null after any exception.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.talmero.netsdk.MD5Util;

import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.GobalConstants;
import talmero.baobaowd.util.UserHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class ShopHttpRequest {

	protected Context context;

	/**
	 * Built once per instance with 60-second timeouts and reused by every request this instance
	 * sends.
	 */
	protected DefaultHttpClient lClient;

	/**
	 * When non-null, the POST methods send this entity as the body instead of the form pairs
	 * passed to them.
	 */
	protected MultipartEntity reqEntity = null;

	/**
	 * The %s is filled with the shop URL prefix, and a path such as the menus or detail suffix is
	 * appended to the result.
	 */
	private final String SHOP_HOST= "%sopenApi/category/";

	private final String SHOP_HOST_ORDER= "%sopenApi/order/my";
	/**
	 * The first %s takes a check-URL prefix and the second takes the target URL after Base64 and
	 * URI encoding.
	 */
	private final String SHOP_SCAN_CHECK = "%s?url=%s";
	private final String SHOP_GET_SCAN_CHECK = "%s?url=%s";
	private final String SHOP_GET_SEARCH_RESULT_LIST = "%sitem/search.json";

	private final String SHOP_GET_SECONDMENUS = "%sopenApi/category/secondMenus";


	private final String SHOP_MENU="menus";

	private final String SHOP_DETAIL="detail?xid=%s";

	private final String SHOP_MOREDETAIL="detail?xid=%s&curPage=%s&pagesize=%s";

	/**
	 * Starts empty; saveResultlog and saveStatusCode log this field, while the POST methods use
	 * their own parameter of the same name, which shadows it.
	 */
	protected List<NameValuePair> lNameValuePairs;

	/**
	 * Both timeouts are 60 * 1000 = 60000 ms: one for opening the connection and one for waiting
	 * between data packets.
	 */
	public ShopHttpRequest(Context context) {
		this.context = context;
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 60 * 1000);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, 60 * 1000);

		lClient = new DefaultHttpClient(httpParameters);

		lNameValuePairs = new ArrayList<NameValuePair>();
	}

	/**
	 * The uid pair also feeds getPostUid, so this uid goes into the uuToken digest header.
	 */
	public ResultDTO bindAccount(String uid, String token, String taoUserId, String avatarUrl, String nick) {
		List<NameValuePair> listNameValuePair = new ArrayList<NameValuePair>();
		listNameValuePair.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		listNameValuePair.add(new BasicNameValuePair("token", token));
		listNameValuePair.add(new BasicNameValuePair("taoUserId", taoUserId));
		listNameValuePair.add(new BasicNameValuePair("avatarUrl", String.valueOf(avatarUrl)));
		listNameValuePair.add(new BasicNameValuePair("nick", nick));
		return postConnect(GobalConstants.URL.SHOP_BINDACCOUNT, listNameValuePair);
	}

	/**
	 * A price of -1 leaves that bound out of the form; a null or empty mTitle is sent as the
	 * Base64 of an empty string. The reply goes through postConnect2, so its top-level "keywords"
	 * value is copied into the result too.
	 */
	public ResultDTO getCateItemListByHttpWithPrimaryWords(String mTitle, String keywords, String order, int psize, int curPage, int startPrice, int endPrice, boolean isMall){
		List<NameValuePair> listNameValuePair = new ArrayList<NameValuePair>();
		if(TextUtils.isEmpty(mTitle)){
			mTitle = "";
		}
		listNameValuePair.add(new BasicNameValuePair("keywords", keywords));
		listNameValuePair.add(new BasicNameValuePair("order", order));
		listNameValuePair.add(new BasicNameValuePair("url",Base64.encodeToString(mTitle.getBytes(),Base64.NO_WRAP)));
		listNameValuePair.add(new BasicNameValuePair("curPage", String.valueOf(curPage)));
		listNameValuePair.add(new BasicNameValuePair("pagesize", String.valueOf(psize)));
		listNameValuePair.add(new BasicNameValuePair("isMall", String.valueOf(isMall)));
		if(startPrice!=-1) {
			listNameValuePair.add(new BasicNameValuePair("startPrice", String.valueOf(startPrice)));
		}
		if(endPrice!=-1) {
			listNameValuePair.add(new BasicNameValuePair("endPrice", String.valueOf(endPrice)));
		}
		return postConnect2(String.format(SHOP_GET_SEARCH_RESULT_LIST, LightDBHelper.getShopUrlPrefix(context)), listNameValuePair);
	}
	/**
	 * Returns the "uid" query parameter, or "0" when the url is empty or the parameter is missing
	 * or empty; for example "...?uid=42&token=x" gives "42".
	 */
	public String getGetUid(String url){
		String ret;
		if(TextUtils.isEmpty(url)){
			ret ="0";
		}else {
			Uri uriAction = Uri.parse(url);
			ret = uriAction.getQueryParameter("uid");
			if (TextUtils.isEmpty(ret)) {
				ret = "0";
			}
		}
		return  ret;
	}

	/**
	 * Returns null when the status is not 200 or the request itself fails. If Gson parsing
	 * succeeds but reading "result" then throws, the Gson-built object is still returned, without
	 * the raw result string set.
	 */
	private ResultDTO getConnect(String url) {
		ResultDTO result = null;
		this.saveConnectlog(url);
		StringBuilder builder = new StringBuilder();
		try {
			HttpGet httpGet = new HttpGet(url);
			httpGet.addHeader("Accept-Encoding", "gzip");
			User mUser = UserHelper.getUser();
			String bbBirthday = "";
			String bbStatus = "";
			if (mUser != null) {
				bbBirthday = mUser.getBabyBirthday();
				bbStatus = "" + UserHelper.getBBStatus(bbBirthday);
			}
			httpGet.addHeader("bbBirthday", bbBirthday);
			httpGet.addHeader("bbStatus", bbStatus);
			// 服务器根据这个参数，判断用户使用的是那一台设备的客户端
			httpGet.addHeader("device", "android");
			httpGet.addHeader("X-APPID", String.valueOf(1));
			// 设备id
			httpGet.addHeader("deviceId", BaoBaoWDApplication.deviceId);

			// 版本名称
			httpGet.addHeader("ver", BaoBaoWDApplication.versionName);
			// 版本号
			httpGet.addHeader("X-VER", String.valueOf(BaoBaoWDApplication.versionCode));
			// 渠道名称
			httpGet.addHeader("channel", BaoBaoWDApplication.channel);

			// The same millisecond string goes into the clientTime header and into the digest
			// input below, so both carry the same moment.
			String clintTime = "" + Calendar.getInstance().getTimeInMillis();
			httpGet.addHeader("clientTime", clintTime);
			String mUid = getGetUid(url);
			// The digest input is uid, deviceId and clientTime joined with no separator; a url
			// without a uid contributes "0".
			String uuToken = MD5Util.getInfoMD5(BaoBaoWDApplication.context, mUid + BaoBaoWDApplication.deviceId + clintTime);
			httpGet.addHeader("uuToken", "" + uuToken);

			// The url is logged with its token value masked.
			Log.d("http2", "url:" + maskToken(url) + "---start");
			HttpResponse response = lClient.execute(httpGet);
			this.saveStatusCode(response.getStatusLine().getStatusCode(), url);
			Log.d("http2", "url:" + maskToken(url) + "---end:" + response.getStatusLine().toString());
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();
				Header contentEncoding = response.getFirstHeader("Content-Encoding");
				// The request only asks for gzip; the stream is wrapped only when the reply's
				// Content-Encoding header really says gzip.
				if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
					is = new GZIPInputStream(is);
				}
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				String line = null;
				// readLine drops line breaks, so the collected body is all lines joined together.
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				result = GsonHelper.gsonToObj(builder.toString(), ResultDTO.class);
				// The "result" member is read again as raw JSON text through org.json and replaces
				// what Gson set; a body without "result" throws here.
				JSONObject obj = new JSONObject(builder.toString());
				result.setResult(obj.get("result").toString());
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			// Runs on success and failure alike, logging whatever part of the body was read,
			// possibly none.
			this.saveResultlog(builder.toString(), url);
		}
		return result;
	}

	public ResultDTO getHotWordList(long uid, String degradeToken) {
		// uid and token are appended into the query as given; the token is masked only in the
		// logs.
		String url = GobalConstants.URL.DEFAULTPREFIX + "hotWords/list.json?uid=" + uid + "&token=" + degradeToken;
		return getConnect(url);
	}

	public ResultDTO getHttpCheckUrl(String url) {
		// Base64 output can hold '+', '/' and '=', so it is URI-encoded as well; for example "ab"
		// becomes "YWI=" and then "YWI%3D".
		url = String.format(SHOP_GET_SCAN_CHECK, LightDBHelper.getFetchCheckUrlPrefix(context),Uri.encode(Base64.encodeToString(url.getBytes(),Base64.NO_WRAP)));
		return getConnect(url);
	}

	public ResultDTO getHttpWithPrimaryWords(String content){
		List<NameValuePair> listNameValuePair = new ArrayList<NameValuePair>();
		// No uid pair is sent, so the uuToken digest uses "0" for the uid.
		listNameValuePair.add(new BasicNameValuePair("content", Base64.encodeToString(content.getBytes(),Base64.NO_WRAP)));
		return postConnect(LightDBHelper.getPrimaryWithWordsUrlPrefix(context), listNameValuePair);
	}

	/**
	 * Each call makes a new instance with its own HTTP client; nothing is cached.
	 */
	public static ShopHttpRequest getInstance(Context context) {
		return new ShopHttpRequest(context);
	}

	public ResultDTO getMenu(){
		// The request goes to the shop prefix, then "openApi/category/", then "menus".
		return getConnect(String.format(SHOP_HOST, LightDBHelper.getShopUrlPrefix(context))+SHOP_MENU);
	}

	public ResultDTO getMenuChilds(String xid){
		return getConnect(String.format(SHOP_HOST, LightDBHelper.getShopUrlPrefix(context))+String.format(SHOP_DETAIL,xid));
	}

	public ResultDTO getOrders(long uid,String token,int curPage,int pageSize){
		// The query is built by plain concatenation, with pagesize spelled in lower case as the
		// server parameter.
		return getConnect(String.format(SHOP_HOST_ORDER,LightDBHelper.getShopUrlPrefix(context))+"?uid="+uid+"&token="+token+"&curPage="+curPage+"&pagesize="+pageSize);
	}

	public ResultDTO getMoreChilds(String xid,int curPage,int pageSize){
		// The ints curPage and pageSize fill %s placeholders through their string form, for
		// example xid "7", 2, 20 gives "detail?xid=7&curPage=2&pagesize=20".
		return getConnect(String.format(SHOP_HOST, LightDBHelper.getShopUrlPrefix(context))+String.format(SHOP_MOREDETAIL,xid,curPage,pageSize));
	}

	/**
	 * Takes the value of the first pair named exactly "uid"; a null list or no such pair yields
	 * "0".
	 */
	public String getPostUid(List<NameValuePair> nameValuePairs){
		String ret = "0";
		if(nameValuePairs!=null) {
			for (int i = 0; i < nameValuePairs.size(); i++) {
				NameValuePair nameValuePair = nameValuePairs.get(i);
				if(nameValuePair.getName().equals("uid")){
					ret = nameValuePair.getValue();
					break;
				}
			}
		}
		return  ret;
	}

	/**
	 * Sends the same headers as getConnect, but takes the uid for the digest from the form pairs.
	 * It returns a result only when the status is 200 and both parsing steps succeed, and null in
	 * every other case.
	 */
	private ResultDTO postConnect(String url, List<NameValuePair> lNameValuePairs) {
		this.saveConnectlog(url);
		StringBuilder builder = new StringBuilder();
		try {
			HttpPost httppost = new HttpPost(url);
			httppost.addHeader("Accept-Encoding", "gzip");
			// 服务器根据这个参数，判断用户使用的是那一台设备的客户端
			httppost.addHeader("device", "android");
			User mUser = UserHelper.getUser();
			String bbBirthday = "";
			String bbStatus = "";
			if (mUser != null) {
				bbBirthday = mUser.getBabyBirthday();
				bbStatus = "" + UserHelper.getBBStatus(bbBirthday);
			}
			httppost.addHeader("bbBirthday", bbBirthday);
			httppost.addHeader("bbStatus", bbStatus);

			httppost.addHeader("X-APPID", String.valueOf(1));
			// 设备id
			httppost.addHeader("deviceId", BaoBaoWDApplication.deviceId);

			// 版本名称
			httppost.addHeader("ver", BaoBaoWDApplication.versionName);
			// 版本号
			httppost.addHeader("X-VER", String.valueOf(BaoBaoWDApplication.versionCode));
			// 渠道名称
			httppost.addHeader("channel", BaoBaoWDApplication.channel);

			String clintTime = "" + Calendar.getInstance().getTimeInMillis();
			httppost.addHeader("clientTime", clintTime);
			String mUid = getPostUid(lNameValuePairs);
			String uuToken = MD5Util.getInfoMD5(BaoBaoWDApplication.context, (mUid + BaoBaoWDApplication.deviceId + clintTime));
			httppost.addHeader("uuToken", "" + uuToken);

			// Even when reqEntity wins, the form pairs are still used for the uid in the digest.
			if (null != reqEntity) {
				httppost.setEntity(reqEntity);
			} else {
				httppost.setEntity(new UrlEncodedFormEntity(lNameValuePairs, HTTP.UTF_8));
			}
			HttpResponse response = lClient.execute(httppost);
			this.saveStatusCode(response.getStatusLine().getStatusCode(), url);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();
				Header contentEncoding = response.getFirstHeader("Content-Encoding");
				if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
					is = new GZIPInputStream(is);
				}
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				String line = null;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				ResultDTO result = GsonHelper.gsonToObj(builder.toString(), ResultDTO.class);
				JSONObject obj = new JSONObject(builder.toString());
				// A body missing "result" throws here; the exception is caught and the method
				// returns null.
				result.setResult(obj.get("result").toString());
				return result;
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			this.saveResultlog(builder.toString(), url);
		}
		return null;
	}

	/**
	 * Same as postConnect, except it also copies the top-level "keywords" value into
	 * result.keywords. A reply without "keywords" makes the get throw, and the method then returns
	 * null.
	 */
	private ResultDTO postConnect2(String url, List<NameValuePair> lNameValuePairs) {
		this.saveConnectlog(url);
		StringBuilder builder = new StringBuilder();
		try {
			HttpPost httppost = new HttpPost(url);
			httppost.addHeader("Accept-Encoding", "gzip");
			// 服务器根据这个参数，判断用户使用的是那一台设备的客户端
			httppost.addHeader("device", "android");
			User mUser = UserHelper.getUser();
			String bbBirthday = "";
			String bbStatus = "";
			if (mUser != null) {
				bbBirthday = mUser.getBabyBirthday();
				bbStatus = "" + UserHelper.getBBStatus(bbBirthday);
			}
			httppost.addHeader("bbBirthday", bbBirthday);
			httppost.addHeader("bbStatus", bbStatus);

			httppost.addHeader("X-APPID", String.valueOf(1));
			// 设备id
			httppost.addHeader("deviceId", BaoBaoWDApplication.deviceId);

			// 版本名称
			httppost.addHeader("ver", BaoBaoWDApplication.versionName);
			// 版本号
			httppost.addHeader("X-VER", String.valueOf(BaoBaoWDApplication.versionCode));
			// 渠道名称
			httppost.addHeader("channel", BaoBaoWDApplication.channel);

			String clintTime = "" + Calendar.getInstance().getTimeInMillis();
			httppost.addHeader("clientTime", clintTime);
			String mUid = getPostUid(lNameValuePairs);
			String uuToken = MD5Util.getInfoMD5(BaoBaoWDApplication.context, (mUid + BaoBaoWDApplication.deviceId + clintTime));
			httppost.addHeader("uuToken", "" + uuToken);

			if (null != reqEntity) {
				httppost.setEntity(reqEntity);
			} else {
				httppost.setEntity(new UrlEncodedFormEntity(lNameValuePairs, HTTP.UTF_8));
			}
			HttpResponse response = lClient.execute(httppost);
			this.saveStatusCode(response.getStatusLine().getStatusCode(), url);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();
				Header contentEncoding = response.getFirstHeader("Content-Encoding");
				if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
					is = new GZIPInputStream(is);
				}
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				String line = null;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				ResultDTO result = GsonHelper.gsonToObj(builder.toString(), ResultDTO.class);
				JSONObject obj = new JSONObject(builder.toString());
				result.setResult(obj.get("result").toString());
				result.keywords = obj.get("keywords").toString();
				return result;
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		} finally {
			this.saveResultlog(builder.toString(), url);
		}
		return null;
	}

	// Hides the value of a "token" query parameter before the url is logged.
	private static String maskToken(String url) {
		if (url == null) {
			return null;
		}
		// Replaces everything after "token=" up to the next '&' or the end; for example
		// "a?uid=1&token=abc&x=2" becomes "a?uid=1&token=***&x=2".
		return url.replaceAll("token=[^&]*", "token=***");
	}

	public void saveConnectlog(String url) {
		LogFile.SaveLog("saveConnectlog ===" + maskToken(url));
	}

	public void saveResultlog(String result, String url) {
		// Logs the instance field lNameValuePairs, not the pairs passed to postConnect or
		// postConnect2.
		LogFile.SaveLog("saveResultlog = " + maskToken(url) + " lNameValuePairs=" + lNameValuePairs + "result ===" + result);
	}

	public void saveStatusCode(int statusCode, String url) {
		// Called right after execute, before the body is read, so the status is logged even when
		// reading later fails.
		LogFile.SaveLog("saveStatusCode = " + maskToken(url) + " lNameValuePairs=" + lNameValuePairs + "statusCode ===" + statusCode);
	}


	public ResultDTO scanCheckUrl(String url) {
		// Encoded like getHttpCheckUrl, but sent to the scan-check prefix instead of the
		// fetch-check prefix.
		url = String.format(SHOP_SCAN_CHECK, LightDBHelper.getScanCheckUrlPrefix(context),Uri.encode(Base64.encodeToString(url.getBytes(),Base64.NO_WRAP)));
		return getConnect(url);
	}

	public ResultDTO getSecondMenus(long xid) {
		// The numeric xid is appended as a query parameter after the secondMenus path built from
		// the shop prefix.
		String url = String.format(SHOP_GET_SECONDMENUS, LightDBHelper.getShopUrlPrefix(context))+"?xid="+xid;
		return getConnect(url);
	}
}
