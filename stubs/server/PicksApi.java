// Stands in for the app's own backend (not in the tree): the moderator picks of the Found tab
// (served by HomeApi's picture/list.json as viewType 3) and the tips categories with the topics of
// one tip key.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PicksApi
{
	/** 一个贴士分组，字段即data.TipsGroup的JSON */
	static class TipsGroup
	{
		Integer groupId;
		String name;
		List<TipsKey> tipsKeyBaseDTOList = new ArrayList<TipsKey>();
	}

	/** 一个贴士关键词，字段即data.TipsKey的JSON */
	static class TipsKey
	{
		Integer keyId;
		String name;
		Integer groupId;
	}

	/** 一页关键词的帖子，字段即data.TipsKeyDTO的JSON */
	static class TipsKeyPage
	{
		List<TopicApi.Topic> topicDTOList = new ArrayList<TopicApi.Topic>();
		Long tipsMinId = 0L;
	}

	private PicksApi()
	{
	}

	static void register(StubServer server)
	{
		final Store store = server.store;
		// 版主推荐（发现页，viewType 3）：app内部跳转，jumpValue 1 问答、2 知识
		pick(store, 101L, "1", "版主推荐：妈妈们的热门问答", "pic/hot1.png");
		pick(store, 102L, "2", "版主推荐：本周育儿知识", "pic/hot2.png");

		final List<TipsGroup> groups = store.tips;
		String[][] seeds = { { "1", "怀孕", "孕吐", "胎动", "产检" }, { "2", "育儿", "发烧", "辅食", "湿疹", "儿歌" } };
		int keyId = 1;
		for (String[] seed : seeds)
		{
			TipsGroup group = new TipsGroup();
			group.groupId = Integer.valueOf(seed[0]);
			group.name = seed[1];
			for (int i = 2; i < seed.length; i++)
			{
				TipsKey key = new TipsKey();
				key.keyId = keyId++;
				key.name = seed[i];
				key.groupId = group.groupId;
				group.tipsKeyBaseDTOList.add(key);
			}
			groups.add(group);
		}

		// GetAllTips: 全部贴士分组；minTipsId不为0时只取比它小的分组
		server.on("tips/all.json", req -> {
			req.user();
			long minTipsId = req.getLong("minTipsId", 0);
			int size = req.getInt("pagesize", 0) > 0 ? req.getInt("pagesize", 0) : HomeApi.PAGE;
			List<TipsGroup> page = new ArrayList<TipsGroup>();
			for (TipsGroup group : groups)
			{
				if ((minTipsId == 0 || group.groupId < minTipsId) && page.size() < size)
				{
					page.add(group);
				}
			}
			return page;
		});

		// GetTopicsByTips: 标题或内容里有这个关键词的帖子，新的在前；seqId不为0时取比它早的
		server.on("topic/byTips.json", req -> {
			long uid = req.user().uid;
			String word = null;
			for (TipsGroup group : groups)
			{
				for (TipsKey key : group.tipsKeyBaseDTOList)
				{
					if (key.keyId == req.getLong("keyId", 0))
					{
						word = key.name;
					}
				}
			}
			if (word == null)
			{
				throw new Fail(Fail.BAD_PARAM, "标签不存在");
			}
			long seqId = req.getLong("seqId", 0);
			int size = req.getInt("pagesize", 0) > 0 ? req.getInt("pagesize", 0) : HomeApi.PAGE;
			List<TopicApi.Topic> all = new ArrayList<TopicApi.Topic>(store.topics.topics.values());
			TipsKeyPage page = new TipsKeyPage();
			for (int i = all.size() - 1; i >= 0 && page.topicDTOList.size() < size; i--)
			{
				TopicApi.Topic topic = all.get(i);
				if ((seqId == 0 || topic.seqId < seqId) && (contains(topic.title, word) || contains(topic.content, word)))
				{
					page.topicDTOList.add(store.topics.forUser(topic, uid));
					page.tipsMinId = topic.seqId;
				}
			}
			return page;
		});
	}

	private static boolean contains(String text, String word)
	{
		return text != null && text.contains(word);
	}

	private static void pick(Store store, long seqId, String jumpValue, String title, String imgUrl)
	{
		Map<String, Object> picture = new LinkedHashMap<String, Object>();
		picture.put("seqId", seqId);
		picture.put("viewType", 3);
		picture.put("jumpType", 2);
		picture.put("jumpValue", jumpValue);
		picture.put("imgUrl", imgUrl);
		picture.put("title", title);
		store.viewPictures.add(picture);
	}
}
