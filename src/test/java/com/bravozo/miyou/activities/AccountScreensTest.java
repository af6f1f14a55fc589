/*
 * Drives the account screens against the test server's state: changing the password with its local
 * checks, the about screen's version, update check and cache clearing, sending feedback, the
 * information screen's navigation and logout, and the account settings screen. Tests reach a
 * screen by tapping rows from the dashboard, or start it directly after signing in. They then
 * assert on toasts, view text, started intents and the server's JSON under keys such as users and
 * feedback. The password helpers are meant to be used in order: openResetPassword, then
 * changePassword, then password to read what the server kept.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.CacheUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class AccountScreensTest extends AppTestCase {

	/**
	 * Reaches the password screen the way a user does, through the dashboard's user-settings row,
	 * and checks on the way that the settings screen shows the owner's name.
	 */
	private ResetPasswordActivity openResetPassword() {
		UserSettingActivity settings = open(UserSettingActivity.class, openDashboard(), R.id.activity_my_info_user_settings_rl);
		assertEquals(OWNER, text(settings, R.id.activity_user_name_tv));
		return open(ResetPasswordActivity.class, settings, R.id.activity_user_password_rl);
	}

	private void changePassword(ResetPasswordActivity screen, String old, String pass, String again) {
		type(screen, R.id.activity_resetpassword_oldpassword_et, old);
		type(screen, R.id.activity_resetpassword_password_et, pass);
		type(screen, R.id.activity_resetpassword_rpassword_et, again);
		tap(screen, R.id.activity_resetpassword_bt);
	}

	/**
	 * Reads the stored password from the server's users map, so a test proves whether a change
	 * reached the server and not only the screen.
	 */
	private String password(String account) throws Exception {
		return server.state.getJSONObject("users").getJSONObject(account).getString("password");
	}

	@Test
	public void changePasswordFromTheUserSettings() throws Exception {
		ResetPasswordActivity screen = openResetPassword();
		changePassword(screen, OWNER_PASSWORD, "newpass1", "newpass1");
		waitForToast("密码修改成功");
		assertTrue(screen.isFinishing());
		assertEquals("newpass1", password(OWNER));
	}

	@Test
	public void changePasswordRefusesWrongOldPasswordAndBadNewOnes() throws Exception {
		ResetPasswordActivity screen = openResetPassword();
		// Each row holds the old password, the new one, the confirmation and the expected toast.
		// The rows cover, in turn, an empty old password, an empty new one, an empty confirmation,
		// a mismatch, a space in the new password and a new password shorter than six characters.
		String[][] cases = { { "", "newpass1", "newpass1", "请输入旧密码" }, { "abc123", "", "", "请输入新密码" },
				{ "abc123", "newpass1", "", "请输入确认密码" }, { "abc123", "newpass1", "newpass2", "新密码和确认密码不一致" },
				{ "abc123", "new pass", "new pass", "密码中不能含有特殊字符" }, { "abc123", "new1", "new1", "密码不能小于6位" } };
		for (String[] c : cases) {
			changePassword(screen, c[0], c[1], c[2]);
			// lastToast is read with no waiting, so each refusal must be shown during the tap
			// itself.
			assertEquals(c[3], lastToast());
		}
		// Only the old password is wrong here and it passes every local check. The refusal must
		// therefore come back after the request, with the screen left open and the stored password
		// unchanged.
		changePassword(screen, "abc124", "newpass1", "newpass1");
		waitForToast("您输入的旧密码错误");
		assertFalse(screen.isFinishing());
		assertEquals(OWNER_PASSWORD, password(OWNER));
	}

	@Test
	public void aboutShowsTheVersionChecksForUpdatesAndClearsTheCache() throws Exception {
		MainActivity main = openDashboard();
		// Writes a 4096-byte file into the cache directory before the about screen opens, so the
		// size it shows is not 0K and clearing has something to remove.
		try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.cache"))) {
			out.write(new byte[4096]);
		}
		AboutAppActivity about = open(AboutAppActivity.class, main, R.id.activity_my_info_about_app_rl);
		assertEquals("V 1.0", text(about, R.id.activity_about_app_num_tv));
		// The shown size is compared with CacheUtils' own calculation rather than a fixed string,
		// so the check holds whatever units it formats.
		assertEquals(CacheUtils.getCacheSize(app), text(about, R.id.activity_my_info_cache_size));
		assertNotEquals("0K", text(about, R.id.activity_my_info_cache_size));

		tap(about, R.id.activity_about_app_update_rl);
		assertEquals(View.VISIBLE, about.findViewById(R.id.activity_about_app_update_progressbar).getVisibility());
		waitFor("the update check", () -> about.findViewById(R.id.activity_about_app_update_progressbar)
				.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, about.findViewById(R.id.activity_about_app_update_label).getVisibility());

		tap(about, R.id.activity_my_info_clear_cache_rl);
		tapInDialog("立即清除");
		// The looper is advanced 1500 ms after confirming, which gives the clearing time to finish
		// before its toast and the 0K size are checked.
		idle(1500);
		assertEquals("缓存已清除", lastToast());
		assertEquals("0K", text(about, R.id.activity_my_info_cache_size));
		assertEquals(View.VISIBLE, about.findViewById(R.id.activity_my_info_cache_size).getVisibility());
	}

	@Test
	public void feedbackIsSentWithTheShopAndBadInputIsRefused() throws Exception {
		FeedbackActivity screen = open(FeedbackActivity.class, openDashboard(), R.id.activity_my_info_feedback_rl);
		// Each row holds the content, the email and the expected toast; the last email has no dot
		// in its domain and must be refused as malformed.
		String[][] cases = { { "", "me@mail.example", "请填写反馈内容" }, { "很好用", "", "请填写邮箱" },
				{ "很好用", "me@mail", "邮箱格式不正确" } };
		for (String[] c : cases) {
			type(screen, R.id.activity_feedback_contents_et, c[0]);
			type(screen, R.id.activity_feedback_email_et, c[1]);
			tap(screen, R.id.activity_feedback_send_linearLayout);
			assertEquals(c[2], lastToast());
		}
		// The array is fetched once and read again after the send, so the server must append to
		// this same JSONArray.
		JSONArray sent = server.state.getJSONArray("feedback");
		assertEquals(0, sent.length());
		// The content includes an ampersand, so the exact match on the server shows it survived
		// the request encoding.
		type(screen, R.id.activity_feedback_contents_et, "希望增加 & 导出订单");
		type(screen, R.id.activity_feedback_email_et, "me@mail.example");
		tap(screen, R.id.activity_feedback_send_linearLayout);
		waitForToast("提交成功");
		assertEquals("", text(screen, R.id.activity_feedback_contents_et));
		JSONObject feedback = sent.getJSONObject(0);
		assertEquals("希望增加 & 导出订单", feedback.getString("message"));
		assertEquals("me@mail.example", feedback.getString("mailAddress"));
		assertEquals(SHOP, feedback.getString("shopID"));
	}

	@Test
	public void myInformationOpensItsScreensAndLogsOut() {
		signIn(OWNER);
		MyInformationActivity info = start(MyInformationActivity.class);
		// Each row pairs a row id on the information screen with the activity its tap must start;
		// nextStarted takes the started intents in order.
		Object[][] rows = { { R.id.activity_my_info_account_settings_rl, ShopSettingsActivity.class },
				{ R.id.activity_my_info_binding_account_rl, BindingListActivity.class },
				{ R.id.activity_my_info_about_app_rl, AboutAppActivity.class },
				{ R.id.activity_my_info_feedback_rl, FeedbackActivity.class },
				{ R.id.activity_my_info_about_rl, NewbieReadActivity.class },
				{ R.id.activity_my_info_help_rl, NewbieAcademyActivity.class } };
		for (Object[] row : rows) {
			tap(info, (Integer) row[0]);
			assertEquals(((Class<?>) row[1]).getName(), nextStarted().getComponent().getClassName());
		}
		tap(info, R.id.activity_my_info_exit_rl);
		tapInDialog("退出登录");
		Intent guide = started(GuideActivity.class);
		// Logout must start the guide with both NEW_TASK and CLEAR_TASK and empty the session id,
		// so no earlier screen is left to return to.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, guide.getFlags());
		assertEquals("", AppPreferences.getInstance(app).getSessionId());
		assertTrue(info.isFinishing());
	}

	@Test
	public void accountSettingsShowsTheAccount() {
		signIn(OWNER);
		AccountSettingsActivity screen = start(AccountSettingsActivity.class);
		assertEquals(OWNER, text(screen, R.id.activity_account_settings_account_name_tv));
		tap(screen, R.id.activity_account_settings_back_iv);
		assertTrue(screen.isFinishing());
		assertNull(nextStarted());
	}
}
