/*
 * Checks CustomListView's refresh and load-more callbacks. Each test builds a list of 40 rows in a
 * real activity, attaches listeners that count calls, then refreshes it or scrolls it to its end
 * and reports the scroll stopping. The counts show that each callback fires once until the caller
 * reports it complete.
 */
package talmero.baobaowd.defineview.xlistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import talmero.baobaowd.AppTestBase;

/**
 * Pull-to-refresh and load-more list: each callback fires once until the caller reports it complete.
 */
public class CustomListViewTest extends AppTestBase {

	/**
	 * Counters the listeners add to; they start at 0 in every test because JUnit builds a new
	 * instance for each test method.
	 */
	private final int[] refreshes = new int[1];
	private final int[] loads = new int[1];

	private CustomListView attach() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CustomListView list = new CustomListView(activity);
		FrameLayout frame = new FrameLayout(activity);
		frame.addView(list);
		activity.setContentView(frame);
		// 40 rows, enough that the list has to scroll to reach its end.
		String[] items = new String[40];
		for (int i = 0; i < items.length; i++) {
			items[i] = "item " + i;
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		list.setOnRefreshListener(() -> refreshes[0]++);
		list.setOnLoadListener(() -> loads[0]++);
		// Runs the pending layout passes so the list has a height before scrollToEnd uses it.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/** scroll down past the last row (the footer shows) and stop there, as a fling ends */
	private static void scrollToEnd(CustomListView list) {
		// Jumps to the last row, then scrolls one more list height so the footer below it comes
		// into view.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		list.scrollListBy(list.getHeight());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Called directly, so the list sees the scroll stop as a fling's end would report it.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void refreshCallsBackOnceUntilComplete() {
		CustomListView list = attach();
		list.refresh();
		// This second refresh is ignored while the first is still pending.
		list.refresh();
		assertEquals(1, refreshes[0]);
		list.onRefreshComplete();
		list.refresh();
		assertEquals(2, refreshes[0]);
	}

	@Test
	public void scrollingToTheEndLoadsMoreOnlyWhenAllowed() {
		CustomListView list = attach();
		// Load-more is off until setCanLoadMore(true), so reaching the end calls nothing.
		scrollToEnd(list);
		assertEquals(0, loads[0]);

		list.setCanLoadMore(true);
		scrollToEnd(list);
		// Reaching the end again before onLoadMoreComplete is not counted.
		scrollToEnd(list);
		assertEquals(1, loads[0]);
		list.onLoadMoreComplete();
		scrollToEnd(list);
		assertEquals(2, loads[0]);

		// all loaded: the footer goes and the end no longer loads
		list.onLoadMoreComplete();
		// With load-more off again, reaching the end adds no call, so the count stays at 2.
		list.setCanLoadMore(false);
		scrollToEnd(list);
		assertEquals(2, loads[0]);
	}
}
