package com.bravozo.miyou.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.GoodsAndAdvActivity;
import com.bravozo.miyou.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Test;

public class AdvFragmentTest extends AdsTabCase {

	private static final int LIST = R.id.activity_adv_lv;

	private static AdvFragment ads(GoodsAndAdvActivity host) {
		for (Fragment f : host.getSupportFragmentManager().getFragments()) {
			if (f instanceof AdvFragment) {
				return (AdvFragment) f;
			}
		}
		return null;
	}

	private static void pick(GoodsAndAdvActivity host, int gridId, int i) {
		GridView grid = (GridView) host.findViewById(gridId);
		grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
	}

	private static String mark(GoodsAndAdvActivity host, int i) {
		return ((TextView) rowView(host, LIST, i).findViewById(R.id.item_adv_favour_tv)).getText().toString();
	}

	private JSONObject recommended() throws Exception {
		return server.state.getJSONObject("shopAdvs").getJSONObject("5f3a9c21");
	}

	@Test
	public void browsesTenAPageLoadsMoreAndPullsToRefreshWithCategoriesFromTheServer() throws Exception {
		GoodsAndAdvActivity host = openAdsTab();
		assertEquals("精选美食·冬日暖汤", row(host, LIST, 0).get("title"));
		waitFor("categories", () -> ads(host).categoryList.size() == 4);
		assertEquals("美妆专题", ads(host).categoryList.get(2).get("type"));

		loadMore(host, LIST);
		waitFor("second page", () -> rows(host, LIST) == 12);
		settle();
		assertEquals("精选美食·新疆红枣", row(host, LIST, 11).get("title"));

		server.state.getJSONArray("advertorials").getJSONObject(0).put("title", "精选美食·腊八粥");
		View list = host.findViewById(LIST);
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 700, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 700, 0));
		waitFor("refreshed first page", () -> "精选美食·腊八粥".equals(row(host, LIST, 0).get("title")));
		assertEquals(10, rows(host, LIST));
	}

	@Test
	public void filtersByCategoryAndPromotedStateFromThePanel() {
		GoodsAndAdvActivity host = openAdsTab();
		View panel = host.findViewById(R.id.activity_adv_category_ly);
		assertEquals(View.GONE, panel.getVisibility());
		host.findViewById(R.id.activity_adv_show_status_ry).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, panel.getVisibility());
		waitFor("categories", () -> ads(host).categoryList.size() == 4);

		pick(host, R.id.adv_category_type_gridview, 1);
		waitFor("food", () -> rows(host, LIST) == 7);
		settle();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals("美食专题 · 按最新", text(host, R.id.activity_adv_show_status_tv));

		pick(host, R.id.adv_category_promote_gridview, 1);
		waitFor("recommended food", () -> rows(host, LIST) == 2);
		settle();
		assertEquals("精选美食·烘焙入门", row(host, LIST, 0).get("title"));
		assertEquals("美食专题 · 已推荐 · 按最新", text(host, R.id.activity_adv_show_status_tv));
		pick(host, R.id.adv_category_promote_gridview, 2);
		waitFor("food not recommended", () -> rows(host, LIST) == 5);
	}

	@Test
	public void recommendsOneAdvertorialAndCancelsItAfterConfirming() throws Exception {
		GoodsAndAdvActivity host = openAdsTab();
		assertEquals("未推荐", mark(host, 0));
		rowView(host, LIST, 0).findViewById(R.id.item_adv_favour_ly).performClick();
		confirm("推荐专题");
		waitFor("recommended", () -> "推荐成功".equals(lastToast()));
		assertEquals("已推荐", mark(host, 0));
		assertEquals(recommended().getString("312"), row(host, LIST, 0).get("id"));

		rowView(host, LIST, 0).findViewById(R.id.item_adv_favour_ly).performClick();
		confirm("取消推荐");
		waitFor("cancelled", () -> "已取消推荐".equals(lastToast()));
		assertEquals("未推荐", mark(host, 0));
		assertEquals(false, recommended().has("312"));
	}

	@Test
	public void recommendsAndCancelsAllOfTheCurrentCategory() throws Exception {
		GoodsAndAdvActivity host = openAdsTab();
		waitFor("categories", () -> ads(host).categoryList.size() == 4);
		pick(host, R.id.adv_category_type_gridview, 2);
		waitFor("beauty", () -> rows(host, LIST) == 3);
		settle();

		host.findViewById(R.id.activity_adv_all_promote_ly).performClick();
		confirm("【一键推荐】");
		waitFor("all recommended", () -> "一键推荐成功".equals(lastToast()) && "已推荐".equals(mark(host, 1)));
		settle();
		assertEquals("已推荐", mark(host, 2));
		assertEquals("未推荐", mark(host, 0)); // 310 is offline
		assertEquals(4, recommended().length());

		host.findViewById(R.id.activity_adv_all_cancel_ly).performClick();
		confirm("【一键取消】");
		waitFor("all cancelled", () -> "一键取消成功".equals(lastToast()) && "未推荐".equals(mark(host, 1)));
		assertEquals("未推荐", mark(host, 2));
		assertEquals(2, recommended().length()); // 301 and 305, of another category
		assertEquals("9001", recommended().getString("301"));
	}

	@Test
	public void aFailedLoadOffersRetryAndARefusedRecommendationShowsTheServersCode() {
		GoodsAndAdvActivity host = openAdsTab();
		rowView(host, LIST, 2).findViewById(R.id.item_adv_favour_ly).performClick(); // 310 is offline
		confirm("推荐专题");
		waitFor("refused", () -> "操作失败（错误码：531）".equals(lastToast()));
		assertEquals("未推荐", mark(host, 2));

		String session = AppPreferences.getInstance(app).getSessionId();
		AppPreferences.getInstance(app).setSessionId("expired");
		waitFor("categories", () -> ads(host).categoryList.size() == 4);
		pick(host, R.id.adv_category_type_gridview, 3);
		waitFor("failed", () -> "加载失败，请重试！".equals(text(host, R.id.activity_adv_empty_tv)));
		settle();
		assertEquals(View.VISIBLE, host.findViewById(R.id.activity_adv_refresh_btn).getVisibility());
		AppPreferences.getInstance(app).setSessionId(session);
		host.findViewById(R.id.activity_adv_refresh_btn).performClick();
		waitFor("home", () -> rows(host, LIST) == 2);
	}
}
