// Stands in for the app's own backend (not in the tree): questions and answers (ask, lists, detail,
// answer, adopt, thanks, favourites, search, online count).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class QuestionApi
{
	/** 问答数据：问题和回答按客户端发来的JSON（data.Question / data.Answer）保存 */
	static class Data
	{
		/** 问题，先发的在前 */
		final List<JsonObject> questions = new ArrayList<JsonObject>();
		/** 回答，先发的在前 */
		final List<JsonObject> answers = new ArrayList<JsonObject>();
		/** "uid/questionId" */
		final Set<String> favs = new HashSet<String>();
		/** "uid/answerId" */
		final Set<String> thanks = new HashSet<String>();
		long nextSeqId = 1;

		JsonObject question(String questionId)
		{
			for (JsonObject question : questions)
			{
				if (question.get("questionId").getAsString().equals(questionId))
				{
					return question;
				}
			}
			throw new Fail("-1009", "问题不存在");
		}

		JsonObject answer(String answerId)
		{
			for (JsonObject answer : answers)
			{
				if (answer.get("answerId").getAsString().equals(answerId))
				{
					return answer;
				}
			}
			throw new Fail(Fail.BAD_PARAM, "回答不存在");
		}
	}

	/** 问题列表的筛选 */
	private interface Filter
	{
		boolean keep(JsonObject question);
	}

	private QuestionApi()
	{
	}

	static void register(StubServer server)
	{
		final Store store = server.store;
		final Data qa = store.qa;

		// CreateQuestion: 悬赏的金币先从提问者扣下，采纳时给回答者
		server.on("question/create.json", req -> {
			Account account = req.user();
			JsonObject question = JsonParser.parseString(req.need("jsonContent")).getAsJsonObject();
			if (text(question, "content").trim().length() == 0)
			{
				throw new Fail(Fail.BAD_PARAM, "内容不能为空");
			}
			int reward = number(question, "reward");
			if (reward < 0 || reward > account.coins)
			{
				throw new Fail(Fail.BAD_PARAM, "金币不足");
			}
			account.coins -= reward;
			question.addProperty("seqId", qa.nextSeqId++);
			question.addProperty("uid", account.uid);
			question.addProperty("commentCount", 0);
			question.addProperty("bestAnswerStatus", 0);
			question.addProperty("isDoctorAnswer", 0);
			question.remove("user");
			TopicApi.keepServerSide(attachments(question));
			qa.questions.add(question);
			return "";
		});

		// GetQuestionDetail: 带提问者和本人是否收藏
		server.on("question/detail.json", req -> {
			Account account = req.user();
			return view(req, account, qa.question(req.need("questionId")));
		});

		server.on("question/newest.json", req -> list(req, question -> true));
		server.on("question/race.json", req -> list(req, question -> number(question, "commentCount") == 0));
		server.on("question/recommend.json", req -> list(req, question -> number(question, "bestAnswerStatus") == 1));
		server.on("question/doctor.json", req -> list(req, question -> number(question, "isDoctorAnswer") == 1));
		// GetHotQuestions: 有回答的问题，回答多的在前
		server.on("question/hot.json", req -> {
			List<JsonObject> hot = list(req, question -> number(question, "commentCount") > 0);
			Collections.sort(hot, (a, b) -> number(b, "commentCount") - number(a, "commentCount"));
			return hot;
		});

		// GetBoardQuestions: 板块的问题和列表的提问按钮发到问答板块（1）的问题；同TopicApi.inBoard，同城板块（16）
		// 按city的省市、同龄板块（17）按babyBirthday的年月筛选（"null"或空为不筛选）
		server.on("board/questions.json", req -> {
			final long boardId = req.getLong("boardId", 0);
			final String city = boardId == 16 ? given(req.get("city")) : null;
			final String birthday = boardId == 17 ? given(req.get("babyBirthday")) : null;
			final String month = birthday != null && birthday.length() >= 7 ? birthday.substring(0, 7) : null;
			return list(req, question -> (number(question, "boardId") == boardId || number(question, "boardId") == 1)
					&& (city == null || TopicApi.provinceCity(text(question, "city")).equals(TopicApi.provinceCity(city)))
					&& (month == null || text(question, "babyBirthday").startsWith(month)));
		});

		// GetSearch: data.SearchResult，问题的内容含有关键词的每个词
		server.on("search/list.json", req -> {
			final String[] words = req.need("keyword").trim().split("\\s+");
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("searchType", 0);
			result.put("spiltWords", words);
			result.put("resultList", list(req, question -> {
				for (String word : words)
				{
					if (!text(question, "content").contains(word))
					{
						return false;
					}
				}
				return true;
			}));
			return result;
		});

		// GetFavQuestions: queryUid收藏的问题
		server.on("question/favs.json", req -> {
			final long queryUid = req.getLong("queryUid", 0);
			return list(req, question -> qa.favs.contains(queryUid + "/" + text(question, "questionId")));
		});

		server.on("question/fav.json", req -> {
			Account account = req.user();
			qa.favs.add(account.uid + "/" + qa.question(req.need("questionId")).get("questionId").getAsString());
			return "";
		});

		server.on("question/cancelFav.json", req -> {
			Account account = req.user();
			qa.favs.remove(account.uid + "/" + req.need("questionId"));
			return "";
		});

		// GetQuestionAnswers: 最佳答案在前，其余按发表先后
		server.on("answer/list.json", req -> {
			req.user();
			String questionId = req.need("questionId");
			List<JsonObject> answers = new ArrayList<JsonObject>();
			for (JsonObject answer : qa.answers)
			{
				if (text(answer, "questionId").equals(questionId))
				{
					answers.add(withUser(req, answer));
				}
			}
			Collections.sort(answers, (a, b) -> number(b, "isBest") - number(a, "isBest"));
			return answers;
		});

		// SendAnswer: data.AnswerResult
		server.on("answer/create.json", req -> {
			Account account = req.user();
			JsonObject answer = JsonParser.parseString(req.need("jsonContent")).getAsJsonObject();
			JsonArray attachments = attachments(answer);
			if (text(answer, "content").trim().length() == 0 && (attachments == null || attachments.size() == 0))
			{
				throw new Fail(Fail.BAD_PARAM, "内容不能为空");
			}
			JsonObject question = qa.question(text(answer, "questionId"));
			long seqId = qa.nextSeqId++;
			answer.addProperty("seqId", seqId);
			answer.addProperty("uid", account.uid);
			answer.addProperty("isBest", 0);
			answer.addProperty("appreciationCount", 0);
			answer.remove("user");
			TopicApi.keepServerSide(attachments);
			qa.answers.add(answer);
			question.addProperty("commentCount", number(question, "commentCount") + 1);
			if (account.isCounsellor != null && account.isCounsellor == 1)
			{
				question.addProperty("isDoctorAnswer", 1);
			}
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("seqId", seqId);
			result.put("coins", 0);
			result.put("noticeMsg", "");
			return result;
		});

		// SendAdopt: 只有提问者能采纳，一个问题只采纳一次，悬赏金币给回答者
		server.on("answer/adopt.json", req -> {
			Account account = req.user();
			JsonObject answer = qa.answer(req.need("answerId"));
			JsonObject question = qa.question(text(answer, "questionId"));
			if (number(question, "uid") != account.uid)
			{
				throw new Fail("-1009", "不是您的问题");
			}
			if (number(question, "bestAnswerStatus") == 1)
			{
				throw new Fail("-1008", "已采纳过");
			}
			answer.addProperty("isBest", 1);
			question.addProperty("bestAnswerStatus", 1);
			req.account(number(answer, "uid")).coins += number(question, "reward");
			return "";
		});

		// SendThanks: 不能感谢自己，每人每个回答感谢一次
		server.on("answer/thanks.json", req -> {
			Account account = req.user();
			JsonObject answer = qa.answer(req.need("answerId"));
			if (number(answer, "uid") == account.uid)
			{
				throw new Fail(Fail.BAD_PARAM, "不能感谢自己");
			}
			if (!qa.thanks.add(account.uid + "/" + text(answer, "answerId")))
			{
				throw new Fail("-1007", "已感谢过");
			}
			answer.addProperty("appreciationCount", number(answer, "appreciationCount") + 1);
			return "";
		});

		// GetOnlineUserCount: data.OnlineCount
		server.on("user/onlineCount.json", req -> {
			Map<String, Object> count = new LinkedHashMap<String, Object>();
			count.put("count", store.accounts.size());
			count.put("ratio", 0.1);
			return count;
		});
	}

	/** 符合条件的问题，新的在前，每个带提问者和本人是否收藏 */
	private static List<JsonObject> list(Req req, Filter filter)
	{
		Account account = req.user();
		List<JsonObject> list = new ArrayList<JsonObject>();
		List<JsonObject> questions = req.server.store.qa.questions;
		for (int i = questions.size() - 1; i >= 0; i--)
		{
			if (filter.keep(questions.get(i)))
			{
				list.add(view(req, account, questions.get(i)));
			}
		}
		return list;
	}

	private static JsonObject view(Req req, Account viewer, JsonObject question)
	{
		JsonObject view = withUser(req, question);
		view.addProperty("isFav", req.server.store.qa.favs.contains(viewer.uid + "/" + text(question, "questionId")) ? 1 : 0);
		return view;
	}

	/** A copy with the author as data.User (without token). */
	private static JsonObject withUser(Req req, JsonObject item)
	{
		JsonObject copy = item.deepCopy();
		JsonObject user = req.server.gson.toJsonTree(req.account(number(item, "uid"))).getAsJsonObject();
		user.remove("token");
		copy.add("user", user);
		return copy;
	}

	/** The item's attachments, or null. */
	private static JsonArray attachments(JsonObject item)
	{
		JsonElement value = item.get("attachmentList");
		return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
	}

	private static String text(JsonObject object, String name)
	{
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static int number(JsonObject object, String name)
	{
		JsonElement value = object.get(name);
		return value == null || value.isJsonNull() ? 0 : value.getAsInt();
	}

	private static String given(String value)
	{
		return value == null || value.length() == 0 || "null".equals(value) ? null : value;
	}
}
