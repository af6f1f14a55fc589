/*
 * Walks one search result through the listing screen: a keyword search, a tap on the first
 * result's listing control, then the listing screen built from the intent that tap produced. The
 * sale price is tried empty, then below the supply price, then valid. Afterwards the server's
 * record and the re-fetched search row are both checked.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.bravozo.miyou.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class GoodsInshopActivityTest extends GoodsTestCase {

	@Test
	public void anUnlistedResultIsListedAtTheSalePriceGiven() throws Exception {
		SearchGoodsActivity search = openSearch();
		ActivityController<? extends Activity> searchScreen = controller;
		search(search, "口红");
		search.resultAdapter.getView(0, null, search.resultList).findViewById(R.id.item_goods_inshop_ly).performClick();
		GoodsInshopActivity screen = start(GoodsInshopActivity.class, started(GoodsInshopActivity.class));
		// Pausing the search screen stands for it going behind the listing screen, and its resume
		// at the end stands for the return to it.
		searchScreen.pause();
		assertEquals("口红礼盒", text(screen, R.id.activity_inshop_goods_name_tv));
		assertEquals("25件", text(screen, R.id.activity_inshop_goods_storage_tv));
		assertEquals("美妆", text(screen, R.id.activity_inshop_goods_category_tv));
		assertEquals("¥120.00", text(screen, R.id.activity_inshop_goods_supplyPrice_tv));
		EditText price = screen.findViewById(R.id.activity_inshop_goods_salePrice_et);
		assertEquals("169.00", price.getText().toString());

		price.setText("");
		screen.findViewById(R.id.activity_inshop_btn).performClick();
		waitFor("the empty price refused", () -> "修改下价格呗~".equals(lastToast()));
		// 100 is below the ¥120.00 supply price shown above, so the server refuses it with 402 and
		// the screen stays open.
		price.setText("100");
		screen.findViewById(R.id.activity_inshop_btn).performClick();
		waitFor("the low price refused", () -> "操作失败（错误码：402）".equals(lastToast()));
		assertFalse(screen.isFinishing());
		price.setText("150");
		screen.findViewById(R.id.activity_inshop_btn).performClick();
		waitFor("the goods listed", () -> "商品上架成功".equals(lastToast()));
		assertTrue(screen.isFinishing());
		assertEquals("进店", mine("107").getString("status"));
		assertEquals(150, mine("107").getDouble("price"), 0);

		searchScreen.resume(); // back on the results, which are fetched again
		waitFor("the result relisted", () -> search.dialog == null && "150.00".equals(search.resultItems.get(0).get("goodsPrice")));
		// Profit is the sale price minus the supply price: 150.00 − 120.00 = 30.00.
		assertEquals("￥30.00", text(search.resultAdapter.getView(0, null, search.resultList), R.id.item_goods_profit_tv));
		assertEquals("进店", search.resultItems.get(0).get("inOutStatus"));
	}
}
