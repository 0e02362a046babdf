// Stands in for the app's own backend (not in the tree): the personal centre (a user's questions and
// answers, check-in and gold, invite count, level, medals earned, ranks).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class MeApi
{
	/** 每日签到奖励的金币 */
	static final int CHECKIN_COINS = 5;
	/** 等级n所需的经验（W数），下标为等级-1 */
	static final int[] LEVEL_W = { 0, 20, 60, 150, 300, 600, 1000, 2000, 4000, 8000 };

	/** 个人中心的数据 */
	static class Data
	{
		/** 签到：uid -> 签到的日期（yyyy-MM-dd），先签的在前 */
		final Map<Long, List<String>> checkIns = new LinkedHashMap<Long, List<String>>();
		/** 金币收入：uid -> 日期 -> 当天得到的金币 */
		final Map<Long, Map<String, Integer>> earned = new LinkedHashMap<Long, Map<String, Integer>>();
		/** 邀请到的人数：uid -> 人数 */
		final Map<Long, Integer> invites = new LinkedHashMap<Long, Integer>();
	}

	/** 排行按的数 */
	private interface Counter
	{
		int count(Account account);
	}

	private MeApi()
	{
	}

	static void register(StubServer server)
	{
		final Store store = server.store;
		final Data me = store.me;

		// GetOtherQuestions / GetOtherNoBestQuestions: queryUid的提问，新的在前
		server.on("question/other.json", req -> questions(req, false));
		server.on("question/otherNoBest.json", req -> questions(req, true));

		// GetOtherAnswers: data.Answer，带问题的内容和提问者昵称
		server.on("answer/other.json", req -> {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject answer : answers(req, false))
			{
				JsonObject copy = withUser(req, answer);
				JsonObject question = store.qa.question(text(answer, "questionId"));
				copy.addProperty("questionContent", text(question, "content"));
				copy.addProperty("questionNickname", req.account(number(question, "uid")).nickname);
				list.add(copy);
			}
			return list;
		});

		// GetOtherBestAnswers: data.AcceptedAnswer
		server.on("answer/otherBest.json", req -> {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject answer : answers(req, true))
			{
				JsonObject accepted = withUser(req, answer);
				accepted.add("answerContent", answer.get("content"));
				list.add(accepted);
			}
			return list;
		});

		// GetMyTopics: queryUid发的帖子
		server.on("topic/my.json", req -> {
			List<JsonObject> topics = new ArrayList<JsonObject>();
			for (TopicApi.Topic topic : store.topics.topics.values())
			{
				topics.add(topic(req, topic));
			}
			return page(req, topics, own(req));
		});

		// GetMyTopicReplys: queryUid的回复（data.Post），带帖子的内容和楼主昵称
		server.on("topic/myReplys.json", req -> {
			List<JsonObject> posts = new ArrayList<JsonObject>();
			for (TopicApi.Topic topic : store.topics.topics.values())
			{
				for (TopicApi.Post post : topic.replies)
				{
					JsonObject copy = server.gson.toJsonTree(post).getAsJsonObject();
					copy.add("user", user(req, req.account(post.uid)));
					copy.addProperty("topicContent", topic.title != null && topic.title.length() > 0 ? topic.title : topic.content);
					copy.addProperty("topicNickname", topic.uid == null ? "" : req.account(topic.uid).nickname);
					posts.add(copy);
				}
			}
			Collections.sort(posts, (a, b) -> Long.compare(number(a, "seqId"), number(b, "seqId")));
			return page(req, posts, own(req));
		});

		// GetFavTopics: queryUid收藏的帖子（不论谁发的）
		server.on("topic/favs.json", req -> {
			long queryUid = req.getLong("queryUid", 0);
			List<JsonObject> topics = new ArrayList<JsonObject>();
			for (TopicApi.Topic topic : store.topics.topics.values())
			{
				if (store.topics.favs.contains(queryUid + "/" + topic.topicId))
				{
					topics.add(topic(req, topic));
				}
			}
			return page(req, topics, topic -> true);
		});

		// CheckIn: 每人每天一次，结果是得到的金币数；当天再签是错误码20
		server.on("task/checkIn.json", req -> {
			Account account = req.user();
			List<String> days = me.checkIns.get(account.uid);
			if (days == null)
			{
				days = new ArrayList<String>();
				me.checkIns.put(account.uid, days);
			}
			String today = day(0);
			if (days.contains(today))
			{
				throw new Fail("20", "今天已签到");
			}
			days.add(today);
			pay(store, account, CHECKIN_COINS);
			return String.valueOf(CHECKIN_COINS);
		});

		// GetInviteCount: 邀请到的人数
		server.on("user/inviteCount.json", req -> {
			Integer count = me.invites.get(req.user().uid);
			return String.valueOf(count == null ? 0 : count);
		});

		// GetUserLevel: data.UserLevel，等级按经验
		server.on("user/level.json", req -> {
			req.user();
			Account account = req.account(req.getLong("queryUid", 0));
			int w = experience(store, account);
			account.level = level(w);
			Map<String, Object> level = new LinkedHashMap<String, Object>();
			level.put("curLevel", account.level);
			level.put("userW", w);
			level.put("curLevelW", LEVEL_W[account.level - 1]);
			level.put("nextLevelW", account.level < LEVEL_W.length ? LEVEL_W[account.level] : w + 1);
			return level;
		});

		// 排行：金币（昨天、总的），回答（今天、全部），采纳（今天、全部）
		server.on("rank/userYesterday.json", req -> rank(req, account -> earned(store, account, day(-1)), "coinsYesterday"));
		server.on("rank/user.json", req -> rank(req, account -> account.coins, "coins"));
		server.on("rank/todayAnswer.json", req -> rank(req, account -> count(store, account, false, day(0)), "answerNum"));
		server.on("rank/allAnswer.json", req -> rank(req, account -> count(store, account, false, null), "answerNum"));
		server.on("rank/todayAdopt.json", req -> rank(req, account -> count(store, account, true, day(0)), "appreciationNum"));
		server.on("rank/todayPost.json", req -> rank(req, account -> replies(store, account, day(0)), "postNum"));
		server.on("rank/allAdopt.json", req -> rank(req, account -> count(store, account, true, null), "appreciationNum"));
	}

	/** 给用户金币，记在当天的收入里 */
	static void pay(Store store, Account account, int coins)
	{
		account.coins += coins;
		Map<String, Integer> days = store.me.earned.get(account.uid);
		if (days == null)
		{
			days = new LinkedHashMap<String, Integer>();
			store.me.earned.put(account.uid, days);
		}
		days.put(day(0), earned(store, account, day(0)) + coins);
	}

	/** 经验：提问2，回答5，被采纳20，签到5 */
	static int experience(Store store, Account account)
	{
		int questions = 0;
		for (JsonObject question : store.qa.questions)
		{
			if (number(question, "uid") == account.uid)
			{
				questions++;
			}
		}
		List<String> days = store.me.checkIns.get(account.uid);
		return questions * 2 + count(store, account, false, null) * 5 + count(store, account, true, null) * 20
				+ (days == null ? 0 : days.size()) * 5;
	}

	/** 经验对应的等级（1起） */
	static int level(int w)
	{
		int level = 1;
		while (level < LEVEL_W.length && w >= LEVEL_W[level])
		{
			level++;
		}
		return level;
	}

	/** 按做过的事给勋章：回答10个问题得2，被采纳10次得3 */
	static void award(Store store, Account account)
	{
		if (count(store, account, false, null) >= 10 && !account.medalIdList.contains(2))
		{
			account.medalIdList.add(2);
		}
		if (count(store, account, true, null) >= 10 && !account.medalIdList.contains(3))
		{
			account.medalIdList.add(3);
		}
	}

	/** 用户的回答数（best为真时只数被采纳的），day不为空时只数那天发的 */
	private static int count(Store store, Account account, boolean best, String day)
	{
		int count = 0;
		for (JsonObject answer : store.qa.answers)
		{
			if (number(answer, "uid") == account.uid && (!best || number(answer, "isBest") == 1)
					&& (day == null || text(answer, "postTime").startsWith(day)))
			{
				count++;
			}
		}
		return count;
	}

	/** 用户某天回复帖子的数 */
	private static int replies(Store store, Account account, String day)
	{
		int count = 0;
		for (TopicApi.Topic topic : store.topics.topics.values())
		{
			for (TopicApi.Post post : topic.replies)
			{
				if (post.uid == account.uid && post.postTime != null && post.postTime.startsWith(day))
				{
					count++;
				}
			}
		}
		return count;
	}

	private static int earned(Store store, Account account, String day)
	{
		Map<String, Integer> days = store.me.earned.get(account.uid);
		Integer coins = days == null ? null : days.get(day);
		return coins == null ? 0 : coins;
	}

	/** 今天加offset天的日期（yyyy-MM-dd） */
	private static String day(int offset)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}

	/** 非游客用户按数从大到小，数为0的不上榜，最多pagesize个（默认100）；数放在field里 */
	private static List<JsonObject> rank(Req req, Counter counter, String field)
	{
		req.user();
		List<Account> accounts = new ArrayList<Account>();
		for (Account account : req.server.store.accounts.values())
		{
			if (!account.guest && counter.count(account) > 0)
			{
				accounts.add(account);
			}
		}
		Collections.sort(accounts, (a, b) -> counter.count(b) - counter.count(a));
		List<JsonObject> users = new ArrayList<JsonObject>();
		int size = req.getInt("pagesize", 100);
		for (Account account : accounts.subList(0, Math.min(accounts.size(), size > 0 ? size : 100)))
		{
			JsonObject user = user(req, account);
			user.addProperty(field, counter.count(account));
			users.add(user);
		}
		return users;
	}

	/** queryUid的问题（noBest为真时只要没有最佳答案的），带提问者 */
	private static List<JsonObject> questions(Req req, boolean noBest)
	{
		List<JsonObject> list = new ArrayList<JsonObject>();
		Predicate<JsonObject> own = own(req);
		for (JsonObject question : page(req, req.server.store.qa.questions,
				question -> own.test(question) && (!noBest || number(question, "bestAnswerStatus") != 1)))
		{
			list.add(withUser(req, question));
		}
		return list;
	}

	/** queryUid的回答（best为真时只要被采纳的） */
	private static List<JsonObject> answers(Req req, boolean best)
	{
		Predicate<JsonObject> own = own(req);
		return page(req, req.server.store.qa.answers, answer -> own.test(answer) && (!best || number(answer, "isBest") == 1));
	}

	/**
	 * 符合keep的，新的在前；maxSeqId大于0时只要比它旧的（加载更多），最多pagesize个（0为20个）
	 */
	private static List<JsonObject> page(Req req, List<JsonObject> items, Predicate<JsonObject> keep)
	{
		req.user();
		long maxSeqId = req.getLong("maxSeqId", 0);
		int size = req.getInt("pagesize", 0);
		List<JsonObject> page = new ArrayList<JsonObject>();
		for (int i = items.size() - 1; i >= 0 && page.size() < (size > 0 ? size : 20); i--)
		{
			JsonObject item = items.get(i);
			if (keep.test(item) && (maxSeqId <= 0 || number(item, "seqId") < maxSeqId))
			{
				page.add(item);
			}
		}
		return page;
	}

	/** 是queryUid发的 */
	private static Predicate<JsonObject> own(Req req)
	{
		long queryUid = req.account(req.getLong("queryUid", 0)).uid;
		return item -> number(item, "uid") == queryUid;
	}

	/** data.Topic as the viewer sees it, with its author (without token) */
	private static JsonObject topic(Req req, TopicApi.Topic topic)
	{
		JsonObject copy = req.server.gson.toJsonTree(req.server.store.topics.forUser(topic, req.user().uid)).getAsJsonObject();
		// 首页推荐的帖子没有作者
		copy.remove("user");
		if (topic.uid != null)
		{
			copy.add("user", user(req, req.account(topic.uid)));
		}
		return copy;
	}

	/** data.User of the account, without token */
	private static JsonObject user(Req req, Account account)
	{
		JsonObject user = req.server.gson.toJsonTree(account).getAsJsonObject();
		user.remove("token");
		return user;
	}

	/** A copy with the author as data.User */
	private static JsonObject withUser(Req req, JsonObject item)
	{
		JsonObject copy = item.deepCopy();
		copy.add("user", user(req, req.account(number(item, "uid"))));
		return copy;
	}

	private static String text(JsonObject object, String name)
	{
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static long number(JsonObject object, String name)
	{
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? 0 : value.getAsLong();
	}
}
