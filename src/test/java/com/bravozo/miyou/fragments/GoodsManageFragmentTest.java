package com.bravozo.miyou.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

	private GoodsAndAdvActivity tab;

	private GridView grid(int id, int rows) {
		GridView grid = tab.findViewById(id);
		waitFor("the grid's rows", () -> grid.getAdapter().getCount() == rows);
		return grid;
	}

	/** Taps cell i of the grid; the screen it opens. */
	private Intent tap(GridView grid, int i, Class<?> screen) {
		grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
		return next(screen);
	}

	private static String cell(GridView grid, int i) {
		return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_categories_type_name_tv)).getText().toString();
	}

	@Test
	public void theTabListsTheServersCategoriesAndChannelsAndOpensTheirGoods() {
		signIn(OWNER);
		tab = openGoodsTab();
		GridView categories = grid(R.id.activity_goods_manage_category_goods_gridview, 4);
		assertEquals("全部商品", cell(categories, 0));
		assertEquals("美妆", cell(categories, 2));
		Intent goods = tap(categories, 2, GoodsActivity.class);
		assertEquals("12", goods.getStringExtra("category_id"));
		assertEquals("美妆", goods.getStringExtra("category_name"));
		assertEquals("", goods.getStringExtra("category_from"));

		GridView channels = grid(R.id.activity_goods_manage_from_goods_gridview, 3);
		assertEquals("全部通道", cell(channels, 0));
		goods = tap(channels, 2, GoodsActivity.class);
		assertEquals("22", goods.getStringExtra("category_from"));
		assertEquals("海外直邮", goods.getStringExtra("title"));
		assertEquals("", goods.getStringExtra("category_id"));

		GridView lists = grid(R.id.activity_goods_manage_add_goods_gridview, 2);
		assertTrue(tap(lists, 0, GoodsPopActivity.class) != null);
		assertTrue(tap(lists, 1, ForceGoodsActivity.class) != null);

		tab.findViewById(R.id.activity_goods_manage_shop_ly).performClick();
		assertTrue(next(MyShopActivity.class) != null);
		assertTrue(tab.isFinishing());
	}

	@Test
	public void oneKeyListingRelistsEveryGoodsAtTheRatioGiven() throws Exception {
		signIn(OWNER);
		tab = openGoodsTab();
		tab.findViewById(R.id.activity_goods_manage_frocegoods_ly).performClick();
		assertTrue(shown("【一键上架】设置收益比率%"));
		assertEquals("20", ((TextView) dialog().findViewById(R.id.edit_input)).getText().toString());
		confirm("");
		waitFor("the empty ratio refused", () -> "收益比率不能为空哦".equals(lastToast()));
		tab.findViewById(R.id.activity_goods_manage_frocegoods_ly).performClick();
		confirm("30");
		waitFor("the goods relisted", () -> "一键上架成功".equals(lastToast()));
		JSONObject mine = server.state.getJSONObject("shopGoods").getJSONObject(SHOP);
		assertEquals(13, mine.length());
		assertEquals("进店", mine.getJSONObject("107").getString("status"));
		assertEquals(75.4, mine.getJSONObject("101").getDouble("price"), 0); // 58 × 1.3
		assertEquals("", mine.getJSONObject("101").getString("recommend"));
		assertEquals(128, mine.getJSONObject("106").getDouble("price"), 0); // its price can't be changed
	}
}
