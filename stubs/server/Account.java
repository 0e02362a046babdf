// Stands in for the app's own backend (not in the tree): a user account held by the server stand-in.
package server;

import java.util.ArrayList;
import java.util.List;

/**
 * One account; serialised as it is, its fields are the JSON of data.User.
 */
public class Account
{
	public Long uid;
	public String token;
	public String nickname;
	public byte gender;
	public byte babyGender;
	public String babyBirthday;
	public String city;
	public String profileImage;
	public String bgImageUrl;
	public int coins;
	/** 返利（可提现或兑换金币） */
	public int ycoins;
	public int level = 1;
	public Byte isCounsellor = 0;
	public String regTime;
	public String deviceId;
	public List<Integer> medalIdList = new ArrayList<Integer>();

	/** 不随用户信息返回 */
	public transient boolean guest;
	public transient String phone;
	public transient String password;
	public transient String email;
	/** QQ的openid、新浪微博的uid（第三方登录） */
	public transient String qqOpenId;
	public transient String weiboUid;
}
