// Stands in for the app's own backend (not in the tree): the handlers of the Home tab (banners,
// ad question, portals, followed users' feed) and of the mood diary.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeApi
{
	/** 每页条数（客户端不传或传0时） */
	static final int PAGE = 20;

	private HomeApi()
	{
	}

	static void register(StubServer server)
	{
		final Store store = server.store;
		seed(server);

		// GetViewPictures: the banners of one place (viewType 2 首页, 7 签到 ...), data.ViewPicture
		server.on("picture/list.json", req -> {
			req.user();
			int viewType = req.getInt("viewType", 0);
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> picture : store.viewPictures)
			{
				if (picture.get("viewType").equals(viewType))
				{
					Map<String, Object> copy = new LinkedHashMap<String, Object>(picture);
					copy.put("imgUrl", req.base() + picture.get("imgUrl"));
					if (picture.get("jumpType").equals(3))
					{
						copy.put("jumpValue", req.base() + picture.get("jumpValue"));
					}
					list.add(copy);
				}
			}
			return list;
		});

		// GetOneQuestion: the ad ticker, the newest count questions
		server.on("question/one.json", req -> {
			req.user();
			int count = req.getInt("count", 1);
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (int i = store.qa.questions.size() - 1; i >= 0 && list.size() < count; i--)
			{
				list.add(store.qa.questions.get(i));
			}
			return list;
		});

		// GetPortals: the Home tab's recommendations, newest first; curPage is the page size and
		// maxSeqId (when not 0) the last one shown
		server.on("portal/list.json", req -> {
			req.user();
			long maxSeqId = req.getLong("maxSeqId", 0);
			int size = req.getInt("curPage", 0) > 0 ? req.getInt("curPage", 0) : PAGE;
			List<JsonObject> page = new ArrayList<JsonObject>();
			for (int i = store.portals.size() - 1; i >= 0 && page.size() < size; i--)
			{
				JsonObject portal = store.portals.get(i);
				if (maxSeqId == 0 || portal.get("seqId").getAsLong() < maxSeqId)
				{
					page.add(portal);
				}
			}
			return page;
		});

		// GetFeeds: what the users this user follows asked, newest first, older than seqId when it
		// is not 0
		server.on("feed/list.json", req -> {
			Account account = req.user();
			long seqId = req.getLong("seqId", 0);
			int size = req.getInt("pagesize", 0) > 0 ? req.getInt("pagesize", 0) : PAGE;
			Set<Long> follows = store.follows.get(account.uid);
			List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
			for (int i = store.qa.questions.size() - 1; follows != null && i >= 0 && page.size() < size; i--)
			{
				JsonObject question = store.qa.questions.get(i);
				long uid = question.get("uid").getAsLong();
				if (follows.contains(uid) && (seqId == 0 || question.get("seqId").getAsLong() < seqId))
				{
					page.add(questionFeed(server, store.accounts.get(uid), question));
				}
			}
			return page;
		});

		// CreateFeeling: one mood entry of the user, data.Feelings
		server.on("feeling/create.json", req -> {
			Account account = req.user();
			Feeling feeling = new Feeling();
			feeling.seqId = store.nextSeqId++;
			feeling.uid = account.uid;
			feeling.content = req.need("content");
			feeling.picId = (byte) req.getInt("picId", 0);
			feeling.weather = req.get("weather");
			feeling.weatherCode = req.get("weatherCode");
			feeling.postTime = now();
			store.feelings.add(feeling);
			return "";
		});

		// GetFeelingList: the user's moods, newest first, older than seqId when it is not 0
		server.on("feeling/list.json", req -> {
			Account account = req.user();
			long seqId = req.getLong("seqId", 0);
			int size = req.getInt("pagesize", 0) > 0 ? req.getInt("pagesize", 0) : PAGE;
			List<Feeling> page = new ArrayList<Feeling>();
			for (int i = store.feelings.size() - 1; i >= 0 && page.size() < size; i--)
			{
				Feeling feeling = store.feelings.get(i);
				if (feeling.uid.equals(account.uid) && (seqId == 0 || feeling.seqId < seqId))
				{
					page.add(feeling);
				}
			}
			return page;
		});
	}

	/** 首页的焦点图和推荐（话题、儿歌、专题） */
	private static void seed(StubServer server)
	{
		Store store = server.store;
		Map<String, Object> banner = new LinkedHashMap<String, Object>();
		banner.put("seqId", 1L);
		banner.put("viewType", 2);
		banner.put("jumpType", 3);
		banner.put("jumpValue", "html/newcomer");
		banner.put("imgUrl", "pic/banner1.png");
		banner.put("title", "新手妈妈必读");
		store.viewPictures.add(banner);

		// 推荐的帖子和儿歌放进社区的帖子里，打开后能看到详情；专题是社区已有的
		TopicApi.Topic topic = portalTopic(store, "portal-topic-1", "宝宝发烧了怎么办", "妈妈们分享退烧的经验", 1L, (byte) 0);
		TopicApi.Topic music = MediaApi.addAlbum(server, "睡前儿歌", 0, 1701, "摇篮曲", "虫儿飞");
		portal(store, 2, topic.topicId, topic.title, server.gson.toJsonTree(topic).getAsJsonObject());
		portal(store, 2, music.topicId, music.title, server.gson.toJsonTree(music).getAsJsonObject());
		for (TopicApi.Subject subject : store.topics.subjects)
		{
			portal(store, 1, subject.subjectId, subject.title, server.gson.toJsonTree(subject).getAsJsonObject());
		}
	}

	private static TopicApi.Topic portalTopic(Store store, String topicId, String title, String content, long boardId, byte topicType)
	{
		TopicApi.Topic topic = new TopicApi.Topic();
		topic.topicId = topicId;
		topic.seqId = store.topics.nextSeqId++;
		topic.title = title;
		topic.content = content;
		topic.boardId = boardId;
		topic.topicType = topicType;
		topic.postTime = now();
		TopicApi.author(topic, store.editor);
		store.topics.topics.put(topicId, topic);
		return topic;
	}

	/** Adds a recommendation (portalType 1 专题, 2 话题) naming referObj. */
	static void portal(Store store, int portalType, String referId, String title, JsonObject referObj)
	{
		JsonObject portal = new JsonObject();
		portal.addProperty("seqId", store.nextSeqId++);
		portal.addProperty("portalType", portalType);
		portal.addProperty("referId", referId);
		portal.addProperty("title", title);
		portal.addProperty("postTime", now());
		portal.add("referObj", referObj);
		store.portals.add(portal);
	}

	/** A followed user's question as data.Feed (feedType 2); its seqId is the feed id. */
	private static Map<String, Object> questionFeed(StubServer server, Account author, JsonObject question)
	{
		JsonObject fromUser = server.gson.toJsonTree(author).getAsJsonObject();
		fromUser.remove("token");
		Map<String, Object> feed = new LinkedHashMap<String, Object>();
		feed.put("feedId", question.get("seqId").getAsLong());
		feed.put("feedType", 2);
		feed.put("referId", question.get("questionId").getAsString());
		feed.put("content", question.has("content") ? question.get("content").getAsString() : "");
		feed.put("postTime", question.has("postTime") ? question.get("postTime").getAsString() : now());
		feed.put("commentCount", question.has("commentCount") ? question.get("commentCount").getAsInt() : 0);
		feed.put("uid", author.uid);
		feed.put("city", author.city);
		feed.put("babyBirthday", author.babyBirthday);
		feed.put("fromUser", fromUser);
		feed.put("referObject", question);
		return feed;
	}

	static String now()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** 一条心情，字段即data.Feelings的JSON */
	public static class Feeling
	{
		public Long seqId;
		public Long uid;
		public String content;
		public Byte picId;
		public String weather;
		public String weatherCode;
		public String postTime;
	}
}
