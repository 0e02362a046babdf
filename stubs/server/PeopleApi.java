// Stands in for the app's own backend (not in the tree): people (follow and unfollow, followed users,
// fans, counts, talents, stars, new stars, advisers), reports, the blacklist and the profile background.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * register binds the follow, fan, shield, report, background and ranking handlers. Who follows
 * whom lives in Store.follows, which maps each uid to the set it follows. Fans are found by
 * scanning every one of those sets. The followed map only adds a sequence number and a time,
 * recorded when a follow is first added, and page() sorts by that number; a follow missing from
 * the map shows seqId 0 and an empty time. Every user object handed out goes through decorate,
 * which recomputes follow status, counts and an adoption rank from all the answers on each call.
 * The rank is one plus the number of authors with strictly more adopted answers, so ties share a
 * rank: counts 5, 3 and 3 give ranks 1, 2 and 2.
 */
public final class PeopleApi
{
	/** 关注以外的人际数据（关注本身在Store.follows） */
	public static class Data
	{
		/** 屏蔽：uid -> 被其屏蔽的uid */
		public final Map<Long, Set<Long>> shields = new LinkedHashMap<Long, Set<Long>>();
		/** 举报：uid、toUid、content */
		public final List<Map<String, Object>> reports = new ArrayList<Map<String, Object>>();
		/** 关注的序号和时间："uid/toUid" -> {seqId, followTime}（新的序号更大） */
		final Map<String, Object[]> followed = new HashMap<String, Object[]>();
		/** 个人中心背景图：uid -> 图片 */
		final Map<Long, byte[]> backgrounds = new LinkedHashMap<Long, byte[]>();
		long nextSeqId = 1;

		/** uid是否屏蔽了fromUid（被屏蔽的人的私信不再送达uid） */
		boolean blocked(long uid, long fromUid)
		{
			Set<Long> shielded = shields.get(uid);
			return shielded != null && shielded.contains(fromUid);
		}
	}

	private PeopleApi()
	{
	}

	static void register(StubServer server)
	{
		final Store store = server.store;
		final Data people = store.people;

		// CreateFollower: 不能关注自己；再次关注不变
		server.on("follow/create.json", req -> {
			Account account = req.user();
			Account to = req.account(req.getLong("toUid", 0));
			if (to == account)
			{
				throw new Fail(Fail.BAD_PARAM, "不能关注自己");
			}
			Set<Long> follows = store.follows.get(account.uid);
			if (follows == null)
			{
				follows = new LinkedHashSet<Long>();
				store.follows.put(account.uid, follows);
			}
			if (follows.add(to.uid))
			{
				people.followed.put(account.uid + "/" + to.uid, new Object[] { people.nextSeqId++,
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) });
			}
			return "";
		});

		// DeleteFollower
		server.on("follow/delete.json", req -> {
			Account account = req.user();
			long toUid = req.getLong("toUid", 0);
			Set<Long> follows = store.follows.get(account.uid);
			if (follows != null)
			{
				follows.remove(toUid);
			}
			people.followed.remove(account.uid + "/" + toUid);
			return "";
		});

		// GetAttentionUsers: data.AttentionUser（toUid，status 1关注 2互相关注）
		server.on("user/attentionUsers.json", req -> {
			Account account = req.user();
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (long toUid : following(store, account.uid))
			{
				Map<String, Object> attention = new LinkedHashMap<String, Object>();
				attention.put("toUid", toUid);
				attention.put("status", status(store, account.uid, toUid));
				list.add(attention);
			}
			return list;
		});

		// GetFollowCount: data.FansAttentions of queryUid
		server.on("follow/count.json", req -> {
			req.user();
			Account account = req.account(req.getLong("queryUid", 0));
			Map<String, Object> count = new LinkedHashMap<String, Object>();
			count.put("fans", fans(store, account.uid).size());
			count.put("fo", following(store, account.uid).size());
			return count;
		});

		// GetAttentions: data.Follower（toUser是queryUid关注的人），新关注的在前，seqId之前的一页
		server.on("follow/attentions.json", req -> {
			Account viewer = req.user();
			Account owner = req.account(req.getLong("queryUid", 0));
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (long toUid : following(store, owner.uid))
			{
				list.add(follower(req, viewer, owner.uid, toUid, status(store, owner.uid, toUid)));
			}
			return page(req, list);
		});

		// GetFans: data.Follower（user是关注queryUid的人；status 1单向 2互相关注）
		server.on("follow/fans.json", req -> {
			Account viewer = req.user();
			Account owner = req.account(req.getLong("queryUid", 0));
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (long uid : fans(store, owner.uid))
			{
				list.add(follower(req, viewer, uid, owner.uid, status(store, owner.uid, uid) == 2 ? 2 : 1));
			}
			return page(req, list);
		});

		// Report: 举报内容不能为空
		server.on("user/report.json", req -> {
			Account account = req.user();
			Account to = req.account(req.getLong("toUid", 0));
			String content = req.get("content");
			if (content == null || content.trim().length() == 0)
			{
				throw new Fail(Fail.BAD_PARAM, "举报内容不能为空");
			}
			Map<String, Object> report = new LinkedHashMap<String, Object>();
			report.put("uid", account.uid);
			report.put("toUid", to.uid);
			report.put("content", content);
			people.reports.add(report);
			return "";
		});

		// ShieldUser: 不能屏蔽自己；已屏蔽的是-1025
		server.on("user/shield.json", req -> {
			Account account = req.user();
			Account to = req.account(req.getLong("toUid", 0));
			if (to == account)
			{
				throw new Fail(Fail.BAD_PARAM, "不能屏蔽自己");
			}
			Set<Long> shielded = people.shields.get(account.uid);
			if (shielded == null)
			{
				shielded = new LinkedHashSet<Long>();
				people.shields.put(account.uid, shielded);
			}
			if (!shielded.add(to.uid))
			{
				throw new Fail("-1025", "已屏蔽");
			}
			return "";
		});

		// GetShieldUsers: data.User list
		server.on("user/shieldUsers.json", req -> {
			Account account = req.user();
			List<JsonObject> list = new ArrayList<JsonObject>();
			Set<Long> shielded = people.shields.get(account.uid);
			if (shielded != null)
			{
				for (long uid : shielded)
				{
					list.add(user(req, account, req.account(uid)));
				}
			}
			return list;
		});

		// CancelShieldUser
		server.on("user/cancelShield.json", req -> {
			Account account = req.user();
			Set<Long> shielded = people.shields.get(account.uid);
			if (shielded != null)
			{
				shielded.remove(req.getLong("toUid", 0));
			}
			return "";
		});

		// UserBgSet: the multipart "file" is kept; the result is the background's address
		server.on("user/bg.json", req -> {
			Account account = req.user();
			people.backgrounds.put(account.uid, AccountApi.filePart(req));
			account.bgImageUrl = req.base() + "userbg/" + account.uid + ".jpg";
			return account.bgImageUrl;
		});

		// GetTalents: data.TalentDTO，回答最多的人在前；talent.seqId从大到小，seqId之前的一页
		server.on("user/talents.json", req -> {
			Account viewer = req.user();
			Map<Long, Integer> answers = answerCounts(store, false);
			List<Account> ranked = rank(store, answers);
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (int i = 0; i < ranked.size(); i++)
			{
				Account account = ranked.get(i);
				JsonObject talent = new JsonObject();
				talent.addProperty("seqId", ranked.size() - i);
				talent.addProperty("uid", account.uid);
				talent.addProperty("tag", "回答了" + answers.get(account.uid) + "个问题");
				JsonObject dto = new JsonObject();
				dto.add("user", user(req, viewer, account));
				dto.add("talent", talent);
				list.add(dto);
			}
			long seqId = req.getLong("seqId", 0);
			List<JsonObject> page = new ArrayList<JsonObject>();
			for (JsonObject dto : list)
			{
				long seq = dto.getAsJsonObject("talent").get("seqId").getAsLong();
				if ((seqId == 0 || seq < seqId) && page.size() < req.getInt("pagesize", 20))
				{
					page.add(dto);
				}
			}
			return page;
		});

		// GetStars: 回答被感谢最多的人在前（前20）
		server.on("user/stars.json", req -> users(req, rank(store, thanksCounts(store))));

		// GetNewStars: 最近注册、回答过问题的人，新的在前（前20）
		server.on("user/newStars.json", req -> {
			Map<Long, Integer> answers = answerCounts(store, false);
			List<Account> list = new ArrayList<Account>();
			for (Account account : store.accounts.values())
			{
				if (!account.guest && answers.containsKey(account.uid))
				{
					list.add(0, account);
				}
			}
			return users(req, list);
		});

		// GetCounsellors: 育儿顾问，被采纳最多的在前，带accInLastWeek（前20）
		server.on("user/counsellors.json", req -> {
			Map<Long, Integer> adopted = answerCounts(store, true);
			List<Account> list = new ArrayList<Account>();
			for (Account account : store.accounts.values())
			{
				if (account.isCounsellor != null && account.isCounsellor == 1)
				{
					list.add(account);
				}
			}
			Collections.sort(list, (a, b) -> count(adopted, b) - count(adopted, a));
			return users(req, list);
		});
	}

	/**
	 * Adds what data.User carries about the viewer's relation and the user's standing: followStatus
	 * (0 none, 1 following, 2 mutual), fansCount, attentionCount, accInLastWeek and its rank.
	 */
	static JsonObject decorate(Store store, Account viewer, Account account, JsonObject user)
	{
		user.addProperty("followStatus", status(store, viewer.uid, account.uid));
		user.addProperty("fansCount", fans(store, account.uid).size());
		user.addProperty("attentionCount", following(store, account.uid).size());
		Map<Long, Integer> adopted = answerCounts(store, true);
		int rank = 1;
		for (int count : adopted.values())
		{
			if (count > count(adopted, account))
			{
				rank++;
			}
		}
		user.addProperty("accInLastWeek", count(adopted, account));
		user.addProperty("accInLastWeekRank", rank);
		return user;
	}

	/** data.User of account as the viewer sees it (without token). */
	private static JsonObject user(Req req, Account viewer, Account account)
	{
		JsonObject user = req.server.gson.toJsonTree(account).getAsJsonObject();
		user.remove("token");
		return decorate(req.server.store, viewer, account, user);
	}

	/** The first 20 as data.User. */
	private static List<JsonObject> users(Req req, List<Account> accounts)
	{
		Account viewer = req.user();
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (int i = 0; i < accounts.size() && i < 20; i++)
		{
			list.add(user(req, viewer, accounts.get(i)));
		}
		return list;
	}

	/** One data.Follower: uid follows toUid. */
	private static JsonObject follower(Req req, Account viewer, long uid, long toUid, int status)
	{
		Object[] followed = req.server.store.people.followed.get(uid + "/" + toUid);
		if (followed == null)
		{
			followed = new Object[] { 0L, "" };
		}
		JsonObject follower = new JsonObject();
		follower.addProperty("seqId", (Long) followed[0]);
		follower.addProperty("uid", uid);
		follower.addProperty("toUid", toUid);
		follower.addProperty("followTime", (String) followed[1]);
		follower.addProperty("status", status);
		follower.add("user", user(req, viewer, req.account(uid)));
		follower.add("toUser", user(req, viewer, req.account(toUid)));
		return follower;
	}

	/** Newest first, those before seqId (0 = from the newest), at most pagesize. */
	private static List<JsonObject> page(Req req, List<JsonObject> list)
	{
		Collections.sort(list, (a, b) -> Long.compare(b.get("seqId").getAsLong(), a.get("seqId").getAsLong()));
		long seqId = req.getLong("seqId", 0);
		int size = req.getInt("pagesize", 20);
		List<JsonObject> page = new ArrayList<JsonObject>();
		for (JsonObject item : list)
		{
			if ((seqId == 0 || item.get("seqId").getAsLong() < seqId) && page.size() < size)
			{
				page.add(item);
			}
		}
		return page;
	}

	/** 0 uid does not follow toUid, 1 follows, 2 both follow each other. */
	static int status(Store store, long uid, long toUid)
	{
		if (!following(store, uid).contains(toUid))
		{
			return 0;
		}
		return following(store, toUid).contains(uid) ? 2 : 1;
	}

	private static Set<Long> following(Store store, long uid)
	{
		Set<Long> follows = store.follows.get(uid);
		return follows != null ? follows : Collections.<Long>emptySet();
	}

	private static List<Long> fans(Store store, long uid)
	{
		List<Long> fans = new ArrayList<Long>();
		for (Map.Entry<Long, Set<Long>> entry : store.follows.entrySet())
		{
			if (entry.getValue().contains(uid))
			{
				fans.add(entry.getKey());
			}
		}
		return fans;
	}

	/** Answers per author (only adopted ones when adopted is true). */
	private static Map<Long, Integer> answerCounts(Store store, boolean adopted)
	{
		Map<Long, Integer> counts = new LinkedHashMap<Long, Integer>();
		for (JsonObject answer : store.qa.answers)
		{
			if (!adopted || number(answer, "isBest") == 1)
			{
				long uid = number(answer, "uid");
				counts.put(uid, count(counts, uid) + 1);
			}
		}
		return counts;
	}

	/** Thanks received per author. */
	private static Map<Long, Integer> thanksCounts(Store store)
	{
		Map<Long, Integer> counts = new LinkedHashMap<Long, Integer>();
		for (JsonObject answer : store.qa.answers)
		{
			int thanks = number(answer, "appreciationCount");
			if (thanks > 0)
			{
				long uid = number(answer, "uid");
				counts.put(uid, count(counts, uid) + thanks);
			}
		}
		return counts;
	}

	/** The accounts counted, highest count first. */
	private static List<Account> rank(Store store, Map<Long, Integer> counts)
	{
		List<Account> list = new ArrayList<Account>();
		for (long uid : counts.keySet())
		{
			Account account = store.accounts.get(uid);
			if (account != null)
			{
				list.add(account);
			}
		}
		Collections.sort(list, (a, b) -> count(counts, b) - count(counts, a));
		return list;
	}

	private static int count(Map<Long, Integer> counts, Account account)
	{
		return count(counts, account.uid);
	}

	private static int count(Map<Long, Integer> counts, long uid)
	{
		Integer count = counts.get(uid);
		return count != null ? count : 0;
	}

	private static int number(JsonObject object, String name)
	{
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? 0 : value.getAsInt();
	}
}
