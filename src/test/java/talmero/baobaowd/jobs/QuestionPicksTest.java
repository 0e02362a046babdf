/*
 * Drives the hot list and the category screen through Robolectric against the test server's store,
 * each test first signing in a fresh account. The hot list's rows are read through its adapter,
 * and a tap is judged by the activity it starts. The category test follows a key's click into the
 * topics screen, which it builds from the exact intent that click produced.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.AllSortActivity;
import talmero.baobaowd.activity.ArticleActivity;
import talmero.baobaowd.activity.HotActivity;
import talmero.baobaowd.activity.QuestionActivity;
import talmero.baobaowd.activity.TipsTopicsActivity;

/**
 * Moderator picks and tips categories.
 */
public class QuestionPicksTest extends AppTestBase {

	/** A new account, signed in as LoginRegisterActivity saves a login. */
	private static void signIn() {
		// Signs in an account created just now, with whatever fields the store gives a new
		// account.
		signIn(server.store.newAccount());
	}

	/** The texts of a list's rows as its adapter lays them out. */
	private static List<String> rows(ListView list, int textId) {
		// Each row is laid out fresh with no view to reuse, so rows that would be off screen are
		// read too. A row without a TextView of this id fails with an exception rather than being
		// skipped.
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
		}
		return texts;
	}

	@Test
	public void moderatorPicksOpenQuestionsAndArticles() throws Exception {
		signIn();
		HotActivity hot = Robolectric.buildActivity(HotActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HotActivity.class)).setup().get();
		settle();
		ListView list = (ListView) hot.findViewById(R.id.hot_lv);
		// Exactly two picks, in this order; the row positions clicked below rely on it.
		assertEquals("[版主推荐：妈妈们的热门问答, 版主推荐：本周育儿知识]", rows(list, R.id.title).toString());

		// Row 0, the question pick, must start the question screen, and row 1, the article pick,
		// must start the article screen. Position and id are passed equal.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(QuestionActivity.class.getName(), shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(ArticleActivity.class.getName(), shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tipKeyShowsItsTopics() throws Exception {
		signIn();
		AllSortActivity sort = Robolectric.buildActivity(AllSortActivity.class).setup().get();
		settle();
		LinearLayout groups = (LinearLayout) sort.findViewById(R.id.all_sort_layout);
		// Group headers sit at even child indexes and each header's grid follows it, so child 2 is
		// the second header and child 3 is its grid.
		assertEquals("怀孕", ((TextView) groups.getChildAt(0)).getText().toString());
		assertEquals("育儿", ((TextView) groups.getChildAt(2)).getText().toString());

		// 育儿 → 发烧
		GridView grid = (GridView) groups.getChildAt(3);
		View key = grid.getAdapter().getView(0, null, grid).findViewById(R.id.sort_item_tv);
		assertEquals("发烧", ((TextView) key).getText().toString());
		// The click only records an intent. The topics screen is built from that intent, so its
		// title and list come from what the key passed.
		key.performClick();
		TipsTopicsActivity topics = Robolectric.buildActivity(TipsTopicsActivity.class,
				shadowOf(sort).getNextStartedActivity()).setup().get();
		settle();
		assertEquals("发烧", ((TextView) topics.findViewById(R.id.activity_title)).getText().toString());
		List<String> titles = rows((ListView) topics.findViewById(R.id.category_topic_list), R.id.topic_subject);
		assertTrue(titles.toString(), titles.contains("宝宝发烧了怎么办"));
		// The negative check shows the list is narrowed to the key's topics rather than listing
		// every topic.
		assertTrue(titles.toString(), !titles.contains("睡前儿歌"));
	}
}
