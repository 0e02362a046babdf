// Stands in for the app's own backend (not in the tree): the data the server stand-in holds in memory.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the server knows, in memory. Handlers run one at a time (see StubServer), so plain
 * collections do.
 */
public class Store
{
	public final Map<Long, Account> accounts = new LinkedHashMap<Long, Account>();

	private long nextUid = 10001;

	/** 编辑：首页推荐的帖子和儿歌专辑的作者 */
	public final Account editor;

	/** 发出的短信验证码：手机号 -> 验证码（如同用户读到的短信） */
	public final Map<String, String> smsCodes = new LinkedHashMap<String, String>();

	/** 发出的邮件：收件地址 -> 内容 */
	public final Map<String, String> mails = new LinkedHashMap<String, String>();

	/** 上传的头像：uid -> 图片 */
	public final Map<Long, byte[]> avatars = new LinkedHashMap<Long, byte[]>();

	/** 勋章（所有用户相同），用户拥有的记在Account.medalIdList */
	public final List<Medal> medals = new ArrayList<Medal>(Arrays.asList(
			new Medal(1, "新手上路", "第一次登录", "medal/1_0.png", "medal/1_1.png"),
			new Medal(2, "热心妈妈", "回答10个问题", "medal/2_0.png", "medal/2_1.png"),
			new Medal(3, "最佳答案", "回答被采纳10次", "medal/3_0.png", "medal/3_1.png")));

	/** 问答 */
	public final QuestionApi.Data qa = new QuestionApi.Data();

	/** 个人中心：签到、金币收入、邀请 */
	public final MeApi.Data me = new MeApi.Data();

	/** 贴士分组和它们的关键词 */
	final List<PicksApi.TipsGroup> tips = new ArrayList<PicksApi.TipsGroup>();

	/** 文章和文章收藏 */
	public final ArticleApi.Data articles = new ArticleApi.Data(tips);

	/** 板块、帖子、回复、收藏的帖子和专题 */
	public final TopicApi.Data topics = new TopicApi.Data();
	public final MediaApi.Data media = new MediaApi.Data();
	/** 收到的崩溃报告 */
	public final List<String> crashReports = new ArrayList<String>();

	/** 热门搜索词 */
	public final List<String> searchWords = new ArrayList<String>(Arrays.asList("发烧", "辅食", "湿疹", "早教"));

	/** 最新版本：privateVer大于客户端versionCode时提示更新 */
	public int privateVer = 1;
	public int lastPrivateVer = 1;
	public String versionNote = "";

	/** 城市 -> 今天起的天气（天气、温度、图标，今天的还有穿衣指数和建议），百度天气格式的数据来源 */
	public final Map<String, String[][]> weather = new LinkedHashMap<String, String[][]>();

	/** 心情日记、首页推荐等的序号（新的更大） */
	public long nextSeqId = 1;
	public final List<HomeApi.Feeling> feelings = new ArrayList<HomeApi.Feeling>();
	/** 关注：uid -> 其关注的人的uid */
	public final Map<Long, java.util.Set<Long>> follows = new LinkedHashMap<Long, java.util.Set<Long>>();
	/** 消息中心和私信 */
	public final MessageApi.Data messages = new MessageApi.Data();
	/** 屏蔽、举报、关注序号、个人中心背景 */
	public final PeopleApi.Data people = new PeopleApi.Data();
	/** 焦点图（data.ViewPicture）和首页推荐（data.Portal） */
	public final List<Map<String, Object>> viewPictures = new ArrayList<Map<String, Object>>();
	public final List<com.google.gson.JsonObject> portals = new ArrayList<com.google.gson.JsonObject>();
	/** 奖品、收货地址、返利和绑定、应用墙 */
	public final ShopGiftApi.Data shop = new ShopGiftApi.Data();
	/** 淘宝商城的商品、订单和绑定 */
	public final ShopApi.Data shopGoods = new ShopApi.Data();

	public Store()
	{
		editor = newAccount();
		editor.nickname = "宝宝问答编辑";
		// The weather is fixed: each city always gets the same four days whatever the date, unlike
		// a live forecast service.
		String[][] mild = { { "晴", "28 ~ 18℃", "qing", "舒适", "建议穿薄外套或牛仔裤等服装。" }, { "多云", "26 ~ 17℃", "duoyun" },
				{ "小雨", "22 ~ 15℃", "xiaoyu" }, { "晴", "27 ~ 16℃", "qing" } };
		String[][] cold = { { "晴", "6 ~ -4℃", "qing", "冷", "建议着棉衣加羊毛衫等冬季服装。" }, { "多云", "4 ~ -5℃", "duoyun" },
				{ "小雪", "1 ~ -6℃", "xiaoxue" }, { "晴", "5 ~ -3℃", "qing" } };
		String[][] hot = { { "多云", "33 ~ 26℃", "duoyun", "炎热", "建议着短衫、短裙等清凉夏季服装。" }, { "阵雨", "31 ~ 25℃", "zhenyu" },
				{ "晴", "34 ~ 27℃", "qing" }, { "多云", "32 ~ 26℃", "duoyun" } };
		for (String city : new String[] { "上海", "杭州", "南京", "成都", "武汉" })
		{
			weather.put(city, mild);
		}
		weather.put("北京", cold);
		weather.put("广州", hot);
		weather.put("深圳", hot);
	}

	/** A new account with its own uid and token. */
	public Account newAccount()
	{
		Account account = new Account();
		account.uid = nextUid++;
		account.token = UUID.randomUUID().toString().replace("-", "");
		account.regTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		accounts.put(account.uid, account);
		return account;
	}

	/** The guest account of this device, made on first use. */
	public Account guest(String deviceId)
	{
		for (Account account : accounts.values())
		{
			if (account.guest && deviceId.equals(account.deviceId))
			{
				return account;
			}
		}
		Account account = newAccount();
		account.guest = true;
		account.deviceId = deviceId;
		account.nickname = "宝宝" + account.uid;
		account.medalIdList.add(1);
		return account;
	}

	/** One medal as data.Medal reads it; uid is the owner's uid, or 0 when not owned. */
	public static class Medal
	{
		public Integer medalId;
		public String title;
		public String medalDesc;
		public String androidPic_0;
		public String androidPic_1;
		public Long uid;

		Medal(Integer medalId, String title, String medalDesc, String androidPic_0, String androidPic_1)
		{
			this.medalId = medalId;
			this.title = title;
			this.medalDesc = medalDesc;
			this.androidPic_0 = androidPic_0;
			this.androidPic_1 = androidPic_1;
		}
	}
}
