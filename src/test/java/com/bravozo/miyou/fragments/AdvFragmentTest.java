/*
 * Exercises the ads tab of GoodsAndAdvActivity through AdsTabCase: paging ten at a time, loading
 * more, pull to refresh and the category and promoted-state filters in the drop-down panel. It
 * also covers recommending and cancelling one advertorial or a whole category, each after a
 * confirm dialog. Results are checked both on the list rows and in the server's record of this
 * shop's recommendations. The last test forces a load failure with a bad session id to reach the
 * retry button.
 */
package com.bravozo.miyou.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.GoodsAndAdvActivity;
import com.bravozo.miyou.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Test;

public class AdvFragmentTest extends AdsTabCase {

	/**
	 * Finds the tab's AdvFragment among the attached fragments; null if none is attached.
	 */
	private static AdvFragment ads(GoodsAndAdvActivity host) {
		for (Fragment f : host.getSupportFragmentManager().getFragments()) {
			if (f instanceof AdvFragment) {
				return (AdvFragment) f;
			}
		}
		return null;
	}

	private static ListView list(GoodsAndAdvActivity host) {
		return host.findViewById(R.id.activity_adv_lv);
	}

	private JSONObject recommended() throws Exception {
		// Maps each recommended advertorial id to the value the server stored for it. A cancelled
		// one has no key.
		return server.state.getJSONObject("shopAdvs").getJSONObject(SHOP);
	}

	@Test
	public void browsesTenAPageLoadsMoreAndPullsToRefreshWithCategoriesFromTheServer() throws Exception {
		GoodsAndAdvActivity host = openAdsTab();
		ListView list = list(host);
		assertEquals("精选美食·冬日暖汤", item(list, 0).get("title"));
		// Categories come from the server separately from the first page, so the test waits for
		// all four.
		waitFor("categories", () -> ads(host).categoryList.size() == 4);
		assertEquals("美妆专题", ads(host).categoryList.get(2).get("type"));

		// Loading more adds the two remaining advertorials: 10 + 2 = 12 rows.
		loadMore(list);
		waitFor("second page", () -> rows(list) == 12);
		settle();
		assertEquals("精选美食·新疆红枣", item(list, 11).get("title"));

		// Renaming the first advertorial on the server, then dragging the list down, shows the
		// refresh really refetches page one, back to 10 rows.
		server.state.getJSONArray("advertorials").getJSONObject(0).put("title", "精选美食·腊八粥");
		drag(list, 10, 100, 10, 700);
		waitFor("refreshed first page", () -> "精选美食·腊八粥".equals(item(list, 0).get("title")));
		assertEquals(10, rows(list));
	}

	@Test
	public void filtersByCategoryAndPromotedStateFromThePanel() {
		GoodsAndAdvActivity host = openAdsTab();
		ListView list = list(host);
		View panel = host.findViewById(R.id.activity_adv_category_ly);
		assertEquals(View.GONE, panel.getVisibility());
		tap(host, R.id.activity_adv_show_status_ry);
		idle(0);
		assertEquals(View.VISIBLE, panel.getVisibility());
		waitFor("categories", () -> ads(host).categoryList.size() == 4);

		// Category cell 1 keeps 7 rows. Choosing it closes the panel and writes the filter into
		// the status line.
		tapItem(host.findViewById(R.id.adv_category_type_gridview), 1);
		waitFor("food", () -> rows(list) == 7);
		settle();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals("美食专题 · 按最新", text(host, R.id.activity_adv_show_status_tv));

		// Promote cell 1 keeps recommended ones, 2 of them, and cell 2 keeps the rest, 5; together
		// they are the category's 7.
		tapItem(host.findViewById(R.id.adv_category_promote_gridview), 1);
		waitFor("recommended food", () -> rows(list) == 2);
		settle();
		assertEquals("精选美食·烘焙入门", item(list, 0).get("title"));
		assertEquals("美食专题 · 已推荐 · 按最新", text(host, R.id.activity_adv_show_status_tv));
		tapItem(host.findViewById(R.id.adv_category_promote_gridview), 2);
		waitFor("food not recommended", () -> rows(list) == 5);
	}

	@Test
	public void recommendsOneAdvertorialAndCancelsItAfterConfirming() throws Exception {
		ListView list = list(openAdsTab());
		assertEquals("未推荐", mark(list, 0));
		row(list, 0).findViewById(R.id.item_adv_favour_ly).performClick();
		confirm("推荐专题", null);
		waitForToast("推荐成功");
		assertEquals("已推荐", mark(list, 0));
		assertEquals(recommended().getString("312"), item(list, 0).get("id"));

		row(list, 0).findViewById(R.id.item_adv_favour_ly).performClick();
		confirm("取消推荐", null);
		waitForToast("已取消推荐");
		assertEquals("未推荐", mark(list, 0));
		assertEquals(false, recommended().has("312"));
	}

	@Test
	public void recommendsAndCancelsAllOfTheCurrentCategory() throws Exception {
		GoodsAndAdvActivity host = openAdsTab();
		ListView list = list(host);
		waitFor("categories", () -> ads(host).categoryList.size() == 4);
		tapItem(host.findViewById(R.id.adv_category_type_gridview), 2);
		waitFor("beauty", () -> rows(list) == 3);
		settle();

		tap(host, R.id.activity_adv_all_promote_ly);
		confirm("【一键推荐】", null);
		waitFor("all recommended", () -> "一键推荐成功".equals(lastToast()) && "已推荐".equals(mark(list, 1)));
		settle();
		assertEquals("已推荐", mark(list, 2));
		assertEquals("未推荐", mark(list, 0)); // 310 is offline
		// Two beauty advertorials are now recommended, plus the two of another category already
		// recommended: 2 + 2 = 4.
		assertEquals(4, recommended().length());

		tap(host, R.id.activity_adv_all_cancel_ly);
		confirm("【一键取消】", null);
		waitFor("all cancelled", () -> "一键取消成功".equals(lastToast()) && "未推荐".equals(mark(list, 1)));
		assertEquals("未推荐", mark(list, 2));
		assertEquals(2, recommended().length()); // 301 and 305, of another category
		assertEquals("9001", recommended().getString("301"));
	}

	@Test
	public void aFailedLoadOffersRetryAndARefusedRecommendationShowsTheServersCode() {
		GoodsAndAdvActivity host = openAdsTab();
		ListView list = list(host);
		row(list, 2).findViewById(R.id.item_adv_favour_ly).performClick(); // 310 is offline
		confirm("推荐专题", null);
		waitForToast("操作失败（错误码：531）");
		assertEquals("未推荐", mark(list, 2));

		String session = AppPreferences.getInstance(app).getSessionId();
		// Every request made while the session id is "expired" fails. The category load therefore
		// shows the failure text and the refresh button, and restoring the saved session lets the
		// retry load two rows.
		AppPreferences.getInstance(app).setSessionId("expired");
		waitFor("categories", () -> ads(host).categoryList.size() == 4);
		tapItem(host.findViewById(R.id.adv_category_type_gridview), 3);
		waitFor("failed", () -> "加载失败，请重试！".equals(text(host, R.id.activity_adv_empty_tv)));
		settle();
		assertEquals(View.VISIBLE, host.findViewById(R.id.activity_adv_refresh_btn).getVisibility());
		AppPreferences.getInstance(app).setSessionId(session);
		tap(host, R.id.activity_adv_refresh_btn);
		waitFor("home", () -> rows(list) == 2);
	}
}
