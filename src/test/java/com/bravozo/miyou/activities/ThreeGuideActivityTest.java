package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bravozo.miyou.R;

import org.json.JSONObject;
import org.junit.Test;

public class ThreeGuideActivityTest extends GoodsTestCase {

	@Test
	public void anOwnerWithoutAShopIsGuidedFromLoginAndFromTheDashboard() {
		LoginActivity login = start(LoginActivity.class);
		((EditText) login.findViewById(R.id.activity_login_id_et)).setText(NO_SHOP);
		((EditText) login.findViewById(R.id.activity_login_password_et)).setText("mail2026");
		login.findViewById(R.id.activity_login_bt).performClick();
		waitFor("the guide after login", () -> next(ThreeGuideActivity.class) != null);
		ThreeGuideActivity guide = start(ThreeGuideActivity.class, started);

		guide.findViewById(R.id.guide_add_goods_rl).performClick();
		confirm(null);
		waitFor("the server's answer", () -> "您还没有设置店铺".equals(lastToast()));
		guide.findViewById(R.id.guide_share_goods_rl).performClick();
		assertTrue(next(ShopPromoteActivity.class) != null);
		guide.findViewById(R.id.skip).performClick();
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next(MainActivity.class).getFlags());
		guide.findViewById(R.id.guide_setting_shop_rl).performClick();
		assertEquals(0, next(SetShopInfoActivity.class).getIntExtra("type", -1));

		start(MainActivity.class); // the dashboard finds no shop either
		waitFor("the guide from the dashboard", () -> next(ThreeGuideActivity.class) != null);
	}

	@Test
	public void theDrawerOpensTheGuideWhereTheOwnerListsAllGoodsAtARatio() throws Exception {
		signIn(OWNER);
		start(MainActivity.class).findViewById(R.id.activity_my_info_three_rl).performClick();
		ThreeGuideActivity guide = start(ThreeGuideActivity.class, next(ThreeGuideActivity.class));
		assertEquals(1, started.getIntExtra("type", 0));
		guide.findViewById(R.id.guide_add_goods_rl).performClick();
		assertTrue(shown("【一键上架】设置收益比率%"));
		confirm("");
		waitFor("the empty ratio refused", () -> "收益比率不能为空哦".equals(lastToast()));
		guide.findViewById(R.id.guide_add_goods_rl).performClick();
		confirm("25");
		waitFor("the goods listed", () -> "一键上架成功".equals(lastToast()));
		JSONObject mine = server.state.getJSONObject("shopGoods").getJSONObject(SHOP);
		assertEquals(13, mine.length());
		assertEquals(150, mine.getJSONObject("107").getDouble("price"), 0); // 120 × 1.25
		guide.findViewById(R.id.guide_setting_shop_rl).performClick();
		assertEquals(1, next(SetShopInfoActivity.class).getIntExtra("type", -1));
	}
}
