// Stands in for the app's own backend (not in the tree): the message centre (thanks, replies and best
// answers received, system messages, unread counts) and private letters.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * register binds the message-centre and letter handlers, which all read the shared Store. Replies
 * and the newest counts are worked out again on every request from the question-and-answer and
 * topic data rather than being stored. Thanks and best-answer events are the exception: each call
 * to events() scans that data and records any thank or adoption not yet seen, exactly once. So an
 * event's seqId and postTime come from the first request that noticed it. Letters stay in send
 * order, each with one deletion flag per side, so seenBy hides a letter only from the side that
 * deleted it. A conversation number is given to each unordered uid pair on its first letter.
 * page() walks its list from the end, so it needs items in ascending seqId order, which is why
 * topicReplies sorts them first.
 */
public final class MessageApi
{
	/** 消息和私信 */
	public static class Data
	{
		/** 收到的感谢和被采纳：从问答数据中第一次看到时记下（键"thank/uid/answerId"、"best/answerId"），序号递增 */
		final Map<String, Event> events = new LinkedHashMap<String, Event>();
		long nextEventId = 1;
		/** 系统消息（data.Message），uid为0的发给所有人 */
		public final List<Map<String, Object>> systemMessages = new ArrayList<Map<String, Object>>();
		/** 私信，先发的在前 */
		final List<Letter> letters = new ArrayList<Letter>();
		long nextMailId = 1;
		/** 两人的会话号："小uid/大uid" -> followId */
		final Map<String, Long> conversations = new LinkedHashMap<String, Long>();
	}

	/** 一次感谢或采纳：给回答者的消息 */
	static class Event
	{
		long seqId;
		long toUid;
		long fromUid;
		JsonObject answer;
		String postTime;
	}

	static class Letter
	{
		long mailId;
		long followId;
		long fromUid;
		long toUid;
		long time;
		String content;
		boolean fromDeleted;
		boolean toDeleted;

		boolean seenBy(long uid)
		{
			return (fromUid == uid && !fromDeleted) || (toUid == uid && !toDeleted);
		}

		long other(long uid)
		{
			return fromUid == uid ? toUid : fromUid;
		}
	}

	private MessageApi()
	{
	}

	static void register(StubServer server)
	{
		final Store store = server.store;
		final Data data = store.messages;

		// GetMyReceiveReply: 别人对我的问题的回答、对我的回答的回复（data.Answer）
		server.on("answer/myReceive.json", req -> {
			Account account = req.user();
			List<JsonObject> answers = new ArrayList<JsonObject>();
			for (JsonObject answer : store.qa.answers)
			{
				if (number(answer, "uid") != account.uid && concerns(store, answer, account.uid))
				{
					JsonObject question = store.qa.question(text(answer, "questionId"));
					JsonObject copy = withUser(req, answer);
					copy.addProperty("questionContent", text(question, "content"));
					copy.addProperty("questionNickname", req.account(number(question, "uid")).nickname);
					copy.addProperty("isOtherReplyMe", 1);
					answers.add(copy);
				}
			}
			return page(req, answers);
		});

		// GetMyReceiveThanks: data.Appreciation，感谢我的人和被感谢的回答
		server.on("answer/myThanks.json", req -> {
			Account account = req.user();
			List<JsonObject> thanks = new ArrayList<JsonObject>();
			for (Event event : events(store, account.uid, "thank/"))
			{
				JsonObject thank = new JsonObject();
				thank.addProperty("seqId", event.seqId);
				thank.addProperty("uid", event.fromUid);
				thank.addProperty("answerContent", text(event.answer, "content"));
				thank.addProperty("postTime", event.postTime);
				thank.addProperty("questionId", text(event.answer, "questionId"));
				thank.add("user", user(req, event.fromUid));
				thanks.add(thank);
			}
			return page(req, thanks);
		});

		// GetMyBestAnswers: data.AcceptedAnswer，我被采纳的回答，user为采纳的提问者
		server.on("answer/myBest.json", req -> {
			Account account = req.user();
			List<JsonObject> best = new ArrayList<JsonObject>();
			for (Event event : events(store, account.uid, "best/"))
			{
				JsonObject accepted = new JsonObject();
				accepted.addProperty("seqId", event.seqId);
				accepted.addProperty("uid", event.fromUid);
				accepted.addProperty("answerId", text(event.answer, "answerId"));
				accepted.addProperty("answerContent", text(event.answer, "content"));
				accepted.addProperty("postTime", event.postTime);
				accepted.addProperty("questionId", text(event.answer, "questionId"));
				accepted.add("user", user(req, event.fromUid));
				best.add(accepted);
			}
			return page(req, best);
		});

		// GetMessageList: data.Message，发给我和发给所有人的系统消息
		server.on("message/list.json", req -> {
			Account account = req.user();
			List<JsonObject> messages = new ArrayList<JsonObject>();
			for (Map<String, Object> message : data.systemMessages)
			{
				long uid = ((Number) message.get("uid")).longValue();
				if (uid == 0 || uid == account.uid)
				{
					messages.add(server.gson.toJsonTree(message).getAsJsonObject());
				}
			}
			return page(req, messages);
		});

		// GetMyReceiveTopicReplys: data.Post，别人对我的帖子、对我的回复的回复
		server.on("topic/myReceiveReplys.json", req -> page(req, topicReplies(req, req.user().uid)));

		// GetUserAdoptCount: {"accCount": queryUid被采纳的回答数}
		server.on("user/adoptCount.json", req -> {
			req.user();
			long queryUid = req.getLong("queryUid", 0);
			int count = 0;
			for (JsonObject answer : store.qa.answers)
			{
				if (number(answer, "uid") == queryUid && number(answer, "isBest") == 1)
				{
					count++;
				}
			}
			Map<String, Integer> result = new LinkedHashMap<String, Integer>();
			result.put("accCount", count);
			return result;
		});

		// GetNewestCount: data.NewestCountResult，各类比客户端已有的最大序号新的条数
		server.on("message/newestCount.json", req -> {
			Account account = req.user();
			Map<String, Integer> result = new LinkedHashMap<String, Integer>();
			int questions = 0;
			for (JsonObject question : store.qa.questions)
			{
				if (number(question, "uid") != account.uid && number(question, "seqId") > req.getLong("maxQuestionId", 0))
				{
					questions++;
				}
			}
			int answers = 0;
			for (JsonObject answer : store.qa.answers)
			{
				if (number(answer, "uid") != account.uid && concerns(store, answer, account.uid)
						&& number(answer, "seqId") > req.getLong("maxAnswerId", 0))
				{
					answers++;
				}
			}
			int messages = 0;
			for (Map<String, Object> message : data.systemMessages)
			{
				long uid = ((Number) message.get("uid")).longValue();
				if ((uid == 0 || uid == account.uid)
						&& ((Number) message.get("seqId")).longValue() > req.getLong("maxSystemMsgId", 0))
				{
					messages++;
				}
			}
			int mails = 0;
			for (Letter letter : data.letters)
			{
				if (letter.toUid == account.uid && !letter.toDeleted && letter.mailId > req.getLong("maxMailId", 0))
				{
					mails++;
				}
			}
			result.put("questionCount", questions);
			result.put("answerCount", answers);
			result.put("appreciationCount", newer(events(store, account.uid, "thank/"), req.getLong("maxAppreciationId", 0)));
			result.put("accAnswerCount", newer(events(store, account.uid, "best/"), req.getLong("maxAcceptedAnswerId", 0)));
			result.put("messageCount", messages);
			int posts = 0;
			for (JsonObject post : topicReplies(req, account.uid))
			{
				if (number(post, "seqId") > req.getLong("maxPostId", 0))
				{
					posts++;
				}
			}
			result.put("postCount", posts);
			result.put("mailCount", mails);
			result.put("feedCount", 0);
			return result;
		});

		// SendLetter: data.Mail；空的、发给自己的、对方屏蔽了我的不发
		server.on("letter/send.json", req -> {
			Account account = req.user();
			Account to = req.account(req.getLong("toUid", 0));
			String content = req.get("content");
			if (content == null || content.trim().length() == 0)
			{
				throw new Fail(Fail.BAD_PARAM, "内容不能为空");
			}
			if (to == account)
			{
				throw new Fail(Fail.BAD_PARAM, "不能给自己发私信");
			}
			if (store.people.blocked(to.uid, account.uid))
			{
				throw new Fail("-1030", "对方已屏蔽您");
			}
			String pair = Math.min(account.uid, to.uid) + "/" + Math.max(account.uid, to.uid);
			if (!data.conversations.containsKey(pair))
			{
				data.conversations.put(pair, (long) data.conversations.size() + 1);
			}
			Letter letter = new Letter();
			letter.mailId = data.nextMailId++;
			letter.followId = data.conversations.get(pair);
			letter.fromUid = account.uid;
			letter.toUid = to.uid;
			letter.time = System.currentTimeMillis();
			letter.content = content;
			data.letters.add(letter);
			return mail(req, letter);
		});

		// GetLetters: data.Follower，每个会话一条，最后私信新的在前；lastMessageTime之前的一页
		server.on("letter/list.json", req -> {
			Account account = req.user();
			long before = req.getLong("lastMessageTime", 0);
			Map<Long, Letter> last = new LinkedHashMap<Long, Letter>();
			Map<Long, Letter> first = new LinkedHashMap<Long, Letter>();
			for (Letter letter : data.letters)
			{
				if (letter.seenBy(account.uid))
				{
					last.put(letter.other(account.uid), letter);
					if (!first.containsKey(letter.other(account.uid)))
					{
						first.put(letter.other(account.uid), letter);
					}
				}
			}
			List<Letter> newest = new ArrayList<Letter>(last.values());
			Collections.sort(newest, (a, b) -> Long.compare(b.mailId, a.mailId));
			List<JsonObject> followers = new ArrayList<JsonObject>();
			for (Letter letter : newest)
			{
				if ((before == 0 || letter.time < before) && followers.size() < size(req))
				{
					long other = letter.other(account.uid);
					JsonObject follower = new JsonObject();
					follower.addProperty("seqId", letter.followId);
					follower.addProperty("uid", account.uid);
					follower.addProperty("toUid", other);
					follower.add("user", user(req, account.uid));
					follower.add("toUser", user(req, other));
					follower.addProperty("followTime", time(first.get(other).time));
					follower.addProperty("status", 0);
					follower.addProperty("lastMessageTime", letter.time);
					follower.addProperty("lastMessageContent", letter.content);
					follower.addProperty("lastMailId", letter.mailId);
					followers.add(follower);
				}
			}
			return followers;
		});

		// GetMails: data.Mail，与queryUid的私信按先后；maxMailId之前的，pagesize为0时全部
		server.on("letter/mails.json", req -> {
			Account account = req.user();
			long other = req.getLong("queryUid", 0);
			long maxMailId = req.getLong("maxMailId", 0);
			List<JsonObject> mails = new ArrayList<JsonObject>();
			for (Letter letter : data.letters)
			{
				if (letter.seenBy(account.uid) && letter.other(account.uid) == other
						&& (maxMailId == 0 || letter.mailId < maxMailId))
				{
					mails.add(mail(req, letter));
				}
			}
			int pagesize = req.getInt("pagesize", 0);
			return pagesize > 0 && mails.size() > pagesize ? mails.subList(mails.size() - pagesize, mails.size()) : mails;
		});

		// DeleteLetter: 只从自己这边删除一封
		server.on("letter/delete.json", req -> {
			Account account = req.user();
			long mailId = req.getLong("mailId", 0);
			for (Letter letter : data.letters)
			{
				if (letter.mailId == mailId && letter.seenBy(account.uid))
				{
					delete(letter, account.uid);
					return "";
				}
			}
			throw new Fail(Fail.BAD_PARAM, "私信不存在");
		});

		// DeleteUserAllLetter: 从自己这边删除与toUid的整个会话
		server.on("letter/deleteAll.json", req -> {
			Account account = req.user();
			long other = req.getLong("toUid", 0);
			for (Letter letter : data.letters)
			{
				if (letter.seenBy(account.uid) && letter.other(account.uid) == other)
				{
					delete(letter, account.uid);
				}
			}
			return "";
		});
	}

	/** 别人回复uid的帖子或回复的，按序号先后 */
	private static List<JsonObject> topicReplies(Req req, long uid)
	{
		List<JsonObject> posts = new ArrayList<JsonObject>();
		for (TopicApi.Topic topic : req.server.store.topics.topics.values())
		{
			Map<String, Long> authors = new LinkedHashMap<String, Long>();
			for (TopicApi.Post post : topic.replies)
			{
				authors.put(post.postId, post.uid);
				Long referUid = post.referPostId == null ? null : authors.get(post.referPostId);
				if (post.uid != uid && (topic.uid == uid || (referUid != null && referUid == uid)))
				{
					JsonObject copy = req.server.gson.toJsonTree(post).getAsJsonObject();
					copy.add("user", user(req, post.uid));
					copy.addProperty("topicContent", topic.title != null && topic.title.length() > 0 ? topic.title : topic.content);
					copy.addProperty("topicNickname", req.account(topic.uid).nickname);
					copy.addProperty("isMyReceivePost", 1);
					copy.addProperty("isTopicReply", 1);
					posts.add(copy);
				}
			}
		}
		Collections.sort(posts, (a, b) -> Long.compare(number(a, "seqId"), number(b, "seqId")));
		return posts;
	}

	private static void delete(Letter letter, long uid)
	{
		if (letter.fromUid == uid)
		{
			letter.fromDeleted = true;
		}
		if (letter.toUid == uid)
		{
			letter.toDeleted = true;
		}
	}

	private static JsonObject mail(Req req, Letter letter)
	{
		JsonObject mail = new JsonObject();
		mail.addProperty("mailId", letter.mailId);
		mail.addProperty("followId", letter.followId);
		mail.addProperty("fromUid", letter.fromUid);
		mail.addProperty("toUid", letter.toUid);
		mail.add("fromUser", user(req, letter.fromUid));
		mail.add("toUser", user(req, letter.toUid));
		mail.addProperty("postTime", time(letter.time));
		mail.addProperty("content", letter.content);
		return mail;
	}

	/** 回答是否与该用户有关：回答的是他的问题，或回复的是他的回答 */
	private static boolean concerns(Store store, JsonObject answer, long uid)
	{
		if (number(store.qa.question(text(answer, "questionId")), "uid") == uid)
		{
			return true;
		}
		String refer = text(answer, "referAnswerId");
		return refer.length() > 0 && number(store.qa.answer(refer), "uid") == uid;
	}

	/** 记下问答数据中新的感谢和采纳，返回给uid的某一类（新的在后） */
	private static List<Event> events(Store store, long uid, String kind)
	{
		Data data = store.messages;
		for (String thank : store.qa.thanks)
		{
			if (!data.events.containsKey("thank/" + thank))
			{
				String[] parts = thank.split("/", 2);
				add(store, "thank/" + thank, Long.parseLong(parts[0]), store.qa.answer(parts[1]));
			}
		}
		for (JsonObject answer : store.qa.answers)
		{
			if (number(answer, "isBest") == 1 && !data.events.containsKey("best/" + text(answer, "answerId")))
			{
				long asker = number(store.qa.question(text(answer, "questionId")), "uid");
				add(store, "best/" + text(answer, "answerId"), asker, answer);
			}
		}
		List<Event> events = new ArrayList<Event>();
		for (Map.Entry<String, Event> entry : data.events.entrySet())
		{
			if (entry.getKey().startsWith(kind) && entry.getValue().toUid == uid)
			{
				events.add(entry.getValue());
			}
		}
		return events;
	}

	private static void add(Store store, String key, long fromUid, JsonObject answer)
	{
		Event event = new Event();
		event.seqId = store.messages.nextEventId++;
		event.fromUid = fromUid;
		event.toUid = number(answer, "uid");
		event.answer = answer;
		event.postTime = time(System.currentTimeMillis());
		store.messages.events.put(key, event);
	}

	private static int newer(List<Event> events, long maxSeqId)
	{
		int count = 0;
		for (Event event : events)
		{
			if (event.seqId > maxSeqId)
			{
				count++;
			}
		}
		return count;
	}

	/** 新的在前，maxSeqId不为0时取比它旧的，一页pagesize条（0为20条） */
	private static List<JsonObject> page(Req req, List<JsonObject> items)
	{
		long maxSeqId = req.getLong("maxSeqId", 0);
		List<JsonObject> page = new ArrayList<JsonObject>();
		for (int i = items.size() - 1; i >= 0 && page.size() < size(req); i--)
		{
			if (maxSeqId == 0 || number(items.get(i), "seqId") < maxSeqId)
			{
				page.add(items.get(i));
			}
		}
		return page;
	}

	private static int size(Req req)
	{
		int size = req.getInt("pagesize", 0);
		return size > 0 ? size : 20;
	}

	private static JsonObject user(Req req, long uid)
	{
		JsonObject user = req.server.gson.toJsonTree(req.account(uid)).getAsJsonObject();
		user.remove("token");
		return user;
	}

	private static JsonObject withUser(Req req, JsonObject item)
	{
		JsonObject copy = item.deepCopy();
		copy.add("user", user(req, number(item, "uid")));
		return copy;
	}

	private static String time(long millis)
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	private static String text(JsonObject object, String name)
	{
		return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
	}

	private static long number(JsonObject object, String name)
	{
		return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsLong() : 0;
	}
}
