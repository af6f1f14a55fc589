/*
 * Signs in as the shop owner and opens ThreeGuideActivity from MainActivity through
 * activity_my_info_three_rl, expecting intent extra "type" 1. It then drives one-key listing: an
 * empty ratio is refused with a toast, and a ratio of 25 lists all 13 goods in the server state.
 * Finally the shop-settings row must start SetShopInfoActivity with type 1.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;

import org.json.JSONObject;
import org.junit.Test;

public class ThreeGuideActivityTest extends AppTestCase {

	@Test
	public void theDrawerOpensTheGuideWhereTheOwnerListsAllGoodsAtARatio() throws Exception {
		signIn(OWNER);
		ThreeGuideActivity guide = open(ThreeGuideActivity.class, start(MainActivity.class), R.id.activity_my_info_three_rl);
		assertEquals(1, guide.getIntent().getIntExtra("type", 0));
		tap(guide, R.id.guide_add_goods_rl);
		confirm("【一键上架】设置收益比率%", "");
		waitForToast("收益比率不能为空哦");
		tap(guide, R.id.guide_add_goods_rl);
		confirm("【一键上架】设置收益比率%", "25");
		waitForToast("一键上架成功");
		JSONObject mine = server.state.getJSONObject("shopGoods").getJSONObject(SHOP);
		assertEquals(13, mine.length());
		assertEquals(150, mine.getJSONObject("107").getDouble("price"), 0); // 120 × 1.25
		tap(guide, R.id.guide_setting_shop_rl);
		assertEquals(1, started(SetShopInfoActivity.class).getIntExtra("type", -1));
	}
}
