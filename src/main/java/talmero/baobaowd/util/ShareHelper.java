/*
 * Rate limits for sharing and version checks, kept as values in LightDBHelper: sharing is allowed
 * once per seven day window that starts at the first share, and a version check is refused when
 * the stored check date equals today's date.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.text.TextUtils;

import talmero.baobaowd.db.LightDBHelper;

import java.util.Date;

public class ShareHelper {
	
	/**
	 * Example: first call stores now and count 1, returns true; a call 3 days later sees count 1
	 * and returns false; a call 8 days later starts a new window and returns true.
	 */
	public static boolean isAllowShare(Context context)
	{
		try {
			long currTime = new Date().getTime();
			String shareTime = LightDBHelper.getShareTime(context);
			int shareCount = LightDBHelper.getShareCount(context);
			if(shareTime == null || shareTime.equals(""))
			{
				LightDBHelper.setShareTime(String.valueOf(currTime), context);
				LightDBHelper.setShareCount(context, 1);
				return true;
			}else {
				long lastShareTime = Long.parseLong(shareTime);
				// abs makes a stored time in the future, such as after a clock change, count as
				// inside the window; 604,800,000 ms fits in an int, so the product does not
				// overflow.
				long abs = Math.abs(currTime - lastShareTime);
				//如果当前时间和分享时间相差7天
				if(abs < 7 * 24 * 60 * 60 * 1000)
				{
					if(shareCount <= 0)
					{
						LightDBHelper.setShareCount(context, shareCount + 1);
						return true;
					}
					return false;
				}
				LightDBHelper.setShareTime(String.valueOf(currTime), context);
				LightDBHelper.setShareCount(context, 1);
				return true;
			}	
		} catch (Exception e) {
			// Clearing the stored time makes the next call start a fresh window, and this call
			// still returns true below.
			LightDBHelper.setShareTime("", context);
		}
		return true;
	}
	
	/**
	 * Dates compare as yyyy-MM-dd text; this method only reads the stored date, and on an
	 * exception it clears the share time and returns false.
	 */
	public static boolean isAllowCheckVersion(Context context)
	{
		try {
			String lastCheckDate = LightDBHelper.getCheckVersionTime(context);
			String currDate = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
			if(TextUtils.isEmpty(lastCheckDate))
			{
				return true;
			}else {
				if(lastCheckDate.equals(currDate))
				{
					return false;
				}
			}
		} catch (Exception e) {
			LightDBHelper.setShareTime("", context);
			return false;
		}
		return true;
	}
}
