/*
 * Drives the community screens end to end under Robolectric against a server whose store the test
 * reads and writes directly. Each test signs a user in, seeds accounts, topics, replies or
 * subjects either straight into server.store or through the same request classes the app sends,
 * then builds an activity from the intent its caller would send. It performs clicks, scrolls,
 * touches or activity results and asserts both on what the views show and on what the store holds
 * afterwards. settle() follows each step that starts loading, and the shadow's next started intent
 * shows where navigation leads, often fed into the next buildActivity.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.BoardsActivity;
import talmero.baobaowd.activity.CreateStepActivity;
import talmero.baobaowd.activity.GalleryListActivity;
import talmero.baobaowd.activity.MainActivity;
import talmero.baobaowd.activity.NewTopicsActivity;
import talmero.baobaowd.activity.RecordVideoActivity;
import talmero.baobaowd.activity.SendShortVideoActivity;
import talmero.baobaowd.defineview.record.UploadIntentData;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.activity.SubjectActivity;
import talmero.baobaowd.activity.SubjectDetailActivity;
import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.data.AgeData;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.xlistview.XListView;
import talmero.baobaowd.serverinterface.CreatePostReply;
import talmero.baobaowd.serverinterface.CreatePostTopic;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.entity.StepItem;
import talmero.baobaowd.expression.ExpressionHelper;

/**
 * Community: boards, a board's topics, posting, short video, topic detail, subjects.
 */
public class CommunityTest extends AppTestBase {

	/** A signed-in user in 上海, as LoginRegisterActivity saves a login. */
	private static User signIn() {
		// Each call creates a fresh account, so appending its uid keeps nicknames distinct between
		// users in one test; the city holds three hyphen-joined parts, while topics below use only
		// the first two.
		Account account = server.store.newAccount();
		account.nickname = "妈妈" + account.uid;
		account.city = "上海市-上海市-浦东新区";
		account.babyBirthday = "2024-03-05";
		// Hands the filled account to the overload that takes an Account; tests keep the returned
		// User as the current user when comparing uids with what the store recorded.
		return signIn(account);
	}

	/** The texts of the views with this id below the view, in layout order. */
	private static List<String> texts(View view, int id) {
		// Depth-first and parent before children, so the list follows layout order; e.g. a
		// ViewGroup holding two TextViews with the id yields their two texts in child order. A
		// matching id on a view that is not a TextView adds nothing, but its children are still
		// searched.
		List<String> texts = new ArrayList<String>();
		if (view.getId() == id && view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
			}
		}
		return texts;
	}

	/**
	 * Opens the community tab from the main screen, checks the followed boards, then goes through
	 * the more link to the full board list and opens board 5 from it.
	 */
	@Test
	public void communityTabShowsFollowedBoardsThenAllBoards() throws Exception {
		signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.rl_main_community).performClick();
		settle();
		// Only views under the community fragment's layout are searched, so board names elsewhere
		// in MainActivity are not counted; a new account shows seven of them.
		List<String> followed = texts(main.findViewById(R.id.ll_fragment_community), R.id.tv_board_name);
		assertEquals(7, followed.size());
		assertTrue(followed.toString(), followed.contains("聊聊生宝宝"));

		main.findViewById(R.id.tv_fragment_community_sub_more).performClick();
		// getNextStartedActivity removes the recorded intent, and building BoardsActivity from it
		// repeats the navigation with the same extras.
		Intent more = shadowOf(main).getNextStartedActivity();
		BoardsActivity boards = Robolectric.buildActivity(BoardsActivity.class, more).setup().get();
		settle();
		ListView list = (ListView) boards.findViewById(R.id.lv_baby_aques_list);
		// The adapter has one row per board in the store, so row indexes match adapter items with
		// no header offset.
		assertEquals(server.store.topics.boards.size(), list.getAdapter().getCount());
		// row stays -1 unless some board has id 5; when found it holds the last matching index.
		int row = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((Board) list.getAdapter().getItem(i)).getBoardId() == 5) {
				row = i;
			}
		}
		list.performItemClick(null, row, row);
		Intent open = shadowOf(boards).getNextStartedActivity();
		assertEquals(NewTopicsActivity.class.getName(), open.getComponent().getClassName());
		// The chosen Board travels as a Parcelable under the key "Board", and board 5's
		// description there is 闲聊.
		assertEquals("闲聊", ((Board) open.getParcelableExtra("Board")).getBoardDesc());
	}

	/** Another user, as the server knows them. */
	private static Account someone() {
		Account account = server.store.newAccount();
		account.nickname = "邻居" + account.uid;
		return account;
	}

	private static User asUser(Account account) {
		// Serialises the Account to JSON and reads it back as a User, so only fields whose JSON
		// names match carry over; the rest keep User's defaults.
		return new Gson().fromJson(new Gson().toJson(account), User.class);
	}

	/** A topic this account posts in the board, as CreateTopicTask sends it; returns its id. */
	private static String postTopic(Account account, long boardId, String title) {
		// The id is a random UUID made on the client, so it is known before the server answers;
		// content is the title plus a fixed suffix.
		Topic topic = new Topic(UUID.randomUUID().toString(), title, title + "的内容", boardId, null, "上海市-上海市", 3, "2024-03-05");
		// The request body is the topic's JSON, and code "0" is the reply this helper requires;
		// asserting here stops a test at the failing seed rather than later.
		assertEquals("0", new CreatePostTopic(account.uid, account.token, new Gson().toJson(topic)).postConnect().getCode());
		return topic.getTopicId();
	}

	/** A reply of this account to the topic, as PostReplyThread sends it. */
	private static void reply(Account account, String topicId, String content) {
		// The reply names its author by embedding the account converted to a User, and goes out
		// the same way a topic does.
		Post post = new Post(UUID.randomUUID().toString(), topicId, content, asUser(account));
		assertEquals("0", new CreatePostReply(account.uid, account.token, new Gson().toJson(post)).postConnect().getCode());
	}

	/** The titles of the topics a list shows. */
	private static List<String> titles(ListView list) {
		// Items that are not Topic, such as the data of header or footer rows, are skipped, so
		// only topic titles are returned, in adapter order.
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof Topic) {
				titles.add(((Topic) list.getAdapter().getItem(i)).getTitle());
			}
		}
		return titles;
	}

	/**
	 * Seeds two topics in board 5 and one in board 2, then checks the three orderings the drawer
	 * offers and that a moderator is shown.
	 */
	@Test
	public void boardTopicsInEachSortOrderWithModerators() throws Exception {
		signIn();
		Account other = someone();
		String first = postTopic(other, 5, "第一帖");
		String second = postTopic(other, 5, "第二帖");
		postTopic(other, 2, "别的板块");
		// Replying to the first topic makes it the one with the latest reply, which decides the
		// default order below.
		reply(other, first, "顶一下");
		// Marking the second topic as recommended makes it the only one the essence filter keeps.
		server.store.topics.topic(second).isRecommended = 1;
		server.store.topics.topic(second).recommendedTime = 1L;
		// With the poster listed as a moderator of board 5, the drawer header shows its avatar
		// area.
		server.store.topics.boards.get(5L).moderators.add(other.uid);
		Board board = new Board();
		board.setBoardId(5L);
		board.setBoardName("聊聊生宝宝");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTopicsActivity.class);
		intent.putExtra("Board", board); // as BoardHelper.goBoardActivity sends it
		NewTopicsActivity activity = Robolectric.buildActivity(NewTopicsActivity.class, intent).setup().get();
		settle();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		// The topic from board 2 is absent, so the list holds only this board's topics.
		assertEquals(List.of("第一帖", "第二帖"), titles(list)); // last reply first

		ListView drawer = (ListView) activity.findViewById(R.id.right_drawer);
		// The drawer's first row is built fresh here; it holds the order buttons and the moderator
		// avatars.
		View header = drawer.getAdapter().getView(0, null, drawer);
		assertEquals(View.VISIBLE, header.findViewById(R.id.topic_header_avatar_layout).getVisibility());
		header.findViewById(R.id.topic_order_send_layout).performClick();
		settle();
		assertEquals(List.of("第二帖", "第一帖"), titles(list)); // newest post first
		header.findViewById(R.id.topic_order_marrow_layout).performClick();
		settle();
		assertEquals(List.of("第二帖"), titles(list)); // essence only

		// Position 2 lands on the only topic left after the essence filter, as the asserted
		// topicId confirms.
		list.performItemClick(null, 2, 0);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(TopicDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(second, open.getStringExtra("topicId"));
	}

	@Test
	public void readTopicReplyOnlyOpAndFavourite() throws Exception {
		User me = signIn();
		Account op = someone();
		String topicId = postTopic(op, 5, "宝宝湿疹怎么办");
		reply(op, topicId, "楼主补充一下");
		reply(someone(), topicId, "试试保湿霜");
		// Points the detail screen's topic page prefix at the test server before the activity is
		// built, since the activity reads it on start.
		LightDBHelper.setTopicDetailPrefix(server.getPrefix() + "html/topic/", RuntimeEnvironment.getApplication());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
		intent.putExtra("topicId", topicId); // as PostHelper.goPostDetailActivity sends it
		TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
		settle();
		ListView list = (ListView) activity.findViewById(R.id.topic_reply_lv);
		View header = list.getAdapter().getView(0, null, list);
		assertEquals("宝宝湿疹怎么办", ((TextView) header.findViewById(R.id.detail_item_title)).getText().toString());
		// Row 0 is the topic itself, so two replies give three rows.
		assertEquals(3, list.getAdapter().getCount()); // the topic and two replies

		((EditText) activity.findViewById(R.id.send_reply_et)).setText("我家也是");
		activity.findViewById(R.id.send_reply_layout).performClick();
		settle();
		assertEquals(4, list.getAdapter().getCount());
		// Index 2 is the new reply because the store keeps replies in posting order after the two
		// seeded ones.
		server.TopicApi.Post last = server.store.topics.topic(topicId).replies.get(2);
		assertEquals("我家也是", last.content);
		assertEquals(me.getUid().longValue(), last.uid);

		activity.findViewById(R.id.topic_detail_share).performClick(); // go to a page typed as letters
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.menutop_switchpage).performClick();
		// The go-to-page dialog's root is the first child of its content frame; child 1 is the
		// page field and child 2 the jump button.
		ViewGroup goPage = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		((EditText) goPage.getChildAt(1)).setText("abc");
		goPage.getChildAt(2).performClick(); // 跳转
		// Letters are not a page number, so a page_error toast appears instead of a jump.
		assertEquals(activity.getString(R.string.page_error), ShadowToast.getTextOfLatestToast());

		header.findViewById(R.id.change_only_bt).performClick();
		settle();
		// Only the topic and the poster's own reply stay; the other user's reply and the current
		// user's reply are filtered out.
		assertEquals(2, list.getAdapter().getCount()); // the topic and the OP's reply
		assertEquals("楼主补充一下", ((Post) list.getAdapter().getItem(1)).getContent());

		// Row 1 is now the poster's reply, so this button opens the reply box for that floor.
		list.getAdapter().getView(1, null, list).findViewById(R.id.topic_reply_reply_btn).performClick(); // reply to this floor
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((EditText) popup.findViewById(R.id.reply_et)).setText("谢谢楼主");
		popup.findViewById(R.id.send_layout).performClick();
		settle();
		server.TopicApi.Post floor = server.store.topics.topic(topicId).replies.get(3);
		assertEquals("谢谢楼主", floor.content);
		// The new reply records the quoted floor's text in referPostContent.
		assertEquals("楼主补充一下", floor.referPostContent);

		activity.findViewById(R.id.topic_detail_share).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.menutop_favor_img).performClick();
		settle();
		assertEquals(activity.getString(R.string.fav_topic_success), ShadowToast.getTextOfLatestToast());
		// The store keys a favourite as the user's uid, a slash and the topic id.
		assertTrue(server.store.topics.favs.contains(me.getUid() + "/" + topicId));
	}

	/** A photo in the phone's pictures folder. */
	private static String photo(String name) throws Exception {
		// Writes a 40 by 30 PNG at full quality into the app's cache directory and returns its
		// path, so the post can upload a real file.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	/** Edits the title or body, as EditActivity hands back the text. */
	private static void edit(CreateStepActivity activity, TextView field, int code, String text) {
		// The click starts the text editor; receiveResult answers that recorded intent with the
		// text under "data", and the code goes in as the result code, 130 for the title and 131
		// for the body in the calls below.
		field.performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), code, new Intent().putExtra("data", text));
	}

	/**
	 * Writes a post through the step editor, checks that a one-letter title is refused, then posts
	 * with a proper title and two album pictures and checks what the store received.
	 */
	@Test
	public void postTopicWithTitleStepsAndImages() throws Exception {
		User me = signIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateStepActivity.class);
		intent.putExtra("BoardId", 5L); // as TopicsFragment.toOtherActivity sends it
		intent.putExtra("city", "上海市-上海市");
		intent.putExtra("bbStatus", 3);
		intent.putExtra("bbbirthday", me.getBabyBirthday());
		CreateStepActivity activity = Robolectric.buildActivity(CreateStepActivity.class, intent).setup().get();
		assertFalse(activity.findViewById(R.id.title_edit).isShown()); // only the step editor's own title
		// The count before posting shows later whether a topic was added.
		int topics = server.store.topics.topics.size();
		ListView steps = (ListView) activity.findViewById(R.id.build_step_list_view);
		View header = steps.getAdapter().getView(0, null, steps);
		edit(activity, (TextView) header.findViewById(R.id.build_note_publish_title), 130, "宝");
		edit(activity, (TextView) header.findViewById(R.id.build_note_publish_des), 131, "宝宝今天会翻身了");
		activity.findViewById(R.id.activity_right_bt).performClick(); // a one-letter title is refused
		settle();
		// The refusal happens before any request, so the store's topic count is unchanged.
		assertEquals(activity.getString(R.string.notify_topic_lenght_pro), ShadowToast.getTextOfLatestToast());
		assertEquals(topics, server.store.topics.topics.size());

		edit(activity, (TextView) header.findViewById(R.id.build_note_publish_title), 130, "宝宝会翻身了");
		// Row 1 of the step list is the first step, under the header row that holds the title and
		// body.
		steps.getAdapter().getView(1, null, steps).findViewById(R.id.single_step_add_image).performClick();
		((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick(); // from the album
		Intent gallery = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryListActivity.class.getName(), gallery.getComponent().getClassName());
		// The chosen paths go into the static Bimp.mBitmapList, and the result with code 100 and
		// no data tells the editor the choice is ready.
		Bimp.mBitmapList.addAll(Arrays.asList(photo("a.png"), photo("b.png"))); // as the gallery leaves the choice
		shadowOf(activity).receiveResult(gallery, 100, null);
		activity.findViewById(R.id.activity_right_bt).performClick();
		settle();
		assertEquals(activity.getString(R.string.post_success), ShadowToast.getTextOfLatestToast());
		assertEquals(topics + 1, server.store.topics.topics.size());
		// Index topics picks the new topic because this lookup relies on the store's map keeping
		// insertion order.
		server.TopicApi.Topic topic = new ArrayList<server.TopicApi.Topic>(server.store.topics.topics.values()).get(topics);
		assertEquals(me.getUid(), topic.uid);
		assertEquals("宝宝会翻身了", topic.title);
		assertEquals(Long.valueOf(5), topic.boardId);
		assertEquals("上海市-上海市", topic.city);
		assertEquals(2, topic.attachmentList.size());
		assertTrue(topic.content, topic.content.startsWith("宝宝今天会翻身了"));
		// the detail screen's reader finds each picture's tag and pairs it with its attachment
		ArrayList<Attachment> attachments = new ArrayList<Attachment>();
		for (JsonObject attachment : topic.attachmentList) {
			attachments.add(new Gson().fromJson(attachment, Attachment.class));
		}
		List<StepItem> items = new ArrayList<StepItem>();
		// findTag returns the body text without the picture tags and adds one item per tag to
		// items, pairing each with an attachment; the second item carries the second attachment's
		// file URL.
		assertEquals("宝宝今天会翻身了", ExpressionHelper.findTag(topic.content, items, attachments));
		assertEquals(2, items.size());
		assertEquals(attachments.get(1).getFileUrl(), items.get(1).mImagePath);
	}

	@Test
	public void subjectsListAndDetailWithItsTopics() throws Exception {
		signIn();
		server.TopicApi.Subject subject = new server.TopicApi.Subject();
		// nextSeqId is used and then incremented, so each subject gets a distinct seqId and a
		// matching subjectId.
		subject.seqId = server.store.topics.nextSeqId++;
		subject.subjectId = "subject-" + subject.seqId;
		subject.title = "宝宝睡眠专题";
		subject.topicIds.add(postTopic(someone(), 2, "宝宝夜醒怎么办"));
		server.store.topics.subjects.add(subject);
		// Padding to twenty subjects fills the first page, which is what makes the list ask for
		// another page when scrolled to its end.
		while (server.store.topics.subjects.size() < 20) { // one full page
			server.TopicApi.Subject more = new server.TopicApi.Subject();
			more.seqId = server.store.topics.nextSeqId++;
			more.subjectId = "subject-" + more.seqId;
			more.title = "专题" + more.seqId;
			server.store.topics.subjects.add(more);
		}

		SubjectActivity subjects = Robolectric.buildActivity(SubjectActivity.class).setup().get();
		settle();
		XListView list = (XListView) subjects.findViewById(R.id.refresh_list);
		// scrolled to its end the list loads more; the empty next page ends the loading
		int count = list.getAdapter().getCount();
		// First visible 1 with count minus 1 visible rows ends on index count minus 1, the last
		// row, so the list counts as scrolled to its end.
		shadowOf(list).getOnScrollListener().onScroll(list, 1, count - 1, count);
		settle();
		// The footer's second child reads get_more_info once the empty page has arrived.
		assertEquals(subjects.getString(R.string.get_more_info), ((TextView) list.getFooterView().getChildAt(1)).getText().toString());
		int row = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof Subject
					&& ((Subject) list.getAdapter().getItem(i)).getTitle().equals("宝宝睡眠专题")) {
				row = i;
			}
		}
		list.performItemClick(null, row, row);
		Intent open = shadowOf(subjects).getNextStartedActivity();
		assertEquals(subject.subjectId, open.getStringExtra("subjectId"));

		SubjectDetailActivity detail = Robolectric.buildActivity(SubjectDetailActivity.class, open).setup().get();
		settle();
		ListView topics = (ListView) detail.findViewById(R.id.activity_list);
		// The detail list's first row is the subject header with its title.
		View header = topics.getAdapter().getView(0, null, topics);
		assertEquals("宝宝睡眠专题", ((TextView) header.findViewById(R.id.activity_title)).getText().toString());
		assertEquals(List.of("宝宝夜醒怎么办"), titles(topics));
		// Position 1 is the subject's single topic, just below the header row.
		topics.performItemClick(null, 1, 0);
		assertEquals(subject.topicIds.get(0), shadowOf(detail).getNextStartedActivity().getStringExtra("topicId"));
	}

	/**
	 * Records by holding the record button, then sends the clip with a caption and checks the
	 * topic and its video attachment in the store.
	 */
	@Test
	public void recordAndPostShortVideo() throws Exception {
		User me = signIn();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVideoActivity.class);
		intent.putExtra("BoardId", 5L); // as TopicsFragment.toOtherActivity sends it
		intent.putExtra("city", "上海市-上海市");
		intent.putExtra("bbStatus", 3);
		intent.putExtra("bbbirthday", me.getBabyBirthday());
		RecordVideoActivity record = Robolectric.buildActivity(RecordVideoActivity.class, intent).setup().get();
		View press = record.findViewById(R.id.press_record_lay);
		long now = SystemClock.uptimeMillis();
		// The press starts at the current uptime, and idling the main looper for three seconds
		// lets the recording's timed work run before the release.
		press.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // hold for three seconds
		// The release carries an event time three seconds after the press, matching the idled
		// time.
		press.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 10, 10, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// After the release the recorder opens the send screen with an UploadIntentData under
		// "data" naming the video path.
		Intent send = shadowOf(record).getNextStartedActivity();
		assertEquals(SendShortVideoActivity.class.getName(), send.getComponent().getClassName());
		String video = ((UploadIntentData) send.getSerializableExtra("data")).mVideoPath;
		// 2048 zero bytes give that path a non-empty file, since nothing is recorded under
		// Robolectric.
		FileOutputStream out = new FileOutputStream(video); // what the device's recorder wrote
		out.write(new byte[2048]);
		out.close();
		Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888); // its first frame, as the device decodes it
		ShadowMediaMetadataRetriever.addFrame(video, 1, frame); // getFrameAtTime() asks for 1 µs

		SendShortVideoActivity activity = Robolectric.buildActivity(SendShortVideoActivity.class, send).setup().get();
		// Counted after the send screen is built, so only the send itself can add a topic.
		int topics = server.store.topics.topics.size();
		((EditText) activity.findViewById(R.id.message_context_et)).setText("宝宝第一次走路啦");
		activity.findViewById(R.id.send_img).performClick();
		settle();
		assertEquals(topics + 1, server.store.topics.topics.size());
		server.TopicApi.Topic topic = new ArrayList<server.TopicApi.Topic>(server.store.topics.topics.values()).get(topics);
		assertEquals(Long.valueOf(5), topic.boardId);
		assertEquals("宝宝第一次走路啦", topic.title);
		// The first attachment's file URL ends in .mp4, showing the clip itself was attached.
		assertTrue(topic.attachmentList.get(0).get("fileUrl").getAsString().endsWith(".mp4"));
	}

	@Test
	public void boardTopicsPageOnFromTheLastOne() throws Exception {
		signIn();
		Account other = someone();
		for (int i = 1; i <= 21; i++) {
			postTopic(other, 3, "帖子" + i);
		}
		Board board = new Board();
		board.setBoardId(3L);
		board.setBoardName("经期问题");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTopicsActivity.class);
		intent.putExtra("Board", board);
		NewTopicsActivity activity = Robolectric.buildActivity(NewTopicsActivity.class, intent).setup().get();
		settle();
		CustomListView list = (CustomListView) activity.findViewById(R.id.listview);
		assertEquals(20, titles(list).size());
		// The first page shows the newest topic first.
		assertEquals("帖子21", titles(list).get(0));
		int total = list.getAdapter().getCount();
		// The scroll callbacks are called directly: the last row visible, then the idle state,
		// which is when the list loads the next page.
		list.onScroll(list, total - 1, 1, total); // scrolled to the end
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
		assertEquals(21, titles(list).size());
		// The twenty-first title, the oldest topic, is appended at the end.
		assertEquals("帖子1", titles(list).get(20));
	}

	/** A board as BoardHelper.goBoardActivity opens it. */
	private static NewTopicsActivity openBoard(long boardId, String name) throws Exception {
		// Builds the same Board extra as the tests above and settles, so the board's topics are
		// loaded on return.
		Board board = new Board();
		board.setBoardId(boardId);
		board.setBoardName(name);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTopicsActivity.class);
		intent.putExtra("Board", board);
		NewTopicsActivity activity = Robolectric.buildActivity(NewTopicsActivity.class, intent).setup().get();
		settle();
		return activity;
	}

	@Test
	public void boardMenuOpensThePostEditorThroughItsAnimation() throws Exception {
		signIn();
		NewTopicsActivity activity = openBoard(5, "聊聊生宝宝");
		View post = activity.findViewById(R.id.send_bt);
		activity.findViewById(R.id.ask_iv).performClick(); // the round menu opens
		// Idling one second lets the opening animation finish, leaving the post button visible.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, post.getVisibility());
		post.performClick(); // 发帖: the menu closes, then the editor opens
		// Right after the click no activity has started yet; the editor opens only once the looper
		// has run the closing animation.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreateStepActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(5L, open.getLongExtra("BoardId", 0));
		// Board 5 reaches the editor as the BoardId extra, and the menu's post button is gone once
		// the menu has closed.
		assertEquals(View.GONE, post.getVisibility());
	}

	@Test
	public void sameAgeTitleChoosesAMonth() throws Exception {
		signIn(); // baby born 2024-03
		// This topic carries a birthday in the same month as the signed-in baby's, so the same-age
		// board shows it by default.
		postTopic(someone(), 17, "三月宝宝");
		Account june = someone();
		// This topic carries a birthday in a later month, so it stays hidden until that month is
		// chosen.
		Topic topic = new Topic(UUID.randomUUID().toString(), "六月宝宝", "六月宝宝的内容", 17L, null, "上海市-上海市", 3, "2025-06-10");
		assertEquals("0", new CreatePostTopic(june.uid, june.token, new Gson().toJson(topic)).postConnect().getCode());
		NewTopicsActivity activity = openBoard(17, "同龄");
		ListView list = (ListView) activity.findViewById(R.id.listview);
		assertEquals(List.of("三月宝宝"), titles(list));

		// Tapping the title opens a popup listing months as AgeData rows.
		activity.findViewById(R.id.head_title_tv).performClick();
		ListView months = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listview);
		int row = -1;
		for (int i = 0; i < months.getAdapter().getCount(); i++) {
			// row ends as the last month whose time string starts with the later topic's year and
			// month.
			if (((AgeData) months.getAdapter().getItem(i)).getTimeStr().startsWith("2025-06")) {
				row = i;
			}
		}
		months.performItemClick(null, row, row);
		settle();
		assertEquals("2025年06月宝宝", ((TextView) activity.findViewById(R.id.head_title_tv)).getText().toString());
		// The title names the chosen month, and the list now shows only the topic whose birthday
		// falls in it.
		assertEquals(List.of("六月宝宝"), titles(list));
	}
}
