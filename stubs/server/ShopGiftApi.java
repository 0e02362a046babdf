// Stands in for the app's own backend (not in the tree): the prize shop (gifts for gold, delivery
// addresses), rebates with phone/Alipay binding and their exchange for cash or gold, and the app wall.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ShopGiftApi
{
	/** 奖品、收货地址、兑换、返利、绑定和应用墙的数据 */
	public static class Data
	{
		/** 奖品（data.Gift） */
		public final List<JsonObject> gifts = new ArrayList<JsonObject>(Arrays.asList(
				gift(1, "宝宝围兜", 100), gift(2, "儿童水杯", 200), gift(3, "婴儿推车", 5000)));
		/** 收货地址：uid -> 地址（data.ReceiverAddress） */
		public final Map<Long, List<JsonObject>> addresses = new LinkedHashMap<Long, List<JsonObject>>();
		private long nextAddrId = 1;
		/** 兑换的奖品：uid -> 每次兑换（giftIds、addressId、consignee、phone） */
		public final Map<Long, List<Map<String, String>>> exchanges = new LinkedHashMap<Long, List<Map<String, String>>>();
		/** 绑定的手机：uid -> 手机号（验证码发到Store.smsCodes） */
		public final Map<Long, String> phones = new LinkedHashMap<Long, String>();
		/** 绑定的支付宝：uid -> 账号、姓名 */
		public final Map<Long, String[]> pays = new LinkedHashMap<Long, String[]>();
		/** 返利（Account.ycoins）兑换的记录：uid -> 记录（data.YcoinPay），新的在前 */
		private long nextPayId = 1;
		public final Map<Long, List<JsonObject>> applies = new LinkedHashMap<Long, List<JsonObject>>();
		/** 应用墙的应用（data.UserApp），url是相对服务器的安装包路径 */
		public final List<JsonObject> apps = new ArrayList<JsonObject>(Arrays.asList(
				app("com.example.babygame", "宝宝识字", 20), app("com.example.babymusic", "儿歌大全", 10)));
		/** 已领奖励的应用：uid/appId */
		public final List<String> awarded = new ArrayList<String>();
	}

	private ShopGiftApi()
	{
	}

	static JsonObject gift(long giftId, String giftDesc, int price)
	{
		JsonObject gift = new JsonObject();
		gift.addProperty("giftId", giftId);
		gift.addProperty("giftDesc", giftDesc);
		gift.addProperty("imgUrl", "gift/" + giftId + ".png");
		gift.addProperty("price", price);
		return gift;
	}

	static JsonObject app(String appId, String appName, int coin)
	{
		JsonObject app = new JsonObject();
		app.addProperty("appId", appId);
		app.addProperty("appName", appName);
		app.addProperty("desc", appName + "，安装后打开即得金币");
		app.addProperty("coin", coin);
		app.addProperty("size", "1M");
		app.addProperty("constraint", "安装并打开");
		app.addProperty("url", "app/apk/" + appId + ".apk");
		return app;
	}

	static void register(StubServer server)
	{
		final Data shop = server.store.shop;

		// GetGifts: 所有奖品按页
		server.on("gift/list.json", req -> {
			req.user();
			int size = req.getInt("pagesize", 20);
			int from = Math.max(0, (req.getInt("curPage", 1) - 1) * size);
			return shop.gifts.subList(Math.min(from, shop.gifts.size()), Math.min(from + size, shop.gifts.size()));
		});

		// GetHotGifts: 前几个奖品
		server.on("gift/hot.json", req -> {
			req.user();
			return shop.gifts.subList(0, Math.min(3, shop.gifts.size()));
		});

		// GetReceiveAddress: 用户的收货地址
		server.on("address/get.json", req -> list(shop.addresses, req.user().uid));

		// SetReceiveAddress: 有addrId时更新，否则新增；结果是addrId
		server.on("address/set.json", req -> {
			Account account = req.user();
			JsonObject address = server.gson.fromJson(req.need("jsonContent"), JsonObject.class);
			address.addProperty("uid", account.uid);
			List<JsonObject> list = list(shop.addresses, account.uid);
			long addrId = address.has("addrId") ? address.get("addrId").getAsLong() : 0;
			for (int i = 0; i < list.size(); i++)
			{
				if (list.get(i).get("addrId").getAsLong() == addrId)
				{
					list.set(i, address);
					return String.valueOf(addrId);
				}
			}
			addrId = shop.nextAddrId++;
			address.addProperty("addrId", addrId);
			list.add(address);
			return String.valueOf(addrId);
		});

		// ExchangeGift: 用金币兑换奖品，送到用户的一个地址；金币不够时拒绝
		server.on("gift/exchange.json", req -> {
			Account account = req.user();
			long addressId = req.getLong("addressId", 0);
			boolean known = false;
			for (JsonObject address : list(shop.addresses, account.uid))
			{
				known |= address.get("addrId").getAsLong() == addressId;
			}
			if (!known)
			{
				throw new Fail(Fail.BAD_PARAM, "收货地址不存在");
			}
			int price = 0;
			for (String id : req.need("giftIds").split(","))
			{
				JsonObject gift = null;
				for (JsonObject one : shop.gifts)
				{
					if (one.get("giftId").getAsString().equals(id))
					{
						gift = one;
					}
				}
				if (gift == null)
				{
					throw new Fail(Fail.BAD_PARAM, "奖品不存在");
				}
				price += gift.get("price").getAsInt();
			}
			if (price > account.coins)
			{
				throw new Fail("30", "金币不足");
			}
			account.coins -= price;
			Map<String, String> exchange = new LinkedHashMap<String, String>();
			exchange.put("giftIds", req.get("giftIds"));
			exchange.put("addressId", String.valueOf(addressId));
			exchange.put("consignee", req.get("consignee"));
			exchange.put("phone", req.get("phone"));
			if (!shop.exchanges.containsKey(account.uid))
			{
				shop.exchanges.put(account.uid, new ArrayList<Map<String, String>>());
			}
			shop.exchanges.get(account.uid).add(exchange);
			return String.valueOf(account.coins);
		});

		// GetApps: 应用墙，isFinished为已领过奖励；安装包地址按请求的Host给出
		server.on("app/list.json", req -> {
			Account account = req.user();
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject app : shop.apps)
			{
				JsonObject copy = app.deepCopy();
				copy.addProperty("url", "http://" + req.exchange.getRequestHeaders().getFirst("Host") + "/" + app.get("url").getAsString());
				copy.addProperty("isFinished", shop.awarded.contains(account.uid + "/" + app.get("appId").getAsString()) ? 1 : 0);
				list.add(copy);
			}
			return list;
		});

		// 应用的安装包（内容无关紧要）
		server.onPages("app/apk", req -> "apk " + req.exchange.getRequestURI().getPath());

		// AppAward: 安装应用的金币，每个应用只给一次（-1030）；结果是金币数
		server.on("app/award.json", req -> {
			Account account = req.user();
			String appId = req.need("appId");
			for (JsonObject app : shop.apps)
			{
				if (app.get("appId").getAsString().equals(appId))
				{
					if (shop.awarded.contains(account.uid + "/" + appId))
					{
						throw new Fail("-1030", "已领取过奖励");
					}
					shop.awarded.add(account.uid + "/" + appId);
					int coin = app.get("coin").getAsInt();
					MeApi.pay(server.store, account, coin);
					return String.valueOf(coin);
				}
			}
			throw new Fail(Fail.BAD_PARAM, "应用不存在");
		});

		// GetDigs: 第三方积分墙（点乐、麦吉宝等SDK）的开关；这里没有这些SDK，所以为空
		server.on("dig/list.json", req -> {
			req.user();
			return new ArrayList<JsonObject>();
		});

		// BindPhoneSendCode: 验证码发到要绑定的手机
		server.on("user/bindPhoneSendCode.json", req -> {
			req.user();
			sendCode(server.store, req.need("phone"));
			return "";
		});

		// BindPhone: 验证码对时绑定手机
		server.on("user/bindPhone.json", req -> {
			Account account = req.user();
			checkCode(server.store, req.need("phone"), req.get("codeStr"));
			shop.phones.put(account.uid, req.get("phone"));
			return "";
		});

		// BindPaySendCode: 验证码发到已绑定的手机
		server.on("user/bindPaySendCode.json", req -> {
			sendCode(server.store, boundPhone(shop, req.user()));
			return "";
		});

		// BindPay: 验证码对时绑定支付宝
		server.on("user/bindPay.json", req -> {
			Account account = req.user();
			checkCode(server.store, boundPhone(shop, account), req.get("codeStr"));
			shop.pays.put(account.uid, new String[] { req.need("account"), req.need("accountName") });
			return "";
		});

		// ExchangeSendCode: 兑换的验证码发到已绑定的手机
		server.on("gold/exchangeSendCode.json", req -> {
			sendCode(server.store, boundPhone(shop, req.user()));
			return "";
		});

		// ExchangeMoney: 返利按1:1兑换，type -1 提现到支付宝（待审核），-2 兑换金币（立即到账）
		server.on("gold/exchangeMoney.json", req -> {
			Account account = req.user();
			int count = req.getInt("count", 0);
			int type = req.getInt("type", 0);
			if (count <= 0 || type != -1 && type != -2)
			{
				throw new Fail(Fail.BAD_PARAM, "参数错误");
			}
			if (type == -1 && !shop.pays.containsKey(account.uid))
			{
				throw new Fail("31", "未绑定支付宝");
			}
			checkCode(server.store, boundPhone(shop, account), req.get("codeStr"));
			if (count > account.ycoins)
			{
				throw new Fail("30", "返利不足");
			}
			account.ycoins -= count;
			if (type == -2)
			{
				MeApi.pay(server.store, account, count);
			}
			JsonObject pay = new JsonObject();
			pay.addProperty("payId", shop.nextPayId++);
			pay.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			pay.addProperty("payStatus", type == -2 ? 1 : 0);
			pay.addProperty("payType", type);
			pay.addProperty("payAmount", count);
			list(shop.applies, account.uid).add(0, pay);
			return "";
		});

		// GetApplyList: 兑换记录按页，新的在前
		server.on("apply/list.json", req -> {
			List<JsonObject> list = list(shop.applies, req.user().uid);
			int size = req.getInt("pagesize", 20);
			int from = Math.max(0, (req.getInt("curPage", 1) - 1) * size);
			return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
		});
	}

	static <T> List<T> list(Map<Long, List<T>> map, long uid)
	{
		List<T> list = map.get(uid);
		if (list == null)
		{
			list = new ArrayList<T>();
			map.put(uid, list);
		}
		return list;
	}

	/** 已绑定的手机；没有时拒绝 */
	static String boundPhone(Data shop, Account account)
	{
		String phone = shop.phones.get(account.uid);
		if (phone == null)
		{
			throw new Fail("32", "未绑定手机");
		}
		return phone;
	}

	/** 新的6位验证码发到手机（记在Store.smsCodes，如同用户读到的短信） */
	static void sendCode(Store store, String phone)
	{
		store.smsCodes.put(phone, String.format("%06d", new Random().nextInt(1000000)));
	}

	/** 验证码须是发到该手机的，用过即失效 */
	static void checkCode(Store store, String phone, String code)
	{
		if (code == null || !code.equals(store.smsCodes.get(phone)))
		{
			throw new Fail("33", "验证码错误");
		}
		store.smsCodes.remove(phone);
	}
}
