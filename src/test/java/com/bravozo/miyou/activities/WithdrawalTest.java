/*
 * Drives the withdrawal flow against the shop server's state. The first tests go from the profit
 * screen to the withdrawal form, pick the first bound card, request a verification code and submit
 * amounts. They check local validation, the server's refusals and the balance kept in offerCommis.
 * The history tests open the withdrawals list, check each row's status text and colour, and open a
 * row's detail to try cancelling. The last test seeds an e-mail account to check its masking. All
 * amounts start from a seeded balance of 356.20.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.bravozo.miyou.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

public class WithdrawalTest extends MoneyTestCase {

	/** The withdrawal form for the bank card chosen in the bound-accounts list it leads to. */
	private WithdrawalsActivity withdrawalForm() {
		// Before a card is chosen the submit button is hidden. The bound-accounts list must show
		// both seeded rows before row 0 is tapped, and that tap opens a new form carrying the
		// chosen card.
		WithdrawalsActivity noCard = open(WithdrawalsActivity.class, profitScreen(), R.id.activity_my_profit_withdrawal_btn);
		assertEquals(View.GONE, noCard.findViewById(R.id.activity_withdrawals_bt).getVisibility());
		BindingListActivity cards = open(BindingListActivity.class, noCard, R.id.activity_withdrawals_card_rl);
		ListView list = cards.findViewById(R.id.activity_binding_list_lv);
		waitFor("the cards", () -> rows(list) == 2);
		return openRow(WithdrawalsActivity.class, list, 0);
	}

	/**
	 * Amount and code are typed first so the tap submits both; idle(0) runs what the tap posts, so
	 * a local validation toast is already shown when this returns.
	 */
	private void submit(WithdrawalsActivity form, String amount, String code) {
		type(form, R.id.activity_withdrawals_card_price_et, amount);
		type(form, R.id.activity_withdrawals_verification_et, code);
		tap(form, R.id.activity_withdrawals_bt);
		idle(0);
	}

	/**
	 * Requests a code the way a user would. The confirmation dialog must appear, the button must
	 * be disabled and its text must turn into a seconds countdown. It returns the code the server
	 * recorded for the owner, which the submissions then type.
	 */
	private String requestCode(WithdrawalsActivity form) {
		View codeButton = form.findViewById(R.id.activity_withdrawals_verification_time_tv);
		codeButton.performClick();
		waitFor("the code-sent dialog", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.txt_msg) != null);
		assertEquals("验证码已发送至注册的手机号或邮箱", text(dialog().findViewById(android.R.id.content), R.id.txt_msg));
		assertFalse(codeButton.isEnabled());
		waitFor("the countdown", () -> text(form, R.id.activity_withdrawals_verification_time_tv).matches("\\d+秒"));
		form.isSubmitting = false; // lets the countdown thread end after its next tick
		return server.sentCode(OWNER);
	}

	@Test
	public void withdrawalToTheChosenCardNeedsAnAmountAndTheSentCodeAndLowersTheBalance() throws Exception {
		WithdrawalsActivity form = withdrawalForm();
		assertEquals("中国工商银行", text(form, R.id.activity_withdrawals_card_tv));
		assertEquals("**** **** **** 0123", text(form, R.id.activity_withdrawals_card_num_tv));
		assertEquals("*小米", text(form, R.id.activity_withdrawals_card_name_tv));
		assertEquals("北京朝阳支行", text(form, R.id.activity_withdrawals_card_place_tv));
		assertEquals("356.20", text(form, R.id.activity_withdrawals_price_tv));

		String code = requestCode(form);
		assertNotNull(code);
		// The first three submissions fail validation in the app: an empty amount, then zero, then
		// a missing code. The unchanged balance checked below shows none of them changed the
		// server's balance.
		submit(form, "", code);
		assertEquals("请输入有效的提现金额", lastToast());
		submit(form, "0", code);
		assertEquals("请输入有效的提现金额", lastToast());
		submit(form, "100", "");
		assertEquals("验证码不能为空", lastToast());
		assertEquals(356.2, shop().getDouble("offerCommis"), 0.001);

		// A valid submission lowers the balance by the amount, 356.2 − 100 = 256.2. It opens the
		// history list and finishes the form.
		submit(form, "100", code);
		waitFor("the withdrawal", () -> "申请成功".equals(lastToast()));
		started(WithdrawalsListActivity.class);
		assertTrue(form.isFinishing());
		assertEquals(256.2, shop().getDouble("offerCommis"), 0.001);
		JSONObject made = money().getJSONArray("withdrawals").getJSONObject(0);
		// The new record is the first in the server's list; money is stored with two decimals, and
		// the status and bank id are joined into one string for a single assertion.
		assertEquals("100.00 申请中 b11", made.getString("money") + " " + made.getString("status") + " " + made.getString("bid"));
	}

	@Test
	public void theServerRefusesAWrongCodeAndMoreThanTheBalance() throws Exception {
		WithdrawalsActivity form = withdrawalForm();
		String code = requestCode(form);
		// Picks a code certain to differ from the one sent, whichever of the two values was sent.
		submit(form, "100", code.equals("123456") ? "654321" : "123456");
		waitFor("the wrong code", () -> "操作失败（错误码：259）".equals(lastToast()));
		// 356.21 is one cent above the 356.20 balance, so the server refuses it with its own code
		// and the balance stays put.
		submit(form, "356.21", code);
		waitFor("the balance", () -> "操作失败（错误码：520）".equals(lastToast()));
		assertEquals(356.2, shop().getDouble("offerCommis"), 0.001);
		assertFalse(form.isFinishing());
	}

	@Test
	public void aFailedCodeRequestShowsItsOwnErrorNotAnOlderOne() {
		WithdrawalsActivity form = withdrawalForm();
		// Submitting before any code was requested makes the server answer with code 259, which
		// leaves an older error toast on screen.
		submit(form, "100", "123456");
		waitFor("no code was sent", () -> "操作失败（错误码：259）".equals(lastToast()));
		// Replaces the code endpoint with a plain-text body the app can't read as its usual reply.
		// The toast must then be the no-response message, not the 259 left over from the
		// submission.
		server.on("/amall/appShop/getActiveCode", c -> new ShopServer.Raw("text/plain", "busy".getBytes()));
		form.findViewById(R.id.activity_withdrawals_verification_time_tv).performClick();
		waitFor("the failed request", () -> "服务器无响应，请稍后重试".equals(lastToast()));
	}

	@Test
	public void historyShowsEachStatusInItsColourAndCancellingOneInProgressGivesTheMoneyBack() throws Exception {
		WithdrawalsListActivity history = open(WithdrawalsListActivity.class, profitScreen(), R.id.activity_my_profit_withdrawal_detail_rl);
		// The list screen's controller is kept before a row opens the detail screen, so the list
		// can later be paused and resumed to reload.
		ActivityController<? extends Activity> historyScreen = controller;
		ListView list = history.findViewById(R.id.activity_withdrawals_list_lv);
		waitFor("the history", () -> rows(list) == 5);
		String[] statuses = { "申请中", "银行处理中", "提现成功", "提现失败", "申请取消" };
		int[] colours = { R.color.orange, R.color.blue, R.color.green_light0, R.color.red, R.color.text_gray };
		// The five seeded records cover one status each, in this order, and each status text must
		// be drawn in its own colour resource.
		for (int i = 0; i < 5; i++) {
			assertEquals(statuses[i], text(row(list, i), R.id.item_withdrawals_list_status));
			assertEquals(color(colours[i]), color(row(list, i), R.id.item_withdrawals_list_status));
		}
		assertEquals("**** **** **** 0123", text(row(list, 0), R.id.item_withdrawals_list_name));
		// Row 1 is not a card, and its account is masked differently from the card number in row
		// 0.
		assertEquals("138***8000", text(row(list, 1), R.id.item_withdrawals_list_name));
		assertEquals("2026-12-14 10:20:00", text(row(list, 0), R.id.item_withdrawals_list_time));
		assertEquals("￥120.00", text(row(list, 0), R.id.item_withdrawals_list_price));

		WithdrawalsDetailActivity detail = openRow(WithdrawalsDetailActivity.class, list, 0);
		waitFor("the detail", () -> detail.findViewById(R.id.activity_withdrawals_detail_scrollview).getVisibility() == View.VISIBLE);
		assertEquals("申请中", text(detail, R.id.activity_withdrawals_detail_card_state_tv));
		assertEquals("￥120.00", text(detail, R.id.activity_withdrawals_detail_card_price_tv));
		assertEquals("中国工商银行", text(detail, R.id.activity_withdrawals_detail_card_company_tv));
		assertEquals("**** **** **** 0123", text(detail, R.id.activity_withdrawals_detail_card_num_tv));
		assertEquals("*小米", text(detail, R.id.activity_withdrawals_detail_card_name_tv));
		assertEquals("北京朝阳支行", text(detail, R.id.activity_withdrawals_detail_card_place_tv));

		detail.findViewById(R.id.activity_withdrawals_detail_cancal_bt).performClick();
		waitFor("the cancellation", () -> "取消成功".equals(lastToast()) && detail.isFinishing());
		// Cancelling returns the 120.00 of row 0 to the balance: 356.2 + 120 = 476.2.
		assertEquals(476.2, shop().getDouble("offerCommis"), 0.001);
		// Pausing and resuming the history makes it fetch again, which is how row 0 picks up its
		// new status.
		historyScreen.pause().resume();
		waitFor("the new status", () -> text(row(list, 0), R.id.item_withdrawals_list_status).equals("申请取消"));
	}

	@Test
	public void aWithdrawalTheBankIsHandlingCannotBeCancelled() throws Exception {
		WithdrawalsListActivity history = open(WithdrawalsListActivity.class, profitScreen(), R.id.activity_my_profit_withdrawal_detail_rl);
		ListView list = history.findViewById(R.id.activity_withdrawals_list_lv);
		waitFor("the history", () -> rows(list) == 5);
		// Row 1 is the record the bank is handling. Its account label is a plain account, and its
		// branch row is hidden.
		WithdrawalsDetailActivity detail = openRow(WithdrawalsDetailActivity.class, list, 1);
		waitFor("the detail", () -> detail.findViewById(R.id.activity_withdrawals_detail_scrollview).getVisibility() == View.VISIBLE);
		assertEquals("账号", text(detail, R.id.activity_withdrawals_detail_card_num_label));
		assertEquals(View.GONE, detail.findViewById(R.id.activity_withdrawals_detail_card_place_rl).getVisibility());
		detail.findViewById(R.id.activity_withdrawals_detail_cancal_bt).performClick();
		// The server refuses the cancel with code 521; the detail stays open and the balance is
		// unchanged.
		waitFor("the refusal", () -> "操作失败（错误码：521）".equals(lastToast()));
		assertFalse(detail.isFinishing());
		assertEquals(356.2, shop().getDouble("offerCommis"), 0.001);
	}

	@Test
	public void aTwoLetterAlipayEmailIsMaskedWithItsDomainOnce() throws Exception {
		// The server state is edited before the history is opened, so the list and the detail load
		// the seeded e-mail.
		money().getJSONArray("withdrawals").getJSONObject(1).put("bankNum", "ab@qq.com");
		WithdrawalsListActivity history = open(WithdrawalsListActivity.class, profitScreen(), R.id.activity_my_profit_withdrawal_detail_rl);
		ListView list = history.findViewById(R.id.activity_withdrawals_list_lv);
		waitFor("the history", () -> rows(list) == 5);
		WithdrawalsDetailActivity detail = openRow(WithdrawalsDetailActivity.class, list, 1);
		waitFor("the detail", () -> detail.findViewById(R.id.activity_withdrawals_detail_scrollview).getVisibility() == View.VISIBLE);
		assertEquals("ab***@qq.com", text(detail, R.id.activity_withdrawals_detail_card_num_tv));
	}
}
