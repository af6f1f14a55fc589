/*
 * Checks the goods management tab of GoodsAndAdvActivity: its category and channel grids come from
 * the server, and tapping a cell starts GoodsActivity with the filter in its extras. The two list
 * cells open the popular and forced goods screens, and the shop button opens MyShopActivity and
 * closes the tab. Other tests cover one-key listing at a ratio, checked against the server's goods
 * for this shop, and the fragment's recommend/cancel callback for an advertorial.
 */
package com.bravozo.miyou.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.ForceGoodsActivity;
import com.bravozo.miyou.activities.GoodsActivity;
import com.bravozo.miyou.activities.GoodsAndAdvActivity;
import com.bravozo.miyou.activities.GoodsPopActivity;
import com.bravozo.miyou.activities.GoodsTestCase;
import com.bravozo.miyou.activities.MyShopActivity;

import org.json.JSONObject;
import org.junit.Test;

public class GoodsManageFragmentTest extends GoodsTestCase {

	/**
	 * Set by each test from openGoodsTab before any grid helper is used.
	 */
	private GoodsAndAdvActivity tab;

	private GridView grid(int id, int rows) {
		GridView grid = tab.findViewById(id);
		// Grids fill from the server asynchronously, so the wanted count is waited for before any
		// cell is read.
		waitFor("the grid's rows", () -> grid.getAdapter().getCount() == rows);
		return grid;
	}

	/** Taps cell i of the grid; the screen it opens. */
	private Intent tapCell(GridView grid, int i, Class<? extends Activity> screen) {
		tapItem(grid, i);
		return started(screen);
	}

	private static String cell(GridView grid, int i) {
		// Builds a fresh cell view from the adapter, with no recycled view, to read its name
		// without needing it laid out on screen.
		return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_categories_type_name_tv)).getText().toString();
	}

	@Test
	public void theTabListsTheServersCategoriesAndChannelsAndOpensTheirGoods() {
		tab = openGoodsTab();
		GridView categories = grid(R.id.activity_goods_manage_category_goods_gridview, 4);
		assertEquals("全部商品", cell(categories, 0));
		assertEquals("美妆", cell(categories, 2));
		Intent goods = tapCell(categories, 2, GoodsActivity.class);
		assertEquals("12", goods.getStringExtra("category_id"));
		assertEquals("美妆", goods.getStringExtra("category_name"));
		// Each filter leaves the other extra empty rather than absent: a category tap sends an
		// empty channel, and a channel tap an empty category id.
		assertEquals("", goods.getStringExtra("category_from"));

		GridView channels = grid(R.id.activity_goods_manage_from_goods_gridview, 3);
		assertEquals("全部通道", cell(channels, 0));
		goods = tapCell(channels, 2, GoodsActivity.class);
		assertEquals("22", goods.getStringExtra("category_from"));
		assertEquals("海外直邮", goods.getStringExtra("title"));
		assertEquals("", goods.getStringExtra("category_id"));

		GridView lists = grid(R.id.activity_goods_manage_add_goods_gridview, 2);
		tapCell(lists, 0, GoodsPopActivity.class);
		tapCell(lists, 1, ForceGoodsActivity.class);

		tap(tab, R.id.activity_goods_manage_shop_ly);
		started(MyShopActivity.class);
		assertTrue(tab.isFinishing());
	}

	@Test
	public void oneKeyListingRelistsEveryGoodsAtTheRatioGiven() throws Exception {
		tab = openGoodsTab();
		tap(tab, R.id.activity_goods_manage_frocegoods_ly);
		// The ratio dialog opens prefilled with 20, and clearing it is refused.
		assertEquals("20", text(dialog().getWindow().getDecorView(), R.id.edit_input));
		confirm("【一键上架】设置收益比率%", "");
		waitForToast("收益比率不能为空哦");
		tap(tab, R.id.activity_goods_manage_frocegoods_ly);
		confirm("【一键上架】设置收益比率%", "30");
		waitForToast("一键上架成功");
		JSONObject mine = server.state.getJSONObject("shopGoods").getJSONObject(SHOP);
		assertEquals(13, mine.length());
		assertEquals("进店", mine.getJSONObject("107").getString("status"));
		// Relisting at 30 percent raises each changeable price by 30 percent, 58 × 1.3 = 75.4, and
		// clears its recommend field.
		assertEquals(75.4, mine.getJSONObject("101").getDouble("price"), 0); // 58 × 1.3
		assertEquals("", mine.getJSONObject("101").getString("recommend"));
		assertEquals(128, mine.getJSONObject("106").getDouble("price"), 0); // its price can't be changed
	}

	@Test
	public void recommendingAnAdvertorialAndCancellingItSayEachIsDone() throws Exception {
		tab = openGoodsTab();
		GoodsManageFragment goods = null;
		// Keeps the last GoodsManageFragment found; the callback below is called on it directly.
		for (Object fragment : tab.getSupportFragmentManager().getFragments()) {
			goods = fragment instanceof GoodsManageFragment ? (GoodsManageFragment) fragment : goods;
		}
		// "-1" is passed as the recommendation id of an advertorial not yet recommended, so the
		// recommend dialog is shown.
		goods.onFavourClick(null, "-1", "312", "", "");
		confirm("推荐专题", null);
		waitForToast("推荐成功");
		JSONObject recommended = server.state.getJSONObject("shopAdvs").getJSONObject(SHOP);
		// Passing the id the server stored for 312 makes the same callback offer cancelling
		// instead.
		goods.onFavourClick(null, recommended.getString("312"), "312", "", "");
		confirm("取消推荐", null);
		waitForToast("已取消推荐");
		assertTrue(!recommended.has("312"));
	}
}
