/*
 * Tests the shop-notice screen against the fake shop server: each test signs in as the owner,
 * opens the screen and waits for the stored notice to show, then checks the server's copy after
 * publishing or clearing. Rejected input leaves the server's notice untouched, and a failed clear
 * keeps the old text on screen.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;

import org.junit.Test;

public class NoticeSettingsTest extends AppTestCase {

	private NoticeSettingsActivity openNotice() {
		signIn(OWNER);
		NoticeSettingsActivity screen = start(NoticeSettingsActivity.class);
		waitFor("the notice", () -> "本店所有商品包邮".equals(text(screen, R.id.activity_notice_contents_tv)));
		return screen;
	}

	@Test
	public void publishesTheNoticeButNoEmptyTextOrEmoji() throws Exception {
		NoticeSettingsActivity screen = openNotice();
		// Each pair is an input and the toast it must raise; the second input ends in a surrogate
		// pair, an emoji outside the Basic Multilingual Plane. Neither reaches the server, as the
		// check after the loop shows.
		String[][] cases = { { "", "公告内容呢~" }, { "新品上架\uD83D\uDE00", "暂不支持Emoji表情哦~" } };
		for (String[] c : cases) {
			type(screen, R.id.activity_notice_contents_et, c[0]);
			tap(screen, R.id.activity_notice_contents_send_btn);
			assertEquals(c[1], lastToast());
		}
		assertEquals("本店所有商品包邮", shop().getString("notice"));
		type(screen, R.id.activity_notice_contents_et, "周末全场九折 & 包邮");
		tap(screen, R.id.activity_notice_contents_send_btn);
		// A successful publish closes the screen, so finishing is the sign the server has
		// answered.
		until("the notice to be sent", screen::isFinishing);
		assertEquals("发布成功", lastToast());
		assertEquals("周末全场九折 & 包邮", shop().getString("notice"));
	}

	@Test
	public void clearsTheNotice() throws Exception {
		NoticeSettingsActivity screen = openNotice();
		tap(screen, R.id.activity_notice_contents_clear_btn);
		waitForToast("公告已清除");
		assertEquals("", text(screen, R.id.activity_notice_contents_tv));
		assertEquals("", shop().getString("notice"));
		// Clearing, unlike publishing, leaves the screen open.
		assertFalse(screen.isFinishing());
	}

	@Test
	public void aFailedClearReportsItsOwnError() throws Exception {
		NoticeSettingsActivity screen = openNotice();
		// A session id the server does not know makes the clear fail, and the screen shows the
		// server's error code in its toast.
		AppPreferences.getInstance(app).setSessionId("expired");
		tap(screen, R.id.activity_notice_contents_clear_btn);
		waitForToast("操作失败（错误码：300）");
		assertEquals("本店所有商品包邮", shop().getString("notice"));
		// The on-screen notice is not blanked when the clear fails.
		assertTrue(text(screen, R.id.activity_notice_contents_tv).length() > 0);
	}
}
