// Stands in for the app's own backend (not in the tree): boards, topics and their replies,
// favourite topics and subjects.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TopicApi
{
	/** 一页的条数（客户端传0时） */
	private static final int PAGE = 20;

	/** 一个板块，字段即data.Board的JSON */
	public static class Board
	{
		public Long boardId;
		public String boardName;
		public String boardDesc;
		public Integer orderId;
		public Integer feedCount = 0;
		public List<Account> masterList;
		/** 版主的uid */
		public transient List<Long> moderators = new ArrayList<Long>();

		Board(long boardId, String boardName, String boardDesc)
		{
			this.boardId = boardId;
			this.boardName = boardName;
			this.boardDesc = boardDesc;
			this.orderId = (int) boardId;
		}
	}

	/** 一个帖子，字段即data.Topic的JSON */
	public static class Topic implements Cloneable
	{
		public String topicId;
		public Long seqId;
		public String title;
		public String content;
		public Long boardId;
		public Long uid;
		public String postTime;
		public Integer viewCount = 0;
		public Integer commentCount = 0;
		public String username;
		public String babyBirthday;
		public Byte isTop = 0;
		public Byte isRecommended = 0;
		public List<JsonObject> attachmentList;
		public Long lastReplyTime = 0L;
		public Account user;
		public Byte isFav = 0;
		public Long recommendedTime = 0L;
		public Byte topicType = 0;
		public String city;
		public Integer bbStatus = 0;
		/** 回复，楼层顺序 */
		public transient List<Post> replies = new ArrayList<Post>();

		Topic copy()
		{
			try
			{
				return (Topic) clone();
			}
			catch (CloneNotSupportedException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}

	/** 一条回复，字段即data.Post的JSON */
	public static class Post
	{
		public Long seqId;
		public String postId;
		public String topicId;
		public String postTime;
		public String referPostId;
		public String referPostContent;
		public String content;
		public long uid;
		public Account user;
		public List<JsonObject> attachmentList;
	}

	/** 一个专题，字段即data.Subject的JSON */
	public static class Subject
	{
		public Long seqId;
		public String subjectId;
		public String title;
		public String subjectDesc;
		public Integer viewCount = 0;
		public Byte babyStatus = 0;
		public String postTime;
		public String createTime;
		public List<Topic> topicList;
		/** 专题里的帖子 */
		public transient List<String> topicIds = new ArrayList<String>();
	}

	/** 板块、帖子、收藏和专题 */
	public static class Data
	{
		public final Map<Long, Board> boards = new LinkedHashMap<Long, Board>();
		/** topicId -> 帖子，先发的在前 */
		public final Map<String, Topic> topics = new LinkedHashMap<String, Topic>();
		/** "uid/topicId" */
		public final Set<String> favs = new HashSet<String>();
		public final List<Subject> subjects = new ArrayList<Subject>();
		public long nextSeqId = 1;
		/** 上次给出的时间（毫秒），每次至少加一，先后总能分清 */
		private long lastTime;

		Data()
		{
			String[][] seeds = { { "1", "问答", "宝宝的问题问这里" }, { "2", "头胎问题", "第一次做妈妈" },
					{ "3", "经期问题", "经期的烦恼" }, { "5", "聊聊生宝宝", "闲聊" }, { "11", "儿歌", "宝宝爱听的儿歌" },
					{ "12", "备孕经验", "备孕的经验分享" }, { "16", "同城", "同一个城市的妈妈" }, { "17", "同龄", "宝宝同龄的妈妈" } };
			for (String[] seed : seeds)
			{
				Board board = new Board(Long.parseLong(seed[0]), seed[1], seed[2]);
				boards.put(board.boardId, board);
			}
			Subject subject = new Subject();
			subject.seqId = nextSeqId++;
			subject.subjectId = "portal-subject-1";
			subject.title = "辅食添加专题";
			subject.subjectDesc = "宝宝六个月起怎样添加辅食";
			subject.postTime = subject.createTime = now();
			subjects.add(subject);
		}

		long time()
		{
			lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
			return lastTime;
		}

		public Topic topic(String topicId)
		{
			Topic topic = topicId != null ? topics.get(topicId) : null;
			if (topic == null)
			{
				throw new Fail("-1020", "帖子已删除");
			}
			return topic;
		}

		/** 给这个用户看的帖子：带他的收藏标记 */
		Topic forUser(Topic topic, long uid)
		{
			Topic copy = topic.copy();
			copy.isFav = (byte) (favs.contains(uid + "/" + topic.topicId) ? 1 : 0);
			return copy;
		}
	}

	private TopicApi()
	{
	}

	static String now()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** 帖子的作者：uid、用户和昵称 */
	static void author(Topic topic, Account account)
	{
		topic.uid = account.uid;
		topic.user = account;
		topic.username = account.nickname;
	}

	/** 附件只存服务器上的部分：发帖人手机上的路径（fileLocalPath）别人的手机上没有，只留它上传后的地址 */
	static void keepServerSide(Iterable<? extends JsonElement> attachments)
	{
		for (JsonElement attachment : attachments != null ? attachments : new ArrayList<JsonObject>())
		{
			attachment.getAsJsonObject().remove("fileLocalPath");
		}
	}

	/** 客户端没传的筛选值为空或"null" */
	private static boolean empty(String value)
	{
		return value == null || value.length() == 0 || value.equals("null");
	}

	/** "省-市-区"的前两段 */
	static String provinceCity(String city)
	{
		String[] parts = city.split("-");
		return parts.length > 1 ? parts[0] + "-" + parts[1] : city;
	}

	/** 帖子是否在这个板块、这个同城/同龄筛选里；儿歌专辑还要适合所问的年龄段（dayStart到dayEnd，都为0时不筛选） */
	private static boolean inBoard(Topic topic, Req req)
	{
		long boardId = req.getLong("boardId", 0);
		if (topic.boardId == null || topic.boardId != boardId)
		{
			return false;
		}
		int dayStart = req.getInt("dayStart", 0);
		int dayEnd = req.getInt("dayEnd", 0);
		if (topic instanceof MediaApi.MusicTopic && (dayStart != 0 || dayEnd != 0))
		{
			MediaApi.MusicTopic album = (MediaApi.MusicTopic) topic;
			return album.dayStart <= dayEnd && album.dayEnd >= dayStart;
		}
		String city = req.get("city");
		if (boardId == 16 && !empty(city))
		{
			return topic.city != null && provinceCity(topic.city).equals(provinceCity(city));
		}
		String birthday = req.get("babyBirthday");
		if (boardId == 17 && !empty(birthday) && birthday.length() >= 7)
		{
			return topic.babyBirthday != null && topic.babyBirthday.startsWith(birthday.substring(0, 7));
		}
		return true;
	}

	/** 帖子排序的依据和翻页游标 */
	private interface Key
	{
		long of(Topic topic);
	}

	/**
	 * 一页帖子：按key从大到小；loadType 0取第一页（置顶的在最前），1取key小于seqId的下一页（不含置顶）。
	 */
	private static List<Topic> page(Data data, Req req, final Key key, boolean marrowOnly)
	{
		long uid = req.user().uid;
		boolean more = req.getInt("loadType", 0) == 1;
		long cursor = req.getLong("seqId", 0);
		int size = req.getInt("pagesize", 0) > 0 ? req.getInt("pagesize", 0) : PAGE;
		List<Topic> top = new ArrayList<Topic>();
		List<Topic> rest = new ArrayList<Topic>();
		for (Topic topic : data.topics.values())
		{
			if (!inBoard(topic, req) || (marrowOnly && topic.isRecommended != 1))
			{
				continue;
			}
			if (topic.isTop == 1)
			{
				top.add(topic);
			}
			else if (!more || key.of(topic) < cursor)
			{
				rest.add(topic);
			}
		}
		Comparator<Topic> order = (a, b) -> Long.compare(key.of(b), key.of(a));
		Collections.sort(top, order);
		Collections.sort(rest, order);
		List<Topic> page = new ArrayList<Topic>();
		if (!more)
		{
			for (Topic topic : top)
			{
				page.add(data.forUser(topic, uid));
			}
		}
		for (int i = 0; i < rest.size() && i < size; i++)
		{
			page.add(data.forUser(rest.get(i), uid));
		}
		return page;
	}

	/** 一页回复：按楼层，curPage从1起；minSeqId/maxSeqId大于0时只取在它们之间的 */
	private static List<Post> replies(Data data, Req req, boolean lzOnly)
	{
		req.user();
		Topic topic = data.topic(req.get("topicId"));
		int size = req.getInt("pagesize", 0) > 0 ? req.getInt("pagesize", 0) : PAGE;
		int curPage = Math.max(req.getInt("curPage", 1), 1);
		long min = req.getLong("minSeqId", 0);
		long max = req.getLong("maxSeqId", 0);
		List<Post> all = new ArrayList<Post>();
		for (Post post : topic.replies)
		{
			if ((!lzOnly || post.uid == topic.uid) && (min == 0 || post.seqId > min) && (max == 0 || post.seqId < max))
			{
				all.add(post);
			}
		}
		List<Post> page = new ArrayList<Post>();
		for (int i = (curPage - 1) * size; i < all.size() && page.size() < size; i++)
		{
			page.add(all.get(i));
		}
		return page;
	}

	static void register(StubServer server)
	{
		final Store store = server.store;
		final Data data = store.topics;

		// GetBoards: 所有板块，帖子数为板块里的帖子数
		server.on("board/list.json", req -> {
			req.user();
			List<Board> list = new ArrayList<Board>();
			for (Board board : data.boards.values())
			{
				board.feedCount = 0;
				for (Topic topic : data.topics.values())
				{
					if (board.boardId.equals(topic.boardId))
					{
						board.feedCount++;
					}
				}
				list.add(board);
			}
			return list;
		});

		// GetBoardDetail: 板块和版主
		server.on("board/detail.json", req -> {
			req.user();
			Board board = data.boards.get(req.getLong("boardId", 0));
			if (board == null)
			{
				throw new Fail(Fail.BAD_PARAM, "板块不存在");
			}
			board.masterList = null;
			if (!board.moderators.isEmpty())
			{
				board.masterList = new ArrayList<Account>();
				for (Long uid : board.moderators)
				{
					board.masterList.add(req.account(uid));
				}
			}
			return board;
		});

		// GetTopicsByReply / GetTopicsBySend / GetTopicsByMarrow: 按最后回复、按发帖、精华（按加精时间）
		server.on("topic/byReply.json", req -> page(data, req, topic -> topic.lastReplyTime, false));
		server.on("topic/bySend.json", req -> page(data, req, topic -> topic.seqId, false));
		server.on("topic/byMarrow.json", req -> page(data, req, topic -> topic.recommendedTime, true));

		// GetMaxSeqId: 板块（同城/同龄筛选后）最新帖子的seqId，没有帖子为0
		server.on("topic/maxSeqId.json", req -> {
			req.user();
			long max = 0;
			for (Topic topic : data.topics.values())
			{
				if (inBoard(topic, req))
				{
					max = Math.max(max, topic.seqId);
				}
			}
			return String.valueOf(max);
		});

		// CreatePostTopic: jsonContent是data.Topic；结果是新帖子的seqId
		server.on("topic/create.json", req -> {
			Account account = req.user();
			Topic topic = server.gson.fromJson(req.need("jsonContent"), Topic.class);
			if (empty(topic.topicId) || topic.boardId == null || !data.boards.containsKey(topic.boardId))
			{
				throw new Fail(Fail.BAD_PARAM, "帖子不完整");
			}
			if ((topic.title == null || topic.title.trim().length() == 0)
					&& (topic.content == null || topic.content.trim().length() == 0))
			{
				throw new Fail(Fail.BAD_PARAM, "内容不能为空");
			}
			topic.seqId = data.nextSeqId++;
			author(topic, account);
			topic.postTime = now();
			topic.lastReplyTime = data.time();
			topic.viewCount = 0;
			topic.commentCount = 0;
			topic.isTop = 0;
			topic.isRecommended = 0;
			topic.recommendedTime = 0L;
			topic.isFav = 0;
			topic.replies = new ArrayList<Post>();
			keepServerSide(topic.attachmentList);
			if (topic.topicType == null)
			{
				topic.topicType = 0;
			}
			data.topics.put(topic.topicId, topic);
			return String.valueOf(topic.seqId);
		});

		// GetTopicDetail: 浏览数加一；不存在的帖子是-1020
		server.on("topic/detail.json", req -> {
			Account account = req.user();
			Topic topic = data.topic(req.get("topicId"));
			topic.viewCount++;
			return data.forUser(topic, account.uid);
		});

		// GetTopicReply / GetLZTopicReply: 所有回复、只看楼主
		server.on("topic/replys.json", req -> replies(data, req, false));
		server.on("topic/lzReplys.json", req -> replies(data, req, true));

		// CreatePostReply: jsonContent是data.Post；回复某楼时带referPostId；结果是data.AnswerResult
		server.on("topic/reply.json", req -> {
			Account account = req.user();
			Post post = server.gson.fromJson(req.need("jsonContent"), Post.class);
			Topic topic = data.topic(post.topicId);
			if ((post.content == null || post.content.trim().length() == 0)
					&& (post.attachmentList == null || post.attachmentList.isEmpty()))
			{
				throw new Fail(Fail.BAD_PARAM, "内容不能为空");
			}
			if (!empty(post.referPostId))
			{
				for (Post refer : topic.replies)
				{
					if (refer.postId.equals(post.referPostId))
					{
						post.referPostContent = refer.content;
					}
				}
			}
			post.seqId = data.nextSeqId++;
			keepServerSide(post.attachmentList);
			post.uid = account.uid;
			post.user = account;
			post.postTime = now();
			topic.replies.add(post);
			topic.commentCount++;
			topic.lastReplyTime = data.time();
			JsonObject result = new JsonObject();
			result.addProperty("seqId", post.seqId);
			result.addProperty("coins", 0);
			result.addProperty("noticeMsg", "");
			return result;
		});

		// FavTopic / CancelFavTopic
		server.on("topic/fav.json", req -> {
			Account account = req.user();
			data.favs.add(account.uid + "/" + data.topic(req.get("topicId")).topicId);
			return "";
		});
		server.on("topic/cancelFav.json", req -> {
			Account account = req.user();
			data.favs.remove(account.uid + "/" + req.need("topicId"));
			return "";
		});

		// GetSubjects: 按seqId从小到大（SubjectDBHelper也这样排）；seqId大于0时取它之后的
		server.on("subject/list.json", req -> {
			req.user();
			long seqId = req.getLong("seqId", 0);
			int limit = req.getInt("limit", 0) > 0 ? req.getInt("limit", 0) : PAGE;
			List<Subject> page = new ArrayList<Subject>();
			for (int i = 0; i < data.subjects.size() && page.size() < limit; i++)
			{
				if (data.subjects.get(i).seqId > seqId)
				{
					page.add(data.subjects.get(i));
				}
			}
			return page;
		});

		// GetSubjectDetail: 专题和它的帖子，浏览数加一
		server.on("subject/detail.json", req -> {
			Account account = req.user();
			for (Subject subject : data.subjects)
			{
				if (subject.subjectId.equals(req.get("subjectId")))
				{
					subject.viewCount++;
					Subject detail = new Subject();
					detail.seqId = subject.seqId;
					detail.subjectId = subject.subjectId;
					detail.title = subject.title;
					detail.subjectDesc = subject.subjectDesc;
					detail.viewCount = subject.viewCount;
					detail.babyStatus = subject.babyStatus;
					detail.postTime = subject.postTime;
					detail.createTime = subject.createTime;
					detail.topicList = new ArrayList<Topic>();
					for (String topicId : subject.topicIds)
					{
						if (data.topics.containsKey(topicId))
						{
							detail.topicList.add(data.forUser(data.topics.get(topicId), account.uid));
						}
					}
					return detail;
				}
			}
			throw new Fail(Fail.BAD_PARAM, "专题不存在");
		});
	}
}
