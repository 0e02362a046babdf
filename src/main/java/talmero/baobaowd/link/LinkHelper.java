/*
 * Round-trips web links through the app's own URI scheme: extractUrl2Link makes each http(s) URL
 * in a TextView a link prefixed with the scheme and "talmero=", and extractUidFromUri reads the
 * text after "talmero=" back out of an incoming Intent.
 */
package talmero.baobaowd.link;

import android.content.Intent;
import android.net.Uri;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * 
 * @TODO 链接处理
 */ 
public class LinkHelper {

	private static final Uri PROFILE_URI = Uri.parse(Defs.MENTIONS_SCHEMA);
	
	/*
	 * 取出uid
	 */
	public static String extractUidFromUri(Intent intent){
		String uid = "";
		try {
			Uri dest = intent.getData();
	        if (dest != null && PROFILE_URI.getScheme().equals(dest.getScheme())) {
	            uid = dest.toString();
	            int i = uid.indexOf(Defs.PARAM_UID + "=");
	            int uidStart = i + (Defs.PARAM_UID + "=").length();
	            if (i != -1) {
	                uid = uid.substring(uidStart);
	            } 
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		return uid;
	}
	
	/**
	 * Rewrites each http(s) URL into this app's scheme, with the original URL appended after
	 * "talmero=".
	 */
	public static void extractUrl2Link(TextView tvcontent){
		try {
			Linkify.addLinks(tvcontent, Pattern.compile("(http|https)+://[^\\s]*"), String.format("%s/?%s=", Defs.MENTIONS_SCHEMA, Defs.PARAM_UID));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
