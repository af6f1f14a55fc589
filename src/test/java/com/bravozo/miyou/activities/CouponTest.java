/*
 * Tests the coupon list: row text, and the status label's text, colour and enabled state for each
 * kind of coupon. It also covers the rounded picture, copying an active code, paging, reloading on
 * resume and a failed load. The list opens with the owner signed in and reads coupons from the
 * money part of the server state.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Test;

import shopserver.ShopServer;

public class CouponTest extends MoneyTestCase {

	/** The coupon list from its manifest entry: nothing in the app opens it. */
	private ListView couponList() {
		signIn(OWNER);
		return start(CouponListActivity.class).findViewById(R.id.activity_coupon_list_lv);
	}

	@Test
	public void couponsShowTheirStatusAndPictureAndAnActiveCodeIsCopied() {
		ListView list = couponList();
		waitFor("the coupons", () -> rows(list) == 10);
		View active = row(list, 0);
		assertEquals("满100减10元券", text(active, R.id.item_coupon_note_tv));
		assertEquals("劵号：CP20261307", text(active, R.id.item_coupon_code));
		assertEquals("使用期限：2026-12-01至2027-01-31", text(active, R.id.item_coupon_time_tv));
		// The first five rows follow the server's order: two active coupons whose label copies the
		// code, then not activated, used and expired. Only the two active labels are enabled.
		String[] statuses = { "复制劵号", "复制劵号", "未激活", "已使用", "已过期" };
		int[] colours = { R.color.green_deep1, R.color.green_deep1, R.color.text_gray, R.color.blue, R.color.text_black };
		for (int i = 0; i < statuses.length; i++) {
			TextView status = row(list, i).findViewById(R.id.item_coupon_status);
			assertEquals(statuses[i], status.getText().toString());
			assertEquals(color(colours[i]), status.getCurrentTextColor());
			assertEquals(i < 2, status.isEnabled());
		}
		ImageView picture = active.findViewById(R.id.item_coupon_img_iv);
		// The picture loads asynchronously through RoundedBitmapDisplayer, so the wait ends when
		// its rounded drawable is set.
		waitFor("the coupon's picture", () -> {
			return picture.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable;
		});

		active.findViewById(R.id.item_coupon_status).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("CP20261307", clipboard.getText().toString());
		assertEquals("劵号复制成功", lastToast());
	}

	@Test
	public void moreCouponsKeepTheEarlierPageAndComingBackStartsAtTheFirst() throws Exception {
		ListView list = couponList();
		waitFor("the first page", () -> rows(list) == 10);
		loadMore(list);
		waitFor("the second page", () -> rows(list) == 12);
		assertEquals("劵号：CP20261307", text(row(list, 0), R.id.item_coupon_code));
		assertEquals("劵号：CP20261384", text(row(list, 11), R.id.item_coupon_code));

		// Marking the first coupon used on the server, then pausing and resuming, must reload from
		// the first page. That drops the second page and shows the new status.
		money().getJSONArray("coupons").getJSONObject(0).put("status", 2);
		controller.pause().resume();
		waitFor("the first page again", () -> rows(list) == 10
				&& text(row(list, 0), R.id.item_coupon_status).equals("已使用"));
	}

	@Test
	public void aFailedCouponLoadSaysSo() {
		// The coupon endpoint answers with an HTML page instead of the expected response; the list
		// must stay empty and toast the no-response message.
		server.on("/amall/appShop/getCouponInfo", c -> new ShopServer.Raw("text/html", "<html>503</html>".getBytes()));
		ListView list = couponList();
		waitFor("the message", () -> "服务器无响应，请稍后重试".equals(lastToast()));
		assertEquals(0, rows(list));
	}
}
