/*
 * Tests sign-up by phone or e-mail and the forgotten-password reset, which share one screen. Each
 * test opens the screen from the guide or login screen, asks a code for the account, reads the
 * code the server sent, and submits the form with it. Field rules are checked one at a time, and
 * server rejections show their error codes without creating the user. The screen is kept in a
 * field so its countdown can be stopped after each test.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class RegisterTest extends AppTestCase {

	/**
	 * Set when a test opens the screen and read by stopCountdown after it.
	 */
	private RegisterActivity screen;

	private void openRegister() {
		screen = open(RegisterActivity.class, start(GuideActivity.class), R.id.activity_guide_register_bt);
	}

	@After
	public void stopCountdown() {
		// The code's countdown runs for a minute unless this flag drops.
		if (screen != null) {
			screen.unusedFlag = false;
		}
	}

	/** Asks for a code and waits until the server has sent it. */
	private String sendCode(String account) {
		type(screen, R.id.activity_register_id_et, account);
		tap(screen, R.id.activity_register_verification_time_tv);
		// Waiting on the server and then on the disabled button makes sure the countdown has begun
		// before the code is used.
		waitFor("the code", () -> server.sentCode(account) != null);
		waitFor("the countdown", () -> !screen.findViewById(R.id.activity_register_verification_time_tv).isEnabled());
		return server.sentCode(account);
	}

	private void submit(String code, String password, String invite) {
		type(screen, R.id.activity_register_verification_et, code);
		type(screen, R.id.activity_register_password_et, password);
		type(screen, R.id.activity_register_code_et, invite);
		tap(screen, R.id.activity_register_bt);
	}

	private void registersAndGoesToTheShopGuide(String account) throws Exception {
		// MY1002 is an invite the server accepts; the user record must keep it under
		// upperRecommcode.
		submit(sendCode(account), "pass123", "MY1002");
		started(ThreeGuideActivity.class);
		// The new account is stored locally as the user name.
		assertEquals(account, AppPreferences.getInstance(app).getUserName());
		JSONObject user = server.state.getJSONObject("users").getJSONObject(account);
		assertEquals("pass123", user.getString("password"));
		assertEquals("MY1002", user.getString("upperRecommcode"));
	}

	@Test
	public void registerByPhone() throws Exception {
		openRegister();
		registersAndGoesToTheShopGuide("13900139000");
	}

	@Test
	public void registerByEmail() throws Exception {
		openRegister();
		// Switching the account kind to e-mail changes the label and the account check.
		tap(screen, R.id.activity_register_id_tv);
		tapInDialog("电子邮箱");
		assertEquals("邮 箱", text(screen, R.id.activity_register_id_label));
		registersAndGoesToTheShopGuide("new.owner@mail.example");
	}

	@Test
	public void codeAccountPasswordAndInviteRulesAreChecked() throws Exception {
		openRegister();
		// Each pair is a phone input and its toast: an empty field, then a number that fails the
		// format check.
		String[][] accounts = { { "", "手机号不能为空" }, { "2390013900", "手机号格式不正确" } };
		for (String[] c : accounts) {
			type(screen, R.id.activity_register_id_et, c[0]);
			tap(screen, R.id.activity_register_verification_time_tv);
			assertEquals(c[1], lastToast());
		}
		tap(screen, R.id.activity_register_id_tv);
		tapInDialog("电子邮箱");
		type(screen, R.id.activity_register_id_et, "owner@mail");
		tap(screen, R.id.activity_register_verification_time_tv);
		assertEquals("邮箱格式不正确", lastToast());
		// An account the server knows gets no code.
		type(screen, R.id.activity_register_id_et, NO_SHOP);
		tap(screen, R.id.activity_register_verification_time_tv);
		waitForToast("操作失败（错误码：260）");
		assertNull(server.sentCode(NO_SHOP));

		String code = sendCode("new.owner@mail.example");
		// Each row is code, password, invite and expected toast, and fails exactly one rule: empty
		// code, empty password, under six characters ("pass1" has five), a space, empty invite.
		String[][] forms = { { "", "pass123", "MY1002", "验证码不能为空" }, { code, "", "MY1002", "密码不能为空" },
				{ code, "pass1", "MY1002", "密码不能小于6位" }, { code, "pass 123", "MY1002", "密码中不能含有特殊字符" },
				{ code, "pass123", "", "邀请码不能为空" } };
		for (String[] f : forms) {
			submit(f[0], f[1], f[2]);
			assertEquals(f[3], lastToast());
		}
		// A code sure to differ from the one sent: if the sent code is 000000, 111111 is used.
		submit("000000".equals(code) ? "111111" : "000000", "pass123", "MY1002");
		waitForToast("操作失败（错误码：259）");
		submit(code, "pass123", "MY9999");
		waitForToast("操作失败（错误码：262）");
		// Neither a wrong code nor an unknown invite creates the user or opens another screen.
		assertFalse(server.state.getJSONObject("users").has("new.owner@mail.example"));
		assertNull(nextStarted());
	}

	@Test
	public void forgottenPasswordIsResetAndWorksAtTheNextLogin() throws Exception {
		screen = open(RegisterActivity.class, start(LoginActivity.class), R.id.activity_login_forget_tv);
		assertEquals("找回密码", text(screen, R.id.activity_register_title));
		// The invite row is hidden for a reset, so the empty invite passed below is not checked.
		assertEquals(View.GONE, screen.findViewById(R.id.activity_register_code_rl).getVisibility());
		submit(sendCode(OWNER), "newpass1", "");
		Intent back = started(LoginActivity.class);
		// Together these flags clear the task's back stack, so the login screen is left alone in
		// it.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());

		// Logging in with the new password must reach the main screen.
		LoginActivity login = start(LoginActivity.class, back);
		type(login, R.id.activity_login_id_et, OWNER);
		type(login, R.id.activity_login_password_et, "newpass1");
		tap(login, R.id.activity_login_bt);
		started(MainActivity.class);
	}
}
