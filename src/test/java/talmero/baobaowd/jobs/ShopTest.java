/*
 * Tests the shop screens against the goods, orders and bindings in the server's shop store: menu
 * pages on the shop home, paging and load-more, categories, goods lists, keyword, link and scan
 * search, price order, the cart and account binding, and order records. Tests add goods built with
 * ShopApi.item to the store before opening a screen. They then build the activity with Robolectric
 * and settle before reading its lists. Rows in these lists hold two goods each, so row counts are
 * half the goods counts, rounded up.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.model.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.ShopApi;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.GoodsListActivity;
import talmero.baobaowd.activity.OrderRecordActivity;
import talmero.baobaowd.activity.ShopActivity;
import talmero.baobaowd.activity.ShopActivity2;
import talmero.baobaowd.activity.ShowScanResultActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.ConfigHelper;

/** Taobao shop: menus and goods, keyword search, pasted links, orders. */
public class ShopTest extends AppTestBase {

	/**
	 * The application context, used to build intents and read strings.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** Signed in, with the shop URL prefixes fetched from the config as MainActivity does at start. */
	private Account signIn() throws Exception {
		Account account = server.store.newAccount();
		account.nickname = "妈妈" + account.uid;
		// The shop URL prefixes come from the config fetch. Settling before returning makes them
		// available to the link and scan tests.
		ConfigHelper.getConfigThread(context, signIn(account), null);
		settle();
		return account;
	}

	/** The shop home gets its menus from the stand-in, one page each, the first showing its goods. */
	@Test
	public void shopShowsMenusAndGoods() throws Exception {
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent(context, ShopActivity.class))
				.setup().get();
		settle();
		settle();
		ViewPager pager = (ViewPager) shop.findViewById(R.id.show_shop_view_pager_gallery);
		assertEquals(2, pager.getAdapter().getCount());
		assertFalse(shop.findViewById(R.id.show_shop_tip_tv).isShown() || shop.findViewById(R.id.progressBar).isShown());
		ListView goods = (ListView) shop.findViewById(R.id.home_listview_goods);
		// two goods a row
		assertEquals(1, goods.getAdapter().getCount() - goods.getHeaderViewsCount() - goods.getFooterViewsCount());
		String row = texts(goods.getAdapter().getView(goods.getHeaderViewsCount(), null, goods));
		assertTrue(row, row.contains("婴儿奶瓶") && row.contains("宝宝奶粉罐"));
		assertTrue(row, row.contains("29.00") && row.contains("99.00") && !row.contains("null")); // their offer prices
	}

	/** A full page of a menu loads more offline back to a footer that loads again, and still refreshes after the system recreates the shop. */
	@Test
	public void shopPageLoadsMoreOfflineAndAfterRecreation() throws Exception {
		// Twenty goods for menu 2 fill a page, so scrolling to the end asks for another page.
		for (int i = 0; i < 20; i++) {
			server.store.shopGoods.goods.add(ShopApi.item(2, 4000 + i, "童装" + i, "10.00", "8.00"));
		}
		ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class,
				new Intent(context, ShopActivity.class)).setup();
		settle();
		settle();
		ViewPager pager = (ViewPager) shop.get().findViewById(R.id.show_shop_view_pager_gallery);
		// Moves to the second menu's page, whose fragment holds the 20 goods added above.
		pager.setCurrentItem(1);
		settle();
		// The pager adapter is asked for the fragment at position 1 to reach that page's list.
		CustomListView goods = (CustomListView) ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView()
				.findViewById(R.id.home_listview_goods);
		// The count before loading more, which the load-more footer is later found at.
		int count = goods.getAdapter().getCount();
		disconnect();
		// Reports a scroll whose last visible item is the last one, then an idle state, which
		// triggers load-more. While offline, that load fails and leaves a footer that offers to
		// load again.
		goods.onScroll(goods, 0, count, count);
		goods.onScrollStateChanged(goods, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(texts(goods.getAdapter().getView(count - 1, null, goods)).contains(context.getString(R.string.get_more_info)));

		connectWifi();
		// Recreates the activity as the system would. The list is then looked up again, because
		// the old view belongs to the destroyed activity.
		shop.recreate();
		settle();
		goods = (CustomListView) shop.get().findViewById(R.id.home_listview_goods);
		goods.refresh();
		settle();
		assertTrue(goods.getAdapter().getCount() > goods.getHeaderViewsCount() + goods.getFooterViewsCount());
	}

	/** The categories show the first menu's children; a child opens its goods. */
	@Test
	public void categoryOpensItsGoods() throws Exception {
		signIn();
		ShopActivity2 shop = Robolectric.buildActivity(ShopActivity2.class, new Intent(context, ShopActivity2.class))
				.setup().get();
		settle();
		settle();
		GridView grid = (GridView) shop.findViewById(R.id.gv_word_goods);
		// The category grid shows the two children of the first menu.
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent next = shadowOf(shop).getNextStartedActivity();
		// Tapping a child passes its name on as "menuName" to the result screen.
		assertEquals("奶粉", next.getStringExtra("menuName"));
		ShowScanResultActivity result = Robolectric.buildActivity(ShowScanResultActivity.class, next).setup().get();
		settle();
		assertEquals("[宝宝奶粉罐, 婴儿奶粉]", titles((ListView) result.findViewById(R.id.result_listview)));
		shop.findViewById(R.id.main_title_back).performClick();
		assertTrue(shop.isFinishing());
	}

	/** A goods list shows 20 goods a page (two a row), also goods with an empty picture list, and load more appends the next page. */
	@Test
	public void goodsListLoadsMore() throws Exception {
		for (int i = 0; i < 22; i++) {
			JsonObject item = ShopApi.item(99, 2000 + i, "玩具" + i, "10.00", "8.00");
			// An empty picture list per goods; the screen must still list them.
			item.add("pics", new JsonArray());
			server.store.shopGoods.goods.add(item);
		}
		// "data1" carries the menu id 99 given to ShopApi.item, so only these goods are listed.
		Intent intent = new Intent(context, GoodsListActivity.class).putExtra("data", "玩具").putExtra("data1", 99L);
		GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
		settle();
		ListView grid = (ListView) list.findViewById(R.id.goods_list_grid);
		int rows = grid.getAdapter().getCount() - grid.getHeaderViewsCount() - grid.getFooterViewsCount();
		// The first page holds 20 of the 22 goods, which makes 10 rows of two.
		assertEquals(10, rows);
		disconnect(); // a refresh offline keeps the next page to load
		list.onRefresh();
		connectWifi();
		list.onLoadMore();
		settle();
		// The remaining 2 goods append one row. The row at header count + 10 holds goods 20 and
		// 21.
		assertEquals(11, grid.getAdapter().getCount() - grid.getHeaderViewsCount() - grid.getFooterViewsCount());
		String last = texts(grid.getAdapter().getView(grid.getHeaderViewsCount() + 10, null, grid));
		assertTrue(last, last.contains("玩具20") && last.contains("玩具21"));
	}

	/** A keyword finds its two goods, not a special topic of the menu; a pasted goods link finds that item. */
	@Test
	public void keywordAndLinkSearch() throws Exception {
		signIn();
		// The entry has xType 4 and no tbItemId, and is put first in the store so it heads the
		// menu's entries.
		JsonObject topic = ShopApi.item(1, 0, "奶粉专题", "0", "0"); // a special topic heads the menu's entries
		topic.addProperty("xType", 4);
		topic.remove("tbItemId");
		server.store.shopGoods.goods.add(0, topic);
		ShowScanResultActivity result = Robolectric.buildActivity(ShowScanResultActivity.class,
				new Intent(context, ShowScanResultActivity.class)).setup().get();
		settle();
		ListView hotWords = (ListView) result.findViewById(R.id.hotword_listview);
		String words = "";
		// Starts after the header views, so only word rows are read.
		for (int i = hotWords.getHeaderViewsCount(); i < hotWords.getAdapter().getCount(); i++) {
			words += texts(hotWords.getAdapter().getView(i, null, hotWords));
		}
		assertTrue(words, words.contains("婴儿奶粉") && !words.contains("专题")); // the goods' titles
		((EditText) result.findViewById(R.id.url_editview)).setText("奶粉");
		result.findViewById(R.id.check_btn).performClick();
		settle();
		assertEquals("[宝宝奶粉罐, 婴儿奶粉]", titles((ListView) result.findViewById(R.id.result_listview)));

		((EditText) result.findViewById(R.id.url_editview)).setText(server.getPrefix() + "shop/item.htm?id=1004");
		result.findViewById(R.id.check_btn).performClick();
		settle();
		assertEquals("[纸尿裤]", titles((ListView) result.findViewById(R.id.result_listview)));
	}

	/** A scanned goods link opens its goods; a code that is no shop link is reported and opens nothing. */
	@Test
	public void scannedCodeOpensGoods() throws Exception {
		signIn();
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
				new Intent(context, CaptureActivity.class)).setup().get();
		// A scanned text that is no goods link starts no activity and shows a toast.
		capture.handleDecode("hello baby");
		settle();
		assertNull(shadowOf(capture).getNextStartedActivity());
		assertEquals("没有找到对应的淘宝商品", ShadowToast.getTextOfLatestToast());

		// A goods link with id 1003 starts the result screen for that goods.
		capture.handleDecode("https://item.taobao.com/item.htm?id=1003");
		settle();
		Intent next = shadowOf(capture).getNextStartedActivity();
		ShowScanResultActivity result = Robolectric.buildActivity(ShowScanResultActivity.class, next).setup().get();
		assertEquals("[婴儿奶粉]", titles((ListView) result.findViewById(R.id.result_listview)));
	}

	/** The search orders goods by price both ways, and the next page follows the first. */
	@Test
	public void priceOrderAndPaging() throws Exception {
		signIn();
		// Orders "1" and "2" list the same two goods in opposite orders. With a page size of 1,
		// pages 1 and 2 each return one goods, in the order "2" gives.
		assertEquals("[宝宝奶粉罐, 婴儿奶粉]", search("1", 30, 1));
		assertEquals("[婴儿奶粉, 宝宝奶粉罐]", search("2", 30, 1));
		assertEquals("[婴儿奶粉]", search("2", 1, 1));
		assertEquals("[宝宝奶粉罐]", search("2", 1, 2));
	}

	/**
	 * Runs the search the app uses and collects the titles its callback hands back. The list is
	 * final so the anonymous callback can add to it.
	 */
	private String search(String order, int pageSize, int page) throws Exception {
		final List<String> found = new ArrayList<String>();
		ShowScanResultActivity activity = Robolectric.buildActivity(ShowScanResultActivity.class,
				new Intent(context, ShowScanResultActivity.class)).setup().get();
		ShopHttpHelper.requestPrimaryWithUrl(activity, "奶粉", "奶粉", order, "", pageSize, page, -1, -1, false,
				new ShopHttpHelper.PrimaryKeyWithUrlCallback() {
					public void getDeseStr(String descString) {
					}

					public void getResult(List<CateItem> items, String descString, String httpString, String errMsg) {
						for (CateItem item : items) {
							found.add(item.title);
						}
					}
				});
		// The callback runs only after settling, so found is read after it.
		settle();
		return found.toString();
	}

	/**
	 * Reads the title view of each row between the header views and the footers.
	 */
	private static String titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			titles.add(((TextView) row.findViewById(R.id.item_goods_four_count)).getText().toString());
		}
		return titles.toString();
	}

	/**
	 * Joins the texts of all TextViews under the view depth-first, each followed by a space. Views
	 * that are neither text nor groups add nothing.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " ";
		}
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}

	/** The cart answers unpaid and leaves no order or binding; a Taobao login binds the accounts. */
	@Test
	public void cartUnpaidThenTaobaoLoginBinds() throws Exception {
		Account account = signIn();
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent(context, ShopActivity.class))
				.setup().get();
		settle();
		// The cart button is pressed while no login session exists. This must leave no order and
		// no binding on the server or in local storage.
		shop.findViewById(R.id.shopmark_image).performClick();
		settle();
		assertNull(server.store.shopGoods.orders.get(account.uid));
		assertNull(server.store.shopGoods.binds.get(account.uid));
		assertFalse(LightDBHelper.getIsBind(context));

		// Setting a login session binds the shop account: the server records the session id "tb42"
		// under the user's uid.
		AlibabaSDK.getService(LoginService.class).setSessionForTest(
				new Session("tb42", new com.alibaba.sdk.android.session.model.User("淘宝妈妈", "a.png"), 1L));
		settle();
		assertEquals("tb42", server.store.shopGoods.binds.get(account.uid));
		assertTrue(LightDBHelper.getIsBind(context));
		// The session is cleared at the end so later tests start unbound.
		AlibabaSDK.getService(LoginService.class).setSessionForTest(null);
	}

	/** Tapping a goods' picture, left or right in its row, opens that goods (here a web page goods). */
	@Test
	public void goodsCellOpensItsGoods() throws Exception {
		for (int i = 0; i < 2; i++) {
			JsonObject item = ShopApi.item(98, 3000 + i, "积木" + i, "10.00", "8.00");
			// Click type 4 with a click URL makes the goods open as a web page, whose URL the tap
			// passes as "url".
			item.addProperty("clickType", 4);
			item.addProperty("clickUrl", server.getPrefix() + "shop/item.htm?id=" + (3000 + i));
			server.store.shopGoods.goods.add(item);
		}
		Intent intent = new Intent(context, GoodsListActivity.class).putExtra("data", "积木").putExtra("data1", 98L);
		GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
		settle();
		ListView grid = (ListView) list.findViewById(R.id.goods_list_grid);
		View row = grid.getAdapter().getView(grid.getHeaderViewsCount(), null, grid);
		// The left and right picture of the row's two goods.
		int[] pictures = { R.id.item_goods_four_image, R.id.item_goodslist_img };
		for (int i = 0; i < 2; i++) {
			View tapped = row.findViewById(pictures[i]);
			// Walks up from the picture to its first clickable ancestor, because the tap may be
			// handled by the cell and not by the image.
			while (tapped != null && !tapped.isClickable()) {
				tapped = (View) tapped.getParent();
			}
			assertTrue("picture " + i + " is in no tappable cell", tapped != null);
			tapped.performClick();
			assertEquals(server.getPrefix() + "shop/item.htm?id=" + (3000 + i),
					shadowOf(list).getNextStartedActivity().getStringExtra("url"));
		}
	}

	/** A signed-in user's orders not yet rebated and rebated show on their two pages. */
	@Test
	public void ordersListPerUser() throws Exception {
		Account account = signIn();
		List<JsonObject> orders = new ArrayList<JsonObject>();
		orders.add(order(1, "婴儿奶瓶", 0));
		orders.add(order(2, "纸尿裤", 0));
		orders.add(order(3, "婴儿奶粉", 2));
		server.store.shopGoods.orders.put(account.uid, orders);
		OrderRecordActivity records = Robolectric.buildActivity(OrderRecordActivity.class,
				new Intent(context, OrderRecordActivity.class)).setup().get();
		settle();
		ViewPager pager = (ViewPager) records.findViewById(R.id.order_list_vp);
		// The pager's two pages each hold their own list: unrebated first, rebated second.
		ListView unrebated = (ListView) pager.getChildAt(0).findViewById(R.id.expand_listview);
		ListView rebated = (ListView) pager.getChildAt(1).findViewById(R.id.expand_listview);
		// The two orders with sendStatus 0 show on the first page and the one with 2 on the
		// second.
		assertEquals(2, unrebated.getAdapter().getCount() - unrebated.getHeaderViewsCount() - unrebated.getFooterViewsCount());
		assertEquals(1, rebated.getAdapter().getCount() - rebated.getHeaderViewsCount() - rebated.getFooterViewsCount());
	}

	/**
	 * An order row as the server stores it. The item id is 1000 + seqId, so seqId 1 gives "1001".
	 */
	private static JsonObject order(long seqId, String title, int sendStatus) {
		JsonObject order = new JsonObject();
		order.addProperty("seqId", seqId);
		order.addProperty("tbItemId", String.valueOf(1000 + seqId));
		order.addProperty("tbItemTitle", title);
		order.addProperty("itemPrice", "10.00");
		order.addProperty("sendStatus", sendStatus);
		return order;
	}
}
