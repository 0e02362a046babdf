/*
 * Builds a profile-update form for USERSET_URL by filling the inherited lNameValuePairs list. The
 * seven-argument constructor delegates to the six-argument one and then adds city, so leaving city
 * out sends no city field at all.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 修改用户资料
 */
public class UserSet extends HttpAppInterface
{
	/**
	 * 不改城市
	 */
	public UserSet(long uid, String token, byte gender, byte babyGender, String babyBirthday, String nickname)
	{
		super(null);
		url = USERSET_URL;
		// Numeric fields go out as decimal strings; e.g. gender 1 becomes "1".
		lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
		lNameValuePairs.add(new BasicNameValuePair("token", token));
		lNameValuePairs.add(new BasicNameValuePair("gender", String.valueOf(gender)));
		lNameValuePairs.add(new BasicNameValuePair("babyGender", String.valueOf(babyGender)));
		lNameValuePairs.add(new BasicNameValuePair("babyBirthday", babyBirthday));
		lNameValuePairs.add(new BasicNameValuePair("nickname", nickname));
	}

	public UserSet(long uid, String token, byte gender, byte babyGender, String babyBirthday, String nickname, String city)
	{
		// Delegation runs first, so the city pair is appended after the other six.
		this(uid, token, gender, babyGender, babyBirthday, nickname);
		lNameValuePairs.add(new BasicNameValuePair("city", city));
	}
}
