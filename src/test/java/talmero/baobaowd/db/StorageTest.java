/*
 * Round-trips data through the app's storage helpers and back through their readers. Questions and
 * topics are parsed from JSON pages, stored under a list number or an order type, and read back
 * with their author and attachments. Drafts, the topic mail, toasts and badge counters are written
 * and read the same way. Every empty result is expected as null rather than an empty list.
 */
package talmero.baobaowd.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.data.NewestToast;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.entity.TopicMail;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.NewestToastHelper;
import talmero.baobaowd.util.QuestionHelper;
import talmero.baobaowd.util.TopicHelper;

/**
 * What the storage helpers write, the in-tree readers get back: rows are read by column position
 * (user columns joined after the question's), lists are merged by flag, and "nothing" is null.
 */
public class StorageTest extends AppTestBase {
	/**
	 * The Robolectric application context; every helper call in these tests reads and writes the
	 * app's storage through it.
	 */
	private final Context c = RuntimeEnvironment.getApplication();

	/**
	 * The TypeTokens keep the generic list type, which Gson needs to build Question and Topic
	 * elements.
	 */
	private static final TypeToken<List<Question>> QUESTIONS = new TypeToken<List<Question>>() {};
	private static final TypeToken<List<Topic>> TOPICS = new TypeToken<List<Topic>>() {};

	private static <T> List<T> list(String json, TypeToken<List<T>> token) {
		// Single quotes become double quotes so the JSON can be written in Java strings without
		// escapes; no value in these pages contains a quote.
		return GsonHelper.gsonToObj(json.replace('\'', '"'), token);
	}

	@Test
	public void questionsComeBackWithAuthorAndAttachmentsPerList() {
		// q2 carries a full user and two attachments; q1's user has only a uid and a nickname.
		List<Question> page = list("[{'questionId':'q1','seqId':1,'content':'发烧怎么办','user':{'uid':7,'nickname':'妈妈'}},"
				+ "{'questionId':'q2','seqId':2,'content':'辅食','user':{'uid':8,'nickname':'小雨','token':'tk','coins':12,"
				+ "'level':3,'city':'北京','medalIdList':[1,2],'ycoins':9},"
				+ "'attachmentList':[{'attId':'a1','fileUrl':'u1'},{'attId':'a2','fileUrl':'u2'}]}]", QUESTIONS);
		// Stores the page as list 1; the authors are stored too, as the user table checks below
		// show.
		QuestionHelper.addQuestionList(c, page, 1);
		List<Question> newest = QuestionHelper.getQuestionListByType(c, 1);
		assertEquals("q2", newest.get(0).getQuestionId()); // highest seqId first
		User u = newest.get(0).getUser(); // user columns joined after the question's, read by position
		// Seven fields read back in order show the user columns line up after the question's
		// columns.
		assertEquals("小雨 tk 12 3 北京 1,2 9", u.getNickname() + " " + u.getToken() + " " + u.getCoins() + " " + u.getLevel()
				+ " " + u.getCity() + " " + u.getMedalIdListStr() + " " + u.getYcoins());
		assertEquals("u2", newest.get(0).getAttachmentList().get(1).getFileUrl());
		assertEquals("发烧怎么办", newest.get(1).getContent());
		assertEquals("妈妈", newest.get(1).getUser().getNickname());
		UserDBHelper udb = new UserDBHelper(c, TableConstants.TABLE_USER);
		// The argument is a comma-separated uid string; both authors, 7 and 8, were stored by
		// addQuestionList.
		assertEquals(2, udb.getUserListByUid("7, 8").size());
		// Unknown uids give null, not an empty list or a user.
		assertNull(udb.getUserListByUid("99"));
		assertNull(udb.getUserByUid(99));

		// the same question in a second list keeps its first list and takes the new counters
		QuestionHelper.addQuestionList(c, list("[{'questionId':'q1','seqId':1,'commentCount':5,'isFav':1,'user':{'uid':7}}]",
				QUESTIONS), 2);
		// The commentCount of 5 from the second store is what list 2 now reads.
		assertEquals(5, QuestionHelper.getQuestionListByType(c, 2).get(0).getCommentCount());
		// List 1 still holds both questions, so storing q1 again under list 2 did not take it out
		// of list 1.
		assertEquals(2, QuestionHelper.getQuestionListByType(c, 1).size());
		// isFav 1 in the second store puts q1 into the favourites.
		assertEquals("q1", QuestionHelper.getMyFavQuestionList(c).get(0).getQuestionId());
		// Clearing list 1 keeps the rows: q1 still reads under list 2 afterwards.
		QuestionHelper.changeQuestionListNO(c, 1);
		assertNull(QuestionHelper.getQuestionListByType(c, 1));
		assertEquals(1, QuestionHelper.getQuestionListByType(c, 2).size());
		QuestionHelper.changeMyFavQuestionListNO(c);
		assertNull(QuestionHelper.getMyFavQuestionList(c));

		// storing a question again replaces its attachments
		QuestionHelper.addQuestion(c, list("[{'questionId':'q2','seqId':2,'user':{'uid':8},"
				+ "'attachmentList':[{'attId':'a3','fileUrl':'u3'}]}]", QUESTIONS).get(0));
		// q2 was last stored with one attachment, a3, replacing the two it had.
		Question back = QuestionHelper.getQuestionByQuestionId(c, "q2");
		assertEquals(1, back.getAttachmentList().size());
		assertEquals("u3", back.getAttachmentList().get(0).getFileUrl());

		assertNull(QuestionHelper.getQuestionByQuestionId(c, "nope"));
		// A null question is accepted without an exception.
		QuestionHelper.addQuestion(c, null);
		// a question whose author was never stored is not returned
		QuestionHelper.addQuestion(c, list("[{'questionId':'q9','seqId':9,'uid':55}]", QUESTIONS).get(0));
		// q9 names uid 55, which no stored user has, so the read finds nothing.
		assertNull(QuestionHelper.getQuestionByQuestionId(c, "q9"));
	}

	@Test
	public void topicsComeBackWithAuthorAndAttachmentsPerOrderList() {
		String page = "[{'topicId':'t1','seqId':1,'title':'晒娃','content':'c','boardId':3,'postTime':'2015-01-02',"
				+ "'user':{'uid':7,'nickname':'妈妈'},'attachmentList':[{'attId':'ta','fileUrl':'tu'}]}]";
		TopicHelper.addOrderTopics(c, list(page, TOPICS), 1);
		TopicHelper.addOrderTopics(c, list(page, TOPICS), 2); // keeps the stored list-1 flag
		// The 3 is the page's boardId; topics are read back by order type and board together.
		Topic back = TopicHelper.getTopicsByOrderType(c, 1, 3).get(0);
		assertEquals("晒娃", back.getTitle());
		assertEquals("妈妈", back.getUser().getNickname());
		assertEquals("tu", back.getAttachmentList().get(0).getFileUrl());
		// The same topic stored under order 2 reads under order 2 as well, so one topic can be in
		// both lists.
		assertEquals(1, TopicHelper.getTopicsByOrderType(c, 2, 3).size());
		assertNull(TopicHelper.getTopicsByOrderType(c, 1, 4)); // other board

		// Clears only order 1 on board 3; order 2 keeps t1.
		TopicHelper.changeOrderTopicsNO(c, 1, 3);
		assertNull(TopicHelper.getTopicsByOrderType(c, 1, 3));
		assertEquals("t1", TopicHelper.getTopicsByOrderType(c, 2, 3).get(0).getTopicId());
		// postTime comes back as the string it was stored as.
		assertEquals("2015-01-02", TopicHelper.getTopicByTopicId(c, "t1").getPostTime());
		assertNull(TopicHelper.getTopicByTopicId(c, "nope"));
	}

	@Test
	public void draftsKeepOnePerTypeAndTopicMailRoundTrips() {
		assertNull(DraftsHelper.getDraftsByType(c, 1));
		DraftsHelper.addDrafts(c, new Drafts("d1", "t", "第一稿", 1));
		// A second draft of type 1 replaces the first, so d2's content is what comes back.
		DraftsHelper.addDrafts(c, new Drafts("d2", "t", "第二稿", 1));
		// Type 2 is kept apart, so deleting type 1 leaves it in place.
		DraftsHelper.addDrafts(c, new Drafts("d3", "", "回复", 2));
		assertEquals("第二稿", DraftsHelper.getDraftsByType(c, 1).getContent());
		DraftsHelper.deleteDraftsByType(c, 1);
		assertNull(DraftsHelper.getDraftsByType(c, 1));
		assertEquals("回复", DraftsHelper.getDraftsByType(c, 2).getContent());

		assertNull(DraftsHelper.getCreateTopicMail(c));
		DraftsHelper.saveTopicMail(c, "旧", "x", "[]");
		// This second save replaces the first. The image paths are stored as a JSON array string
		// and come back as a list in mStepItemList.
		DraftsHelper.saveTopicMail(c, "标题", "正文", GsonHelper.gsonTojson(Arrays.asList("/sd/1.jpg", "/sd/2.jpg")));
		TopicMail mail = DraftsHelper.getCreateTopicMail(c);
		assertEquals("标题", mail.title);
		assertEquals("正文", mail.content);
		assertEquals(Arrays.asList("/sd/1.jpg", "/sd/2.jpg"), mail.mStepItemList);
		DraftsHelper.deleteTopicMail(c);
		assertNull(DraftsHelper.getCreateTopicMail(c));
	}

	@Test
	public void toastsAreKeptByIdAndUnreadCountsReadWhatWasWritten() {
		assertNull(NewestToastHelper.getNewestToastList(c));
		NewestToastHelper.addNewestToast(c, new NewestToast(6, "新回答", "2015-01-02", (byte) 0));
		// The same id, 6, stored twice keeps one row, and the later isRead value of 1 wins.
		NewestToastHelper.addNewestToast(c, new NewestToast(6, "新回答", "2015-01-02", (byte) 1));
		assertEquals(1, NewestToastHelper.getNewestToastList(c).size());
		assertEquals(1, NewestToastHelper.getNewestToastById(c, 6).getIsRead());
		assertNull(NewestToastHelper.getNewestToastById(c, 7));

		// the badge counts MainActivity adds up: 0 until set, each read from its own key
		assertEquals(0, LightDBHelper.getNewMailCount(c));
		LightDBHelper.setNewQuestionCount(c, 1);
		LightDBHelper.setNewReplyCount(c, 2);
		LightDBHelper.setNewAppreciationCount(c, 3);
		LightDBHelper.setBestAnswerCount(c, 4);
		LightDBHelper.setSystemMsgCount(c, 5);
		LightDBHelper.setNewPostCount(c, 6);
		LightDBHelper.setNewMailCount(c, 7);
		// Seven distinct values show each getter reads its own setter's key; if two shared a key,
		// one value would repeat.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7), Arrays.asList(LightDBHelper.getNewQuestionCount(c),
				LightDBHelper.getNewReplyCount(c), LightDBHelper.getNewAppreciationCount(c),
				LightDBHelper.getBestAnswerCount(c), LightDBHelper.getSystemMsgCount(c),
				LightDBHelper.getNewPostCount(c), LightDBHelper.getNewMailCount(c)));
		// Zero is stored like any other count.
		LightDBHelper.setNewMailCount(c, 0);
		assertEquals(0, LightDBHelper.getNewMailCount(c));
	}
}
