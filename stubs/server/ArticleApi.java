// Stands in for the app's own backend (not in the tree): day articles by stage, knowledge tips,
// favourite articles and the in-app web pages (tools, treaty, medal help, coin rules).
package server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ArticleApi
{
	/** 一页的条数 */
	private static final int PAGE = 20;

	/** 一篇文章，字段即data.Article的JSON */
	static class Article implements Cloneable
	{
		Long seqId;
		String articleId;
		String url;
		String title;
		String content;
		String summaryTxt;
		String updateTime;
		String picUrl = "";
		Integer count = 0;
		Integer dayCount;
		Integer dayType;
		String dayDesc;
		String groupLabel;
		Integer groupId;
		Byte isFav = 0;
		Integer viewcount = 0;
		/** 标签：文章所属阶段的贴士分组的关键词 */
		List<PicksApi.TipsKey> articleKeyList;
		/** 属性（标题title、说明note），没有的不带 */
		List<Map<String, String>> articlePropertyList;

		Article copy()
		{
			try
			{
				return (Article) clone();
			}
			catch (CloneNotSupportedException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}

	/** 一条收藏 */
	public static class Fav
	{
		long seqId;
		long uid;
		String articleId;
		String time;
	}

	/** 文章和收藏 */
	public static class Data
	{
		/** articleId -> 文章，先有的在前 */
		final Map<String, Article> articles = new LinkedHashMap<String, Article>();
		/** 收藏，先收藏的在前 */
		public final List<Fav> favs = new ArrayList<Fav>();
		/** articleId -> 文章的属性（标题title、说明note） */
		public final Map<String, List<Map<String, String>>> properties = new LinkedHashMap<String, List<Map<String, String>>>();
		long nextSeqId = 1;
		/** 贴士分组（PicksApi填入） */
		private final List<PicksApi.TipsGroup> tips;

		Data(List<PicksApi.TipsGroup> tips)
		{
			this.tips = tips;
			// 知识锦囊里先有的几篇：备孕、怀孕、育儿各阶段
			int[][] seeds = { { 1, 101 }, { 1, 301 }, { 2, 1 }, { 2, 84 }, { 2, 196 }, { 2, 280 }, { 3, 1 }, { 3, 30 }, { 3, 100 } };
			for (int[] seed : seeds)
			{
				day(seed[0], seed[1]);
			}
		}

		/** 某阶段某天的文章（dayType 1备孕：百位是周期阶段；2怀孕第几天；3出生后第几天），没有就写一篇 */
		Article day(int dayType, int dayCount)
		{
			String articleId = "day" + dayType + "_" + dayCount;
			Article article = articles.get(articleId);
			if (article == null)
			{
				article = new Article();
				article.seqId = nextSeqId++;
				article.articleId = articleId;
				article.dayType = dayType;
				article.dayCount = dayCount;
				article.groupId = dayType;
				article.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				if (dayType == 1)
				{
					String[] phases = { "", "月经期", "安全期", "排卵期", "安全期" };
					int phase = dayCount / 100;
					article.groupLabel = "备孕";
					article.dayDesc = (phase < phases.length ? phases[phase] : "") + "第" + dayCount % 100 + "天";
					article.title = "备孕" + article.dayDesc + "要注意什么";
				}
				else if (dayType == 2)
				{
					article.groupLabel = "怀孕";
					// 同ArticleActivity的日期标签（DateHelper.getRolePerinatalTime）：第dayCount天满一周后为"孕W周D天"
					// （整周不写天），第280天是预产期当天，为"宝宝出生"
					int week = dayCount / 7;
					int day = dayCount % 7;
					article.dayDesc = dayCount >= 280 ? "宝宝出生" : dayCount <= 7 ? "孕" + Math.max(dayCount, 1) + "天"
							: "孕" + week + "周" + (day != 0 ? day + "天" : "");
					article.title = "怀孕第" + dayCount + "天，宝宝的变化";
				}
				else
				{
					article.groupLabel = "育儿";
					// 用户看到的按他宝宝的生日数（forUser）；存着的是今天看它的宝宝的
					article.dayDesc = bornDesc(LocalDate.now().minusDays(dayCount).toString(), dayCount);
					article.title = "宝宝出生第" + dayCount + "天的护理";
				}
				article.summaryTxt = article.dayDesc + "：" + article.title;
				article.content = "<h3>" + article.title + "</h3><p>" + article.summaryTxt + "</p>";
				articles.put(articleId, article);
			}
			return article;
		}

		Article article(String articleId)
		{
			Article article = articles.get(articleId);
			if (article == null)
			{
				throw new Fail(Fail.BAD_PARAM, "文章不存在");
			}
			return article;
		}

		Fav fav(long uid, String articleId)
		{
			for (Fav fav : favs)
			{
				if (fav.uid == uid && fav.articleId.equals(articleId))
				{
					return fav;
				}
			}
			return null;
		}

		/** 给这个用户看的文章：带他的收藏标记，出生后的按他宝宝的生日数日期标签 */
		Article forUser(Article article, Account account)
		{
			Article copy = article.copy();
			copy.isFav = (byte) (fav(account.uid, article.articleId) != null ? 1 : 0);
			copy.articlePropertyList = properties.get(article.articleId);
			if (article.dayType != null && article.dayType == 3 && account.babyBirthday != null && account.babyBirthday.length() > 0)
			{
				copy.dayDesc = bornDesc(account.babyBirthday, article.dayCount);
			}
			copy.articleKeyList = new ArrayList<PicksApi.TipsKey>();
			for (PicksApi.TipsGroup group : tips)
			{
				if (group.name.equals(article.groupLabel))
				{
					copy.articleKeyList.addAll(group.tipsKeyBaseDTOList);
				}
			}
			return copy;
		}
	}

	private ArticleApi()
	{
	}

	/**
	 * 生日babyBirthday后第dayCount天的标签，同DateHelper.getRolePerinatalTime：年、月、天之差（天不够时借前一个月的
	 * 天数，像笔算减法），第一个月是"宝宝(天+1)天"（最多31天），以后是"宝宝M个月D天"、"宝宝Y岁零D天"等，为零的部分不写
	 */
	static String bornDesc(String babyBirthday, int dayCount)
	{
		LocalDate birth = LocalDate.parse(babyBirthday);
		LocalDate day = birth.plusDays(dayCount);
		int years = day.getYear() - birth.getYear();
		int months = day.getMonthValue() - birth.getMonthValue();
		int days = day.getDayOfMonth() - birth.getDayOfMonth();
		if (days < 0)
		{
			days = day.getDayOfMonth() + Math.max(0, day.minusMonths(1).lengthOfMonth() - birth.getDayOfMonth());
			months--;
		}
		if (months < 0)
		{
			months += 12;
			years--;
		}
		if (years == 0 && months == 0)
		{
			return "宝宝" + Math.min(days + 1, 31) + "天";
		}
		return "宝宝" + (years > 0 ? years + "岁" : "") + (months > 0 ? months + "个月" : days > 0 ? "零" : "")
				+ (days > 0 ? days + "天" : "");
	}

	static void register(StubServer server)
	{
		final Data data = server.store.articles;

		// GetDayArticle: 某阶段某天的文章
		server.on("article/day.json", req -> {
			Account account = req.user();
			return data.forUser(data.day(req.getInt("dayType", 0), req.getInt("dayCount", 0)), account);
		});

		// GetTodayArticle: 按用户的预产期/宝宝生日算出今天的文章
		server.on("article/today.json", req -> {
			Account account = req.user();
			if (account.babyBirthday == null || account.babyBirthday.length() == 0)
			{
				throw new Fail(Fail.BAD_PARAM, "没有今天的文章");
			}
			Date birthday = new SimpleDateFormat("yyyy-MM-dd").parse(account.babyBirthday);
			Date today = new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			int days = (int) Math.round((birthday.getTime() - today.getTime()) / 86400000.0);
			Article article = days >= 0 ? data.day(2, 280 - days) : data.day(3, -days);
			return data.forUser(article, account);
		});

		// 知识锦囊列表（NetHandle "getAllArticleNewByField"）：seqId为0取最新一页，否则取seqId之前的
		server.on("article/getAllArticleNewByField.json", req -> {
			Account account = req.user();
			long seqId = req.getLong("seqId", 0);
			List<Article> page = new ArrayList<Article>();
			List<Article> all = new ArrayList<Article>(data.articles.values());
			for (int i = all.size() - 1; i >= 0 && page.size() < PAGE; i--)
			{
				if (seqId == 0 || all.get(i).seqId < seqId)
				{
					page.add(data.forUser(all.get(i), account));
				}
			}
			return page;
		});

		// 文章详情（NetHandle "getArticleDetailNew"）：阅读数加一
		server.on("article/getArticleDetailNew.json", req -> {
			Account account = req.user();
			Article article = data.article(req.need("articleId"));
			article.count++;
			article.viewcount++;
			return data.forUser(article, account);
		});

		// FavArticle: 收藏文章
		server.on("article/fav.json", req -> {
			Account account = req.user();
			Article article = data.article(req.need("articleId"));
			if (data.fav(account.uid, article.articleId) == null)
			{
				Fav fav = new Fav();
				fav.seqId = data.nextSeqId++;
				fav.uid = account.uid;
				fav.articleId = article.articleId;
				fav.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				data.favs.add(fav);
			}
			return "";
		});

		// CancelFavArticle: 取消收藏
		server.on("article/cancelFav.json", req -> {
			Account account = req.user();
			data.favs.remove(data.fav(account.uid, req.need("articleId")));
			return "";
		});

		// GetFavArticles: queryUid收藏的文章，后收藏的在前；seqId是收藏的顺序号，minSeqId大于0时取它之前的
		server.on("article/favs.json", req -> {
			Account account = req.user();
			Account owner = req.account(req.getLong("queryUid", 0));
			long minSeqId = req.getLong("minSeqId", 0);
			List<Article> page = new ArrayList<Article>();
			for (int i = data.favs.size() - 1; i >= 0 && page.size() < PAGE; i--)
			{
				Fav fav = data.favs.get(i);
				if (fav.uid == owner.uid && (minSeqId == 0 || fav.seqId < minSeqId))
				{
					Article article = data.forUser(data.article(fav.articleId), account);
					article.seqId = fav.seqId;
					page.add(article);
				}
			}
			return page;
		});

		// 应用内网页（GobalConstants.URL.HTMLBASE下）：工具、用户协议、勋章/等级说明、金币规则、顾问说明
		server.onPages("html", req -> {
			String path = req.exchange.getRequestURI().getPath();
			String title;
			if (path.startsWith("/html/tools/"))
			{
				title = "实用工具";
			}
			else if (path.equals("/html/index.php") && "Mobile".equals(req.get("m")) && PAGES.containsKey(req.get("a")))
			{
				title = PAGES.get(req.get("a"));
			}
			else
			{
				return null;
			}
			return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
					+ title + "</h1></body></html>";
		});
	}

	/** index.php?m=Mobile&a=... 的页面 */
	private static final Map<String, String> PAGES = new LinkedHashMap<String, String>();
	static
	{
		PAGES.put("treaty", "用户协议");
		PAGES.put("level", "勋章与等级说明");
		PAGES.put("gold", "金币规则");
		PAGES.put("counsellor", "顾问说明");
	}
}
