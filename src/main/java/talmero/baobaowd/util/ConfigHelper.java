/*
 * Starts a ConfigFetchThread built from the user, context and handler, and returns right after
 * start() without waiting for it.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.os.Handler;

import talmero.baobaowd.data.User;

public class ConfigHelper {
	/**
	 * 获取系统配置
	 */
	public static void getConfigThread(Context mContext,User mUser,Handler mHandler){
		ConfigFetchThread mConfigFetchThread=new ConfigFetchThread(mUser,mContext,mHandler);
		mConfigFetchThread.start();
		
	}

}
