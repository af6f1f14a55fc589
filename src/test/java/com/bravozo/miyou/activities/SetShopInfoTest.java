/*
 * Tests the first shop setup, reached from the three-step guide when a signed-in account has no
 * shop. A test opens it through openSetup, picks types from a multi-choice dialog and an area from
 * three wheels, types the text fields and submits. The created shop is then read back from the
 * server through ShopApi.getShopInfo with the stored session id. The second test submits after
 * each field in turn to show the order of the checks, then makes the server refuse.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.kankan.wheel.widget.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SetShopInfoTest extends AppTestCase {

	/** The first setup, opened from the three-step guide a login without a shop leads to. */
	private SetShopInfoActivity openSetup() {
		signIn(NO_SHOP);
		// Guide type 0 is the state before a shop exists; a successful setup restarts the guide
		// with type 1.
		ThreeGuideActivity guide = start(ThreeGuideActivity.class, new Intent().putExtra("type", 0));
		return open(SetShopInfoActivity.class, guide, R.id.guide_setting_shop_rl);
	}

	private void pickTypes(SetShopInfoActivity screen, int... items) {
		screen.findViewById(R.id.activity_setshopinfo_type_et).performClick();
		// The types dialog need not exist right after the tap, so the latest alert dialog is
		// polled for.
		waitFor("the shop types", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (int item : items) {
			// Each click toggles that position in the multi-choice list; nothing is applied until
			// the positive button.
			shadowOf(dialog).clickOnItem(item);
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
	}

	private static void pickArea(SetShopInfoActivity screen, int province, int city, int district) {
		screen.findViewById(R.id.activity_setshopinfo_area_et).performClick();
		// The area picker is an inline panel of three wheels, not a dialog, and it must be visible
		// before the wheels are set.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_setshopinfo_invitation_wheelview_ll).getVisibility());
		((WheelView) screen.findViewById(R.id.id_province)).setCurrentItem(province);
		((WheelView) screen.findViewById(R.id.id_city)).setCurrentItem(city);
		((WheelView) screen.findViewById(R.id.id_district)).setCurrentItem(district);
		screen.findViewById(R.id.wheelview_bt).performClick();
	}

	@Test
	public void theFirstSetupCreatesTheShopFromTheServersTypesAndTheWheelsArea() throws Exception {
		SetShopInfoActivity setup = openSetup();
		pickTypes(setup, 0, 7);
		assertEquals("服饰鞋包,图书文具", text(setup, R.id.activity_setshopinfo_type_et));
		// Province 2, city 1 and district 2 of the wheel data give 广东省, 深圳市, 南山区.
		pickArea(setup, 2, 1, 2);
		assertEquals("广东省,深圳市,南山区", text(setup, R.id.activity_setshopinfo_area_et));
		type(setup, R.id.activity_setshopinfo_name_et, "李家小铺");
		type(setup, R.id.activity_setshopinfo_contacts_et, "李店长");
		type(setup, R.id.activity_setshopinfo_phone_et, "13700137000");
		// An empty QQ does not block submission.
		type(setup, R.id.activity_setshopinfo_qq_et, "");
		setup.findViewById(R.id.activity_setshopinfo_bt).performClick();

		// On success the guide restarts at its next step and the setup screen closes.
		assertEquals(1, started(ThreeGuideActivity.class).getIntExtra("type", 0));
		assertTrue(setup.isFinishing());
		JSONObject shop = new JSONObject(ShopApi.getInstance(app).getShopInfo(AppPreferences.getInstance(app).getSessionId()))
				.getJSONObject("data");
		assertEquals("李家小铺", shop.getString("name"));
		assertEquals("1,8", shop.getString("shopTypeIds"));
		assertEquals("广东省,深圳市,南山区", shop.getString("area"));
	}

	@Test
	public void theFieldsAreCheckedInOrderAndTheServersRefusalIsShown() throws Exception {
		SetShopInfoActivity setup = openSetup();
		View submit = setup.findViewById(R.id.activity_setshopinfo_bt);
		// Each submit reports only the first failing field: name, emoji in name, contact, phone,
		// types, then area.
		submit.performClick();
		assertEquals("店铺名称不能为空", lastToast());
		// The surrogate pair is an emoji inside the name.
		type(setup, R.id.activity_setshopinfo_name_et, "李家\uD83D\uDE00小铺");
		submit.performClick();
		assertEquals("暂不支持表情哦~", lastToast());
		type(setup, R.id.activity_setshopinfo_name_et, "李家小铺");
		submit.performClick();
		assertEquals("联系人不能为空", lastToast());
		type(setup, R.id.activity_setshopinfo_contacts_et, "李店长");
		submit.performClick();
		assertEquals("联系手机不能为空", lastToast());
		type(setup, R.id.activity_setshopinfo_phone_et, "13700137000");
		submit.performClick();
		assertEquals("类型不能为空", lastToast());
		pickTypes(setup, 3);
		submit.performClick();
		assertEquals("地区不能为空", lastToast());
		pickArea(setup, 0, 0, 1);

		// Meanwhile the account got a shop: the server refuses a second one.
		server.state.getJSONObject("users").getJSONObject(NO_SHOP).put("shop", SHOP);
		// Every field now passes the local checks, so only the server's refusal (code 513) can
		// stop this one.
		submit.performClick();
		waitFor("the refusal", () -> "操作失败（错误码：513）".equals(lastToast()));
		// After the refusal no screen is started.
		assertEquals(null, nextStarted());
	}
}
