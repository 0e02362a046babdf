// Stand-in for com.talmero.netsdk.MD5Util (the shop requests' token digest): the MD5 of the text, from java.security.MessageDigest, as 32 lower-case hex digits.
package com.talmero.netsdk;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import android.content.Context;

public class MD5Util {

	public static String getInfoMD5(Context context, String info) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(info.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
