/*
 * Tests the owner's order screens against the fake shop server: the seven-tab order list on a
 * ViewPager, each tab's paged and refreshable list, the order detail opened from a row, and the
 * waybill tracking screen. A tab is reached by setting the pager's page and then finding the
 * fragment the pager tagged for that position, so each list is read from the page the pager holds
 * at that moment. Several tests change the server's state between loads, by closing orders, ending
 * the session or holding a request, and check what the lists show after the next load. Where the
 * session has ended, the server's error code is expected as a toast, and detail screens that fail
 * to load close themselves.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;

import shopserver.ShopServer;

public class OrdersTest extends AppTestCase {

	/**
	 * Tab titles in pager order; an index here is also the tab's pager position, and the title is
	 * the status text its rows show.
	 */
	private static final List<String> TABS = Arrays.asList("全部", "待付款", "待发货", "已发货", "已完成", "已关闭", "已退款");
	/**
	 * Rows are told apart by the text of this view, the order number.
	 */
	private static final int ORDER_NUMBER = R.id.item_my_order_ordernum_tv;

	/** Opens "my orders" as the app does: the dashboard's order tile. */
	private MyOrderActivity openOrders() {
		// The dashboard is started directly; every caller here signs in first.
		return open(MyOrderActivity.class, start(MainActivity.class), R.id.main_order_manage_ly);
	}

	/** Switches to a tab and returns its order list. */
	private static ListView tab(MyOrderActivity orders, int tab) {
		((ViewPager) orders.findViewById(R.id.activity_my_order_pager)).setCurrentItem(tab, false);
		// Lets the page switch and the fragment's view creation run before the fragment is looked
		// up.
		idle(0);
		// The tag follows the support library FragmentPagerAdapter's scheme,
		// android:switcher:<pager id>:<position>, so tab 3 is found under android:switcher:<id>:3.
		Fragment page = orders.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.activity_my_order_pager + ":" + tab);
		// Each call returns the list of the fragment held now; once the pager rebuilds a page, a
		// ListView taken from it earlier is stale.
		return (ListView) page.getView().findViewById(R.id.fragment_my_order_lv);
	}

	/** The order detail, opened by tapping the order's row in a tab. */
	private OrderDetailActivity openDetail(int tab, String orderNumber) {
		ListView list = tab(openOrders(), tab);
		// The order may arrive after the tab opens, so its row position is looked up only once it
		// is present.
		waitFor("the order in " + TABS.get(tab), () -> rows(list, ORDER_NUMBER).contains(orderNumber));
		OrderDetailActivity detail = openRow(OrderDetailActivity.class, list, rows(list, ORDER_NUMBER).indexOf(orderNumber));
		// The scroll view turning visible is taken as the sign that the detail has loaded.
		waitFor("the detail", () -> detail.findViewById(R.id.activity_order_detail_scrollview).getVisibility() == View.VISIBLE);
		return detail;
	}

	@Test
	public void theDashboardTileOpensSevenTabsThatTapAndSwipeSwitch() {
		signIn(OWNER);
		MyOrderActivity orders = openOrders();
		ViewPager pager = (ViewPager) orders.findViewById(R.id.activity_my_order_pager);
		// The indicator's first child holds one TextView per tab, read in order to compare with
		// TABS.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.activity_my_order_indicator)).getChildAt(0);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
		}
		assertEquals(TABS, titles);
		// A tap on a title must move the pager, turn that title orange and the former one gray.
		tabs.getChildAt(3).performClick();
		idle(0);
		assertEquals(3, pager.getCurrentItem());
		assertEquals(color(R.color.orange), ((TextView) tabs.getChildAt(3)).getCurrentTextColor());
		assertEquals(color(R.color.text_gray), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
		// Setting the pager directly, as a swipe does, must recolour the titles too.
		pager.setCurrentItem(5);
		idle(0);
		assertEquals(color(R.color.orange), ((TextView) tabs.getChildAt(5)).getCurrentTextColor());
		assertEquals(color(R.color.text_gray), ((TextView) tabs.getChildAt(3)).getCurrentTextColor());
	}

	@Test
	public void eachTabListsItsOwnOrdersNewestFirstTenAPage() {
		signIn(OWNER);
		MyOrderActivity orders = openOrders();
		// "全部" first, before switching tabs makes the pager build its page again
		ListView all = tab(orders, 0);
		// The server holds twelve orders: the first page is ten and loading more brings the last
		// two.
		waitFor("the first page", () -> rows(all, ORDER_NUMBER).size() == 10);
		// The footer (load more) is the list's last row.
		loadMore(all);
		waitFor("the second page", () -> rows(all, ORDER_NUMBER).size() == 12);
		// The first and twelfth rows check the newest-first order across both pages.
		assertEquals("201612100912001", rows(all, ORDER_NUMBER).get(0));
		assertEquals("201611201900010", rows(all, ORDER_NUMBER).get(11));
		// Expected rows per tab, indexed like TABS; index 0 is skipped by the loop since the
		// all-orders tab was checked above, and 2+2+3+3+1+1 gives the twelve orders.
		int[] counts = { 0, 2, 2, 3, 3, 1, 1 };
		for (int t = 1; t < TABS.size(); t++) {
			ListView list = tab(orders, t);
			int count = counts[t];
			// count is copied into an effectively final local so the lambda can read it.
			waitFor(TABS.get(t), () -> rows(list, ORDER_NUMBER).size() == count);
			for (String status : rows(list, R.id.item_my_order_status_tv)) {
				assertEquals(TABS.get(t), status);
			}
			// For the shipped tab the rows' order is checked, and the third row is order
			// 201612040830006: ￥113.00 of goods plus ￥10.00 transport gives its ￥123.00 total, and
			// its row shows the first goods' price, ￥68.00.
			if (t == 3) {
				assertEquals(Arrays.asList("201612051000005", "201612030900007", "201612040830006"), rows(list, ORDER_NUMBER));
				assertEquals("共2件商品", rows(list, R.id.item_my_order_total_num_tv).get(2));
				assertEquals("￥123.00", rows(list, R.id.item_my_order_total_price_tv).get(2));
				assertEquals("￥68.00", rows(list, R.id.item_my_order_good_price_tv).get(2));
			}
		}
	}

	@Test
	public void pullToRefreshReloadsATabAndATabWithoutOrdersSaysSo() throws Exception {
		signIn(OWNER);
		MyOrderActivity orders = openOrders();
		ListView unpaid = tab(orders, 1);
		waitFor("the unpaid orders", () -> rows(unpaid, ORDER_NUMBER).size() == 2);
		// Neither buyer paid: the platform closes both orders.
		JSONArray all = server.state.getJSONArray("orders");
		for (int i = 0; i < all.length(); i++) {
			if ("待付款".equals(all.getJSONObject(i).getString("status"))) {
				all.getJSONObject(i).put("status", "已关闭");
			}
		}
		// A downward drag on the list acts as pull-to-refresh.
		drag(unpaid, 100, 50, 100, 400);
		waitFor("the emptied tab", () -> rows(unpaid, ORDER_NUMBER).isEmpty());
		// Lets the view changes of the empty result run before visibility is read.
		idle(0);
		View empty = ((View) unpaid.getParent()).findViewById(R.id.fragment_my_order_empty_rl);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, unpaid.getVisibility());
		// The one order already closed plus the two just closed make three.
		ListView closed = tab(orders, 5);
		waitFor("the closed orders", () -> rows(closed, ORDER_NUMBER).size() == 3);
	}

	@Test
	public void aPullToRefreshWhileTheFirstLoadIsAtTheServerListsEachOrderOnce() {
		signIn(OWNER);
		// The server holds an unpaid-orders call until the next one comes, or for 2 s.
		ShopServer.Endpoint orderList = server.endpoint("/amall/appShop/getOrderList");
		// Counts down once per unpaid-orders call; each call waits until both have come or 2 s
		// pass, so the tab's first load and the refresh are at the server together.
		CountDownLatch both = new CountDownLatch(2);
		server.on("/amall/appShop/getOrderList", c -> {
			if ("待付款".equals(c.param("status"))) {
				both.countDown();
				both.await(2, TimeUnit.SECONDS);
			}
			return orderList.answer(c);
		});
		ListView unpaid = tab(openOrders(), 1);
		// An array, so the anonymous observer can change the count.
		int[] loads = { 0 }; // each load that ends well refreshes the list once
		unpaid.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				loads[0]++;
			}
		});
		drag(unpaid, 100, 50, 100, 400);
		// Two changes mean both loads have ended; the list must then hold the two unpaid orders
		// once each, not four.
		waitFor("the first load and the refresh", () -> loads[0] == 2);
		assertEquals(Arrays.asList("201612100912001", "201612092030002"), rows(unpaid, ORDER_NUMBER));
	}

	@Test
	public void aReopenedTabShowsItsCachedOrdersAndTheServersError() {
		AppPreferences prefs = signIn(OWNER);
		ListView first = tab(openOrders(), 0);
		waitFor("the first page", () -> rows(first, ORDER_NUMBER).size() == 10);
		// A session the server rejects makes the next load fail, while the orders kept from the
		// first load remain.
		prefs.setSessionId("ended");
		ListView again = tab(start(MyOrderActivity.class), 0);
		// A new screen's tab shows the same ten orders before its own load has ended.
		assertEquals(rows(first, ORDER_NUMBER), rows(again, ORDER_NUMBER));
		waitFor("the error", () -> "操作失败（错误码：300）".equals(lastToast()));
		// The failed load leaves the cached rows in place.
		assertEquals(10, rows(again, ORDER_NUMBER).size());
	}

	@Test
	public void aRowOpensTheOrdersDetailFromTheServer() {
		signIn(OWNER);
		// Opened from the shipped tab, index 3.
		OrderDetailActivity detail = openDetail(3, "201612040830006");
		assertEquals("201612040830006", text(detail, R.id.activity_order_detail_orderNum_tv));
		assertEquals("已发货", text(detail, R.id.activity_order_detail_status_tv));
		assertEquals("微信支付", text(detail, R.id.activity_order_detail_payPlatform_tv));
		assertEquals("4200001234202612042", text(detail, R.id.activity_order_detail_payNum_tv));
		assertEquals("共2件商品", text(detail, R.id.activity_order_detail_goodsNum_tv));
		assertEquals("￥113.00", text(detail, R.id.activity_order_detail_goodsPrice_tv));
		assertEquals("￥10.00", text(detail, R.id.activity_order_detail_transportPrice_tv));
		assertEquals("￥0.00", text(detail, R.id.activity_order_detail_taxPrice_tv));
		assertEquals("￥123.00", text(detail, R.id.activity_order_detail_totalPrice_tv));
		assertEquals("周杰", text(detail, R.id.activity_order_detail_consignee_name_tv));
		assertEquals("13911110006", text(detail, R.id.activity_order_detail_consignee_phone_tv));
		assertEquals("四川省 成都市 武侯区 人民南路4段", text(detail, R.id.activity_order_detail_consignee_address_tv));
		assertEquals("放门卫", text(detail, R.id.activity_order_detail_consignee_message_tv));
		assertEquals("2026-12-04 08:30:00", text(detail, R.id.activity_order_detail_orderTime_tv));
		// Tracking lines are joined newest first, each as time->text and each ending in a newline.
		assertEquals("2026-12-06 09:30:00->成都武侯区网点 派件员正在派件\n2026-12-05 09:10:00->圆通速递 已揽收\n",
				text(detail, R.id.activity_order_detail_logisDetail_tv));
		ListView goods = (ListView) detail.findViewById(R.id.activity_order_detail_lv);
		assertEquals(Arrays.asList("玫瑰精华面膜", "蜂蜜柚子茶"), rows(goods, R.id.item_order_detail_good_name_tv));
		assertEquals(Arrays.asList("￥68.00", "￥45.00"), rows(goods, R.id.item_order_detail_good_price_tv));
		assertEquals(Arrays.asList("x1", "x1"), rows(goods, R.id.item_order_detail_good_num_tv));
		// A positive height is a set size, not the negative MATCH_PARENT or WRAP_CONTENT
		// constants.
		assertTrue(goods.getLayoutParams().height > 0);
	}

	@Test
	public void aGoodsRowOfTheDetailOpensThatGoods() {
		signIn(OWNER);
		OrderDetailActivity detail = openDetail(0, "201612040830006");
		// Row 1 is the order's second goods.
		tapRow((ListView) detail.findViewById(R.id.activity_order_detail_lv), 1);
		Intent intent = started(GoodsDetailActivity.class);
		assertEquals("112", intent.getStringExtra("g_id"));
		assertEquals("蜂蜜柚子茶", intent.getStringExtra("g_name"));
		assertEquals("http://image.shop.example/pictures/goods/112.png", intent.getStringExtra("g_imageUrl"));
		// the goods page asks the server for the goods by that id (its pictures, for the one-key copy)
		GoodsDetailActivity page = start(GoodsDetailActivity.class, intent);
		// Called directly; the id in the intent decides which goods the server returns pictures
		// for.
		page.downloadGoodsImage();
		waitFor("the goods' pictures", () -> !page.imageList.isEmpty());
		// The picture comes back under the mall host, not the image host the intent carried.
		assertEquals("http://m.mall.example/amall/pictures/goods/112.png", page.imageList.get(0));
	}

	@Test
	public void trackingShowsAWaybillsLinesNewestFirstAndItsDomesticLeg() {
		// No sign-in here: the screen loads by the waybill number in its intent.
		TrackingDetailActivity tracking = start(TrackingDetailActivity.class,
				new Intent().putExtra("no", "EA123456789HK"));
		ListView lines = (ListView) tracking.findViewById(R.id.activity_tracking_detail_lv);
		waitFor("the lines", () -> rows(lines, R.id.item_tracking_detail_content_tv).size() == 3);
		assertEquals("香港邮政", text(tracking, R.id.activity_tracking_detail_company_tv));
		assertEquals("已转国内承运", text(tracking, R.id.activity_tracking_detail_status));
		assertEquals("EA123456789HK", text(tracking, R.id.activity_tracking_detail_searchNo_tv));
		assertEquals("ZT7788990011", text(tracking, R.id.activity_tracking_detail_inlandCarrierNo_tv));
		assertEquals("2026-12-07 10:00:00", rows(lines, R.id.item_tracking_detail_date_tv).get(0));
		// Rows are built straight from the adapter to read their colours: the newest line green,
		// older ones gray.
		View newest = lines.getAdapter().getView(0, null, lines), older = lines.getAdapter().getView(1, null, lines);
		assertEquals(color(R.color.green), color(newest, R.id.item_tracking_detail_content_tv));
		assertEquals(color(R.color.text_gray), color(older, R.id.item_tracking_detail_content_tv));
		View domestic = tracking.findViewById(R.id.activity_tracking_detail_inland_delivery_tv);
		assertEquals(View.VISIBLE, domestic.getVisibility());
		// The tap reloads the list with the domestic carrier's lines and hides the button.
		domestic.performClick();
		waitFor("the domestic lines", () -> rows(lines, R.id.item_tracking_detail_content_tv).size() == 2);
		assertEquals("快件已到达 武汉转运中心", rows(lines, R.id.item_tracking_detail_content_tv).get(0));
		assertEquals("中通快递", text(tracking, R.id.activity_tracking_detail_company_tv));
		assertEquals(View.GONE, domestic.getVisibility());
	}

	/** An error toast, then the screen closes 800 ms later. */
	private void showsTheErrorAndCloses(Activity screen, String error) {
		waitFor("the error", () -> error.equals(lastToast()));
		// Runs the clock 800 ms, the delay before the screen closes after its error.
		idle(800);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aDetailOrWaybillThatFailsToLoadShowsTheErrorAndCloses() {
		AppPreferences prefs = signIn(OWNER);
		ListView list = tab(openOrders(), 0);
		waitFor("the orders", () -> rows(list, ORDER_NUMBER).size() == 10);
		prefs.setSessionId("ended");
		// Row 0 is opened after the session has ended, so the detail's load fails.
		showsTheErrorAndCloses(openRow(OrderDetailActivity.class, list, 0), "操作失败（错误码：300）");
		// This waybill number gets its own error code from the server.
		showsTheErrorAndCloses(start(TrackingDetailActivity.class, new Intent().putExtra("no", "SF0000000000")),
				"操作失败（错误码：302）");
	}
}
