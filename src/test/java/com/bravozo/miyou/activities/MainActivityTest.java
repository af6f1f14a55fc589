/*
 * Checks the dashboard against the test server's shop: the figures it shows, the categories it
 * caches in the local database, where each tile and drawer row leads, the push switch, logout, and
 * the double back that leaves the app. Taps on controls behind the click guard go through
 * tapGuarded, so taps made in quick succession each count.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.baidu.android.pushservice.PushManager;
import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

	/** Taps a control that sits behind ClickGuard, as if the last tap were long ago. */
	private static void tapGuarded(MainActivity main, int id) {
		// Resetting the guard's last-click time lets each step of the loops below tap again at
		// once.
		forgetLastClick();
		tap(main, id);
		idle(0);
	}

	@Test
	public void dashboardShowsTheShopInfoAndCachesTheCategories() throws Exception {
		MainActivity main = openDashboard();
		// Each figure is an amount on one line with its label on the next.
		assertEquals("￥210.80\n本月收入", text(main, R.id.activity_main_shop_month_profit_tv));
		assertEquals("￥1288.50\n总收入", text(main, R.id.activity_main_shop_total_profit_tv));
		assertEquals("￥356.20\n可提现", text(main, R.id.activity_my_profit_withdrawal_num_tv));
		assertEquals("银牌店铺", text(main, R.id.activity_main_shop_levelname_tv));
		assertEquals("积分：320/1000", text(main, R.id.activity_main_shop_level_tv));
		ProgressBar level = (ProgressBar) main.findViewById(R.id.pb_progressbar);
		// The level bar takes the points as progress and the threshold as maximum, 320 of 1000,
		// matching the text above.
		assertEquals(320, level.getProgress());
		assertEquals(1000, level.getMax());
		assertEquals(SHOP, AppPreferences.getInstance(app).getShopId());

		// The categories are cached with "all goods" first (the table has no order: compare as sets).
		HashSet<String> expected = new HashSet<>(List.of("全部商品="));
		JSONArray categories = server.state.getJSONArray("categories");
		// Each server category becomes name=id. The all-goods entry added above has an empty id,
		// hence its bare =.
		for (int i = 0; i < categories.length(); i++) {
			expected.add(categories.getJSONObject(i).getString("name") + "=" + categories.getJSONObject(i).getString("id"));
		}
		HashSet<String> cached = new HashSet<>();
		waitFor("the categories", () -> {
			// The set is rebuilt on every poll, so rows seen in an earlier poll cannot linger.
			cached.clear();
			for (HashMap<String, String> row : AppDatabase.getInstance(app).getGoodsTypes()) {
				cached.add(row.get("type") + "=" + row.get("id"));
			}
			return cached.equals(expected);
		});
	}

	@Test
	public void shopIdIsKeptWhenTheShopInfoHasNoLevel() throws Exception {
		// Even without a level in the shop info, the dashboard still stores the shop id.
		shop().remove("level");
		openDashboard();
		assertEquals(SHOP, AppPreferences.getInstance(app).getShopId());
	}

	@Test
	public void eachTileAndDrawerRowOpensItsScreen() {
		MainActivity main = openDashboard();
		// Pairs of a control id and the screen it must start, checked against the class name of
		// the next started intent.
		Object[][] rows = { { R.id.activity_main_shop_logo_iv, ShopSettingsActivity.class },
				{ R.id.main_shop_manage_ly, MyShopActivity.class }, { R.id.main_order_manage_ly, MyOrderActivity.class },
				{ R.id.main_my_profit_ly, MyProfitActivity.class }, { R.id.main_goods_manage_ly, GoodsAndAdvActivity.class },
				{ R.id.main_shop_share_ly, ShopPromoteActivity.class },
				{ R.id.activity_my_profit_withdrawal_num_tv, WithdrawalsActivity.class },
				{ R.id.activity_my_info_about_app_rl, AboutAppActivity.class },
				{ R.id.activity_my_info_binding_account_rl, BindingListActivity.class },
				{ R.id.activity_my_info_account_settings_rl, ShopSettingsActivity.class },
				{ R.id.activity_my_info_three_rl, ThreeGuideActivity.class },
				{ R.id.activity_my_info_feedback_rl, FeedbackActivity.class },
				{ R.id.activity_my_info_help_rl, NewbieAcademyActivity.class },
				{ R.id.activity_my_info_user_settings_rl, UserSettingActivity.class } };
		for (Object[] row : rows) {
			tapGuarded(main, (Integer) row[0]);
			Intent next = nextStarted();
			assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
			if (row[1] == ThreeGuideActivity.class) {
				// The drawer opens the three-step guide with type 1.
				assertEquals(1, next.getIntExtra("type", 0));
			}
		}
		// These tiles only show the not-yet-available toast. The final nextStarted check shows
		// that none of them started a screen.
		for (int id : new int[] { R.id.main_my_sail_ly, R.id.main_dynamic_ly, R.id.main_ranking_ly,
				R.id.main_interactive_ly }) {
			tapGuarded(main, id);
			assertEquals("此功能正在开发，敬请期待！", lastToast());
		}
		assertNull(nextStarted());
	}

	@Test
	public void pushSwitchKeepsItsStateAndTurnsPushOnAndOff() {
		MainActivity main = openDashboard();
		// Push starts on: the first tap stores it as off and stops the push service.
		tap(main, R.id.activity_my_info_push_notification_switch);
		assertFalse(AppPreferences.getInstance(app).isOpenPush());
		assertFalse(PushManager.isWorking());
		assertEquals("推送通知已关闭", lastToast());
		// A new dashboard starts from the kept state: one tap turns push back on.
		main = start(MainActivity.class);
		tap(main, R.id.activity_my_info_push_notification_switch);
		assertTrue(AppPreferences.getInstance(app).isOpenPush());
		// Turning push back on also enables its location-based mode.
		assertTrue(PushManager.isWorking() && PushManager.isLbsEnabled());
		assertEquals("推送通知已开启", lastToast());
	}

	@Test
	public void logoutClearsTheSessionAndGoesBackToTheGuide() {
		MainActivity main = openDashboard();
		tapGuarded(main, R.id.activity_my_info_exit_rl);
		// Logout asks for confirmation first. Choosing the dialog's logout entry clears the
		// session and restarts at the guide as a new task.
		tapInDialog("退出登录");
		Intent guide = started(GuideActivity.class);
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, guide.getFlags());
		assertTrue(main.isFinishing());
		assertEquals("", AppPreferences.getInstance(app).getSessionId());
	}

	@Test
	public void secondBackWithinTwoSecondsLeavesTheApp() {
		MainActivity.backPressedOnce = false; // static: it outlives the dashboard (and the test) that set it
		MainActivity main = openDashboard();
		// The first back press only warns with a toast; the second, sent straight after, finishes
		// the dashboard.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", lastToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
