// Stands in for the app's own backend (not in the tree): the Taobao shop catalogue (menus and their
// goods, keyword search with price order and paging, hot words), the scan and link checks, the
// Taobao orders of each user and the Taobao-account binding.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopApi
{
	/** 商城的数据 */
	public static class Data
	{
		/** 菜单（entity.Menu），parentId 0 为顶级菜单 */
		public final List<JsonObject> menus = new ArrayList<JsonObject>();
		/** 菜单的条目（entity.CateItem）：cateId 为所属菜单；xType 3 为商品，tbItemId 为淘宝商品 id，其他如 4 为专题 */
		public final List<JsonObject> goods = new ArrayList<JsonObject>();
		/** 淘宝订单（data.Order）：uid -> 订单，sendStatus 2 为已返利 */
		public final Map<Long, List<JsonObject>> orders = new LinkedHashMap<Long, List<JsonObject>>();
		/** 绑定的淘宝账号：uid -> taoUserId */
		public final Map<Long, String> binds = new LinkedHashMap<Long, String>();

		public Data()
		{
			menus.add(menu(1, "精选", 0));
			menus.add(menu(2, "母婴", 0));
			menus.add(menu(21, "奶粉", 1));
			menus.add(menu(22, "纸尿裤", 1));
			goods.add(item(1, 1001, "婴儿奶瓶", "39.00", "29.00"));
			goods.add(item(1, 1002, "宝宝奶粉罐", "128.00", "99.00"));
			goods.add(item(21, 1003, "婴儿奶粉", "199.00", "179.00"));
			goods.add(item(22, 1004, "纸尿裤", "89.00", "79.00"));
		}
	}

	private ShopApi()
	{
	}

	public static JsonObject menu(long cateId, String name, long parentId)
	{
		JsonObject menu = new JsonObject();
		menu.addProperty("cateId", cateId);
		menu.addProperty("name", name);
		menu.addProperty("pic", "shop/menu" + cateId + ".png");
		menu.addProperty("parentId", parentId);
		return menu;
	}

	/** 一件商品（xType 3 为商品列表里的商品）：price 原价，umpPrice 优惠价 */
	public static JsonObject item(long cateId, long tbItemId, String title, String price, String umpPrice)
	{
		JsonObject item = new JsonObject();
		item.addProperty("cateId", cateId);
		item.addProperty("name", title);
		item.addProperty("title", title);
		item.addProperty("tbItemId", String.valueOf(tbItemId));
		item.addProperty("taobaoPid", "mm_1_2_3");
		item.addProperty("price", price);
		item.addProperty("umpPrice", umpPrice);
		item.addProperty("pic", "shop/item" + tbItemId + ".png");
		item.addProperty("xType", 3);
		item.addProperty("isTk", 1);
		item.addProperty("itemType", 1);
		item.addProperty("clickType", 1);
		return item;
	}

	static void register(StubServer server)
	{
		Data data = server.store.shopGoods;
		// 商城前缀默认是服务器前缀，取到配置后是 "shop/"
		for (String prefix : new String[] { "", "shop/" })
		{
			server.on(prefix + "openApi/category/menus", req -> children(data, 0));
			server.on(prefix + "openApi/category/secondMenus", req -> children(data, req.getLong("xid", 0)));
			server.on(prefix + "openApi/category/detail", req -> {
				long xid = req.getLong("xid", 0);
				List<JsonObject> list = new ArrayList<JsonObject>();
				for (JsonObject item : data.goods)
				{
					if (item.get("cateId").getAsLong() == xid)
					{
						list.add(item);
					}
				}
				return page(list, req.getInt("curPage", 1), req.getInt("pagesize", 20));
			});
			server.onRaw(prefix + "item/search.json", req -> search(server, data, req));
			server.on(prefix + "openApi/order/my", req -> page(orders(data, req.user().uid, false, 0),
					req.getInt("curPage", 1), req.getInt("pagesize", 20)));
		}
		server.on("gift/orders.json", req -> page(orders(data, req.user().uid, true, req.getInt("type", 2)),
				req.getInt("curPage", 1), req.getInt("pagesize", 20)));
		server.on("hotWords/list.json", req -> {
			JsonArray words = new JsonArray();
			for (JsonObject item : goods(data))
			{
				JsonObject word = new JsonObject();
				word.addProperty("word", item.get("title").getAsString());
				words.add(word);
			}
			return words;
		});
		// 淘宝链接反查：是商品链接就给出本站的商品页，否则原样返回
		server.on("shop/fetchCheck.json", req -> {
			String url = decode(req.need("url"));
			JsonObject item = goodsOf(data, url);
			return item == null ? url : req.base() + "shop/item.htm?id=" + item.get("tbItemId").getAsString();
		});
		server.onPages("shop/item.htm", req -> "<html></html>");
		server.on("shop/scanCheck.json", req -> {
			JsonObject item = goodsOf(data, decode(req.need("url")));
			if (item == null)
			{
				throw new Fail(Fail.BAD_PARAM, "没有找到对应的淘宝商品");
			}
			return item;
		});
		// 关键词：链接给出链接和商品名，其他文字就是关键词本身
		server.on("shop/primaryWords.json", req -> {
			String content = decode(req.need("content"));
			JsonObject item = goodsOf(data, content);
			JsonObject words = new JsonObject();
			words.addProperty("key", item == null ? "" : content);
			words.addProperty("value", item == null ? content : item.get("title").getAsString());
			return words;
		});
		server.on("shop/bindAccount.json", req -> {
			long uid = req.user().uid;
			data.binds.put(uid, req.get("taoUserId"));
			return String.valueOf(uid);
		});
	}

	private static List<JsonObject> children(Data data, long parentId)
	{
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject menu : data.menus)
		{
			if (menu.get("parentId").getAsLong() == parentId)
			{
				list.add(menu);
			}
		}
		return list;
	}

	/** 未返利的订单，或 sendStatus 为 type 的已返利订单 */
	private static List<JsonObject> orders(Data data, long uid, boolean rebated, int type)
	{
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject order : data.orders.getOrDefault(uid, new ArrayList<JsonObject>()))
		{
			int sendStatus = order.get("sendStatus").getAsInt();
			if (rebated ? sendStatus == type : sendStatus != 2)
			{
				list.add(order);
			}
		}
		return list;
	}

	/** curPage 从 1 开始 */
	private static List<JsonObject> page(List<JsonObject> list, int curPage, int pageSize)
	{
		int from = Math.max(0, (Math.max(curPage, 1) - 1) * pageSize);
		return new ArrayList<JsonObject>(list.subList(Math.min(from, list.size()), Math.min(from + pageSize, list.size())));
	}

	/** 关键词搜索：order 1 价格从低到高，2 从高到低，其他按上架顺序；回复另带 keywords */
	private static JsonObject search(StubServer server, Data data, Req req)
	{
		String keywords = req.get("keywords") == null ? "" : req.get("keywords");
		int startPrice = req.getInt("startPrice", -1);
		int endPrice = req.getInt("endPrice", -1);
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject item : goods(data))
		{
			double price = item.get("price").getAsDouble();
			if (matches(item.get("title").getAsString(), keywords)
					&& (startPrice == -1 || price >= startPrice) && (endPrice == -1 || price <= endPrice))
			{
				list.add(item);
			}
		}
		Comparator<JsonObject> byPrice = Comparator.comparingDouble(item -> item.get("price").getAsDouble());
		if ("1".equals(req.get("order")))
		{
			list.sort(byPrice);
		}
		else if ("2".equals(req.get("order")))
		{
			list.sort(byPrice.reversed());
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("code", "0");
		reply.addProperty("result", server.gson.toJson(page(list, req.getInt("curPage", 1), req.getInt("pagesize", 30))));
		reply.addProperty("errorMsg", "");
		reply.addProperty("keywords", keywords);
		return reply;
	}

	/** 商品条目（xType 3）：菜单里的专题等其他条目不算 */
	private static List<JsonObject> goods(Data data)
	{
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject item : data.goods)
		{
			if (item.has("xType") && item.get("xType").getAsInt() == 3)
			{
				list.add(item);
			}
		}
		return list;
	}

	/** 标题含关键词 */
	private static boolean matches(String title, String keywords)
	{
		return title.contains(keywords.trim());
	}

	/** 链接里 id= 后的淘宝商品 */
	private static JsonObject goodsOf(Data data, String url)
	{
		Matcher m = Pattern.compile("[?&]id=(\\d+)").matcher(url);
		if (m.find())
		{
			for (JsonObject item : goods(data))
			{
				if (item.get("tbItemId").getAsString().equals(m.group(1)))
				{
					return item;
				}
			}
		}
		return null;
	}

	private static String decode(String base64)
	{
		return new String(Base64.getDecoder().decode(base64.replace(' ', '+')), StandardCharsets.UTF_8);
	}
}
