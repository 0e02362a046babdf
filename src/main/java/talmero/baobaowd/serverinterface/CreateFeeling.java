/*
 * Request recording the baby's mood for the day: content, picture id, weather text and weather
 * code, plus uid and token, go as post pairs to CREATEFEELING_URL.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

/**
 * 记录宝宝每天的情绪
 * 
 */
public class CreateFeeling extends HttpAppInterface
{
	public CreateFeeling(Context context, long uid, String token, String content, byte picId, String weather, String weatherCode)
	{
		super(context);
		url = CREATEFEELING_URL;
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("content", content));
		// picId is a byte sent as decimal text, so 3 becomes "3".
		lNameValuePairs.add(new BasicNameValuePair("picId", String.valueOf(picId)));
		lNameValuePairs.add(new BasicNameValuePair("weather", weather));
		lNameValuePairs.add(new BasicNameValuePair("weatherCode", weatherCode));
	}

}
