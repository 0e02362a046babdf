// Stands in for the app's own backend (not in the tree): the account handlers (login by phone or
// e-mail and password, SMS code registration and password change, password mail, QQ and Sina
// Weibo login, avatar upload).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;

final class AccountApi
{
	/** 邮箱不存在 */
	static final String NO_MAIL = "-1011";
	/** 账号或密码错误 */
	static final String WRONG_ACCOUNT = "-1012";
	/** 验证码错误 */
	static final String WRONG_CODE = "-1031";

	private static final Random random = new Random();

	private AccountApi()
	{
	}

	static void register(StubServer server)
	{
		final Store store = server.store;

		// BBLogin: account is a phone number or an e-mail address
		server.on("user/login.json", req -> {
			String name = req.need("account");
			Account account = find(store, name);
			if (account == null)
			{
				throw new Fail(name.contains("@") ? NO_MAIL : WRONG_ACCOUNT, "账号不存在");
			}
			if (!req.need("password").equals(account.password))
			{
				throw new Fail(WRONG_ACCOUNT, "账号或密码错误");
			}
			return account;
		});

		// GetPhotoAutoSMS: a new 6-digit code "sent" to the phone
		server.on("user/phoneSms.json", req -> {
			String phone = req.need("phoneNumber");
			store.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
			return "";
		});

		// PhotoRegiste: a new account of the phone; a registered phone gets its account again.
		// regTime is left out for a new account, so the app asks for the profile.
		server.on("user/phoneRegiste.json", req -> {
			String phone = checkCode(store, req);
			Account account = find(store, phone);
			if (account != null)
			{
				throw new Fail(WRONG_ACCOUNT, "手机号已注册");
			}
			account = store.newAccount();
			account.phone = phone;
			account.password = req.need("password");
			account.deviceId = req.get("deviceId");
			account.medalIdList.add(1);
			return fresh(server, account);
		});

		// PhotoChangePw: a new password for the phone's account, which is then logged in
		server.on("user/phoneChangePw.json", req -> {
			String phone = checkCode(store, req);
			Account account = find(store, phone);
			if (account == null)
			{
				throw new Fail(WRONG_ACCOUNT, "手机号未注册");
			}
			account.password = req.need("password");
			return account;
		});

		// SendMail: a new password, mailed to the account's address
		server.on("user/sendMail.json", req -> {
			String email = req.need("email");
			Account account = find(store, email);
			if (account == null || !email.equals(account.email))
			{
				throw new Fail(NO_MAIL, "邮箱不存在");
			}
			account.password = String.format("%06d", random.nextInt(1000000));
			store.mails.put(email, "您的宝宝问答新密码：" + account.password);
			return "";
		});

		// QQLogin: openId and the QQ user info (nickname, gender, figureurl_qq_2)
		server.on("user/qqLogin.json", req -> {
			String openId = req.need("openId");
			for (Account account : store.accounts.values())
			{
				if (openId.equals(account.qqOpenId))
				{
					return account;
				}
			}
			JsonObject info = JsonParser.parseString(req.need("jsonContent")).getAsJsonObject();
			Account account = store.newAccount();
			account.qqOpenId = openId;
			account.nickname = text(info, "nickname");
			account.gender = (byte) ("男".equals(text(info, "gender")) ? 1 : 2);
			account.profileImage = text(info, "figureurl_qq_2");
			account.deviceId = req.get("deviceId");
			return fresh(server, account);
		});

		// SinaWeiboLogin: the Weibo user info (idstr, screen_name, gender m/f, avatar_large)
		server.on("user/sinaLogin.json", req -> {
			JsonObject info = JsonParser.parseString(req.need("jsonContent")).getAsJsonObject();
			String weiboUid = text(info, "idstr");
			if (weiboUid == null)
			{
				throw new Fail(Fail.BAD_PARAM, "缺少微博用户");
			}
			for (Account account : store.accounts.values())
			{
				if (weiboUid.equals(account.weiboUid))
				{
					return account;
				}
			}
			Account account = store.newAccount();
			account.weiboUid = weiboUid;
			account.nickname = text(info, "screen_name");
			account.gender = (byte) ("m".equals(text(info, "gender")) ? 1 : 2);
			account.profileImage = text(info, "avatar_large");
			account.deviceId = req.get("deviceId");
			return fresh(server, account);
		});

		// UserAvatarSet: the multipart "file" is kept; the result is the avatar's address
		server.on("user/avatar.json", req -> {
			Account account = req.user();
			store.avatars.put(account.uid, filePart(req));
			account.profileImage = req.base() + "avatar/" + account.uid + ".jpg";
			return account.profileImage;
		});
	}

	/** The account whose phone or e-mail is name. */
	private static Account find(Store store, String name)
	{
		for (Account account : store.accounts.values())
		{
			if (name.equals(account.phone) || name.equals(account.email))
			{
				return account;
			}
		}
		return null;
	}

	/** The phone number, once its code matches the one sent (which is then used up). */
	private static String checkCode(Store store, Req req)
	{
		String phone = req.need("phoneNumber");
		String code = store.smsCodes.get(phone);
		if (code == null || !code.equals(req.get("code")))
		{
			throw new Fail(WRONG_CODE, "验证码错误");
		}
		store.smsCodes.remove(phone);
		return phone;
	}

	/** A new account as the app reads it: without regTime, so it asks for the profile. */
	private static JsonObject fresh(StubServer server, Account account)
	{
		JsonObject user = server.gson.toJsonTree(account).getAsJsonObject();
		user.remove("regTime");
		return user;
	}

	private static String text(JsonObject json, String name)
	{
		return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
	}

	/** The content of the first part of a multipart body. */
	static byte[] filePart(Req req)
	{
		String type = req.exchange.getRequestHeaders().getFirst("Content-Type");
		String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0];
		byte[] end = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] body = req.body;
		int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
		return Arrays.copyOfRange(body, start, indexOf(body, end, start));
	}

	private static int indexOf(byte[] data, byte[] part, int from)
	{
		for (int i = from; i <= data.length - part.length; i++)
		{
			if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part))
			{
				return i;
			}
		}
		throw new Fail(Fail.BAD_PARAM, "缺少文件");
	}
}
