/*
 * Keeps one upload token per namespace in a static map mirrored into a preferences store, and
 * fetches a new one over HTTP when none is cached or it expires within half an hour. init must run
 * before check, get, put or remove, because it sets the map and the preference helper they
 * dereference. check is the entry point: isNeedRequest decides freshness, performRequest calls
 * UploadHttpUtils.token, parseToken builds the TokenInfo, and put stores it in both places. Tokens
 * are persisted as JSON with the keys "token" and "expiration", which createToken and
 * getJSONString read and write symmetrically.
 */
package com.alibaba.sdk.android.media.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.sdk.android.media.a_2;
import com.alibaba.sdk.android.media.b;
import com.alibaba.sdk.android.media.utils.NetworkResponse;
import com.alibaba.sdk.android.media.utils.PreferenceUtils;
import com.alibaba.sdk.android.media.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenManager {
	private static final String TAG = "TokenManager";

	/**
	 * Created only in init, then filled from stored entries there and by put, so it is null until
	 * init has run.
	 */
	private static Map<String, TokenInfo> mTokens;
	
	private static PreferenceUtils mPreferenceUtils;
	
	/**
	 * 半个小时
	 */
	private static final long TIME = 1800000l;

	/**
	 * Once a_2.a() returns a non-blank string this becomes true and later checks skip that call;
	 * nothing shown resets it.
	 */
	private static boolean refershSid = false;
	
	public static boolean check(UploadTaskImpl task) {
		Log.i(TAG, "checkToken  start ");
		boolean ret = false;
		String namespace = task.namespace;
		// The lock is the namespace String object itself, so callers exclude each other only when
		// they pass the same instance, not merely equal text.
		synchronized (namespace) {
			if (isNeedRequest(namespace)) {
				if(!refershSid) {
					String unID = a_2.a();
					if(StringUtils.isBlank(unID)) {
					} else {
						refershSid = true;
					}
				}
				UploadFailReason failReason = performRequest(namespace);
				// On failure the task is told through onUploadFailed and false is returned; a
				// fresh token or a successful fetch both reach the true return below.
				if(failReason != null) {
					task.onUploadFailed(failReason);
					return ret;			
				} 
			}
			

		}
		Log.i(TAG, "checkToken success");
		return true;
	}

	/**
	 * Returns null for blank input or any parse problem, such as a missing key or a non-numeric
	 * expiration, and callers treat null as "no token".
	 */
	private static TokenInfo createToken(String namespace, String jsonString) {
		TokenInfo token = null;
		if(StringUtils.isBlank(jsonString))
			return token;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			token = new TokenInfo(namespace,
					jsonObject.getString("token"),
					jsonObject.getLong("expiration"));
		} catch (Exception e) {
			e.printStackTrace();
		}				
		return token;
	}
	
	/**Get Token
	 * @param namespace
	 * */
	public static TokenInfo get(String namespace) {
		
		TokenInfo token = null;
		if(null==namespace){
			Log.e(TAG, "get   namespace== null");
		}else{		
			// Reads the in-memory cache only: it neither falls back to preferences nor checks
			// expiry, so it may return null or an expired token.
			token =mTokens.get(namespace);
		}

		return token;
	}

	/**
	 * A null token throws inside the try and is caught, so the result is then null rather than an
	 * exception.
	 */
	public static String getJSONString(TokenInfo token) {
		String ret = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token.token);
			jsonObject.put("expiration", token.expire);
			ret = jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return ret;
	}

	@SuppressWarnings("unchecked")
	public static void init(Context context) {
		
		mPreferenceUtils = PreferenceUtils.getInstance(context);
		
		if(mPreferenceUtils == null){
			Log.e(TAG, " mPreferenceUtils == null ");
			return ;
		}
		
		SharedPreferences p = mPreferenceUtils.getPreferences();
		// Every stored entry is treated as namespace → token JSON text.
		Map<String, String> map = (Map<String, String>) p.getAll();
		// The map is rebuilt on each call, so re-running init reloads from preferences alone; put
		// always writes there, so stored tokens survive.
		mTokens= new HashMap<String, TokenInfo>();
		if (map!=null) {

			Set<Entry<String, String>> set = map.entrySet();
			
			for (Entry<String, String> entry : set) {
				String key = entry.getKey();
				TokenInfo token = createToken(key, entry.getValue());
				
				if (token != null) {
					mTokens.put(key, token);
				} else {
					// Entries that fail to parse are deleted from preferences so later loads skip
					// them.
					mPreferenceUtils.remove(key);
				}
			}
		} 
	}

	private static boolean isNeedRequest(String namespace) {
		TokenInfo info = mTokens.get(namespace);
		if(info == null) {
			// On a cache miss the stored value is tried; a missing value makes createToken return
			// null, which forces a request.
			info = createToken(namespace,mPreferenceUtils.getValue(namespace));
			
			if(info != null)
				mTokens.put(namespace, info);
		} 

		// A request is needed when no token exists or it expires within 1800000 ms (30 min):
		// expire = now + 20 min gives true, while now + 40 min gives false.
		return (info == null) || (info.expire  < System.currentTimeMillis()+TIME);
	}

	/**
	 * Unlike createToken, this stores the token through put and catches only JSONException; any
	 * other exception reaches performRequest's catch.
	 */
	private static boolean parseToken(String namespace, String respJsonString) {
		boolean ret = false;
		try {
			JSONObject jsonObject = new JSONObject(respJsonString);
			TokenInfo token = new TokenInfo(namespace,
					jsonObject.getString("token"),
					jsonObject.getLong("expiration"));
			put(token);
			ret = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

    /**
     * Returns null on success. Otherwise it returns a reason built from the response when the
     * status is not OK or the body does not parse, from the exception message when the call
     * throws, or an empty reason when the response is null.
     */
    private static UploadFailReason performRequest(String namespace) {
    	UploadFailReason failReason = null;
        long start = SystemClock.elapsedRealtime();
    	Log.i(TAG, " performRequest start ");

    	boolean ret = false;
    	try {
    		NetworkResponse response = UploadHttpUtils.token(namespace);
    		if(response!=null ) {
        		ret = response.isOk()? parseToken(namespace, response.getStrBody()):false;
        		if(!ret)
        			failReason = new UploadFailReason(response);


    		} 
    	}catch (Exception e) {
    		failReason = new UploadFailReason(e.getMessage());
			e.printStackTrace();
		} finally {
			// Covers a null response, where no branch set a reason; it guarantees failReason is
			// non-null whenever ret is false, which the log line below relies on.
			if(!ret&&failReason==null) {
				failReason = new UploadFailReason();
			}
			if(ret) {
				Log.i(TAG, "performRequest success");
			} else {
				Log.i(TAG, "performRequest fail:"+failReason.toString());
			}
			// Elapsed time comes from elapsedRealtime, so wall-clock changes do not skew it;
			// status is 1 for success and 0 for failure.
			b.a("token", 0L, SystemClock.elapsedRealtime() - start, ret? 1 : 0, failReason);
		}


        return failReason;
    }
	
	/**
	 * Updates memory and preferences together, so init reloads the same token later; a null token
	 * is only logged.
	 */
	public static void put(TokenInfo token) {
		   if(null==token){
			Log.e(TAG, "put   token== null");   
		}else{
			mTokens.put(token.namespace, token);
			mPreferenceUtils.commit(token.namespace, getJSONString(token));
		}
	}

	public static void remove(String namespace) {
		   if(null==namespace){
			Log.e(TAG, "remove   namespace== null");  
		}else{
			mTokens.remove(namespace);
			mPreferenceUtils.remove(namespace);
		}
	}

}
