/*
 * Drives login from the guide screen's login button and checks what a login leaves behind: the
 * dashboard intent, the stored user name and session, and the user's record in the local database.
 * Also covered are local input checks, a refusal from the server, the encoding of & and + in API
 * calls, and the path for an account without a shop.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends AppTestCase {

	private LoginActivity openLogin() {
		return open(LoginActivity.class, start(GuideActivity.class), R.id.activity_guide_login_bt);
	}

	private void login(LoginActivity login, String account, String password) {
		// Types both fields and taps login; callers wait for the outcome themselves.
		type(login, R.id.activity_login_id_et, account);
		type(login, R.id.activity_login_password_et, password);
		tap(login, R.id.activity_login_bt);
	}

	@Test
	public void loginOpensTheDashboardWithTheServersSession() {
		LoginActivity login = openLogin();
		login(login, OWNER, OWNER_PASSWORD);
		Intent main = started(MainActivity.class);
		// NEW_TASK together with CLEAR_TASK makes the dashboard replace the login screens in the
		// back stack.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
		assertEquals(OWNER, AppPreferences.getInstance(app).getUserName());
		assertEquals("MY1001", AppDatabase.getInstance(app).getUser(OWNER).get("recommcode"));
		// The dashboard's calls go through with the session the server gave.
		MainActivity dashboard = start(MainActivity.class, main);
		waitFor("shop name", () -> "米优小店".equals(text(dashboard, R.id.activity_main_title_tv)));
	}

	@Test
	public void badInputIsRefusedLocallyAndAWrongPasswordShowsTheServersError() {
		LoginActivity login = openLogin();
		// Each case is an account, a password and the expected toast. The toast is read straight
		// after the tap with no waiting, so the refusal must come from the screen itself.
		String[][] cases = { { "", "abc123", "账号不能为空" }, { "1380013800", "abc123", "账号格式不正确" },
				{ "shop@mail", "abc123", "账号格式不正确" }, { OWNER, "", "密码不能为空" },
				{ OWNER, "abc 123", "密码中不能含有特殊字符" } };
		for (String[] c : cases) {
			login(login, c[0], c[1]);
			assertEquals(c[2], lastToast());
		}
		// A well-formed but wrong password reaches the server, which answers with 257. No screen
		// starts and the session stays empty.
		login(login, OWNER, "abc124");
		waitForToast("操作失败（错误码：257）");
		assertNull(nextStarted());
		assertEquals("", AppPreferences.getInstance(app).getSessionId());
	}

	/** The screens refuse such characters; the API calls must still send them whole. */
	@Test
	public void passwordsWithAmpersandAndPlusReachTheServerIntact() throws Exception {
		JSONObject owner = server.state.getJSONObject("users").getJSONObject(OWNER);
		owner.put("password", "a&b+c1");
		ShopApi api = ShopApi.getInstance(app);
		// login and resetPassword are called on ShopApi directly, past the screens' filters. Sent
		// unencoded in a form body, & would split a field and + would turn into a space.
		assertTrue("logged in with a&b+c1", new JSONObject(api.login(OWNER, "a&b+c1")).getBoolean("success"));
		api.resetPassword(signIn(OWNER).getSessionId(), "a&b+c1", "x+y&z2");
		assertEquals("x+y&z2", owner.getString("password"));
	}

	@Test
	public void anAccountWithoutAShopIsGuidedFromLoginAndFromTheDashboard() {
		// NO_SHOP has an account but no shop, so login starts the three-step guide.
		login(openLogin(), NO_SHOP, "mail2026");
		ThreeGuideActivity guide = start(ThreeGuideActivity.class, started(ThreeGuideActivity.class));
		tap(guide, R.id.guide_add_goods_rl);
		// The one-tap listing asks for a ratio first, then reports that no shop is set.
		confirm("【一键上架】设置收益比率%", null);
		waitForToast("您还没有设置店铺");
		tap(guide, R.id.guide_share_goods_rl);
		started(ShopPromoteActivity.class);
		tap(guide, R.id.skip);
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started(MainActivity.class).getFlags());
		tap(guide, R.id.guide_setting_shop_rl);
		// From this guide, shop setup opens with type 0; the dashboard's drawer opens the guide
		// itself with type 1.
		assertEquals(0, started(SetShopInfoActivity.class).getIntExtra("type", -1));

		start(MainActivity.class); // the dashboard finds no shop either
		started(ThreeGuideActivity.class);
	}
}
