/*
 * Tests the list of bound withdrawal accounts and the screen for binding a new one, against the
 * money part of the server state. The list opens from the profit screen and must show the two
 * existing accounts with masked numbers. A swipe on a row reveals delete, which unbinds after
 * confirmation, and tapping a row opens the withdrawal for that account. Binding is reached
 * through the account-type dialog under the footer. The form is submitted again after each field
 * is filled, so refusals come in field order until the server accepts.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bravozo.miyou.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class BindingTest extends MoneyTestCase {

	private BindingListActivity boundAccounts() {
		BindingListActivity accounts = open(BindingListActivity.class, profitScreen(), R.id.activity_my_profit_binding_bankcard_rl);
		ListView list = accounts.findViewById(R.id.activity_binding_list_lv);
		waitFor("the accounts", () -> rows(list) == 2);
		return accounts;
	}

	/** The binding screen for the kind of account chosen under the list's footer row. */
	private BindingAccountActivity bindingScreen(String kind) {
		ListView list = boundAccounts().findViewById(R.id.activity_binding_list_lv);
		tapRow(list, rows(list) + 1); // the last row, after the list's own footer: add an account
		assertTrue(withText(dialog().getWindow().getDecorView(), "选择账户类型") != null);
		tapInDialog(kind);
		return start(BindingAccountActivity.class, started(BindingAccountActivity.class));
	}

	/**
	 * Taps bind, runs only the work already queued, and requires the given refusal as the latest
	 * toast.
	 */
	private void refused(BindingAccountActivity bind, String why) {
		tap(bind, R.id.activity_binding_excuteBinding_rl);
		idle(0);
		assertEquals(why, lastToast());
	}

	/**
	 * A successful binding appends to bankCards, so the newest account is the last element.
	 */
	private JSONObject lastCard() throws Exception {
		JSONArray cards = money().getJSONArray("bankCards");
		return cards.getJSONObject(cards.length() - 1);
	}

	@Test
	public void boundAccountsOpenTheWithdrawalAndSwipeDeleteUnbinds() throws Exception {
		BindingListActivity accounts = boundAccounts();
		ListView list = accounts.findViewById(R.id.activity_binding_list_lv);
		assertEquals("中国工商银行", text(row(list, 0), R.id.item_binding_list_bank_tv));
		assertEquals("**** **** **** 0123", text(row(list, 0), R.id.item_binding_list_num));
		assertEquals("支付宝", text(row(list, 1), R.id.item_binding_list_bank_tv));
		assertEquals("138***8000", text(row(list, 1), R.id.item_binding_list_num));

		// getChildAt counts visible children only, so the second account's position after the
		// headers is offset by the first visible position.
		View alipay = list.getChildAt(list.getHeaderViewsCount() + 1 - list.getFirstVisiblePosition());
		float y = alipay.getTop() + alipay.getHeight() / 2f;
		// Dragging from near the right edge to near the left, at the row's vertical middle, must
		// scroll the row open and reveal its delete text.
		drag(list, list.getWidth() - 20, y, 20, y);
		assertTrue(alipay.getScrollX() > 0);
		withText(alipay, "删除").performClick();
		idle(0);
		assertEquals("确定解绑银行卡吗？", text(dialog().getWindow().getDecorView(), R.id.txt_msg));
		tapInDialog("确定");
		// The wait ends only when the success toast, a single remaining row and a closed dialog
		// all hold together.
		waitFor("the unbinding", () -> "解绑成功".equals(lastToast()) && rows(list) == 1
				&& !dialog().isShowing());
		assertEquals("中国工商银行", text(row(list, 0), R.id.item_binding_list_bank_tv));
		assertEquals(1, money().getJSONArray("bankCards").length());

		tapRow(list, 0);
		Intent withdrawal = started(WithdrawalsActivity.class);
		// The remaining card's id reaches the withdrawal screen as the id extra, and the list
		// finishes.
		assertEquals("b11", withdrawal.getStringExtra("id"));
		assertTrue(accounts.isFinishing());
	}

	@Test
	public void aBankCardIsBoundOnlyWithEveryFieldAndAValidNumber() throws Exception {
		BindingAccountActivity bind = bindingScreen("银行卡");
		assertEquals("绑定银行卡", text(bind, R.id.activity_binding_account_title_tv));
		refused(bind, "银行名不能为空");
		tap(bind, R.id.activity_binding_bankcard_bankName_rl);
		tapInDialog("招商银行");
		assertEquals("招商银行", text(bind, R.id.activity_binding_bankcard_bankName_et));
		refused(bind, "开户行不能为空");
		type(bind, R.id.activity_binding_bankcard_openBank_et, "深圳 南山&科技园支行");
		refused(bind, "卡号不能为空");
		EditText number = bind.findViewById(R.id.activity_binding_bankcard_cardNum_et);
		// Digits are appended one at a time so the field's formatting runs per keystroke, grouping
		// them in fours separated by spaces.
		for (char digit : "622588012345678".toCharArray()) {
			number.append(String.valueOf(digit));
		}
		assertEquals("6225 8801 2345 678", number.getText().toString());
		// Fifteen digits are refused for their count. Sixteen pass the count but are refused as a
		// number, and replacing the last digit 9 with 3 gives a number that is accepted.
		refused(bind, "卡号位数不正确");
		number.append("9");
		assertEquals("6225 8801 2345 6789", number.getText().toString());
		refused(bind, "银行卡号不正确");
		number.getText().replace(number.length() - 1, number.length(), "3");
		refused(bind, "姓名不能为空");
		type(bind, R.id.activity_binding_bankcard_accountName_et, "王小米");
		refused(bind, "身份证号不能为空");
		type(bind, R.id.activity_binding_bankcard_accountNo_et, "110105199001011234");
		// Before the final submit the server still holds only the two existing cards.
		assertEquals(2, money().getJSONArray("bankCards").length());

		bind.findViewById(R.id.activity_binding_excuteBinding_rl).performClick();
		waitFor("the binding", () -> "绑定成功".equals(lastToast()) && bind.isFinishing());
		JSONObject card = lastCard();
		// The server must store the number without the display spaces, and the branch text with
		// its space and ampersand intact.
		assertEquals("招商银行 6225880123456783 王小米 深圳 南山&科技园支行 110105199001011234",
				card.getString("bankName") + " " + card.getString("accountNum") + " " + card.getString("accountName")
						+ " " + card.getString("openBank") + " " + card.getString("cardId"));
	}

	@Test
	public void anAlipayAccountMustBeAPhoneNumberOrEmail() throws Exception {
		BindingAccountActivity bind = bindingScreen("支付宝");
		assertEquals("绑定支付宝", text(bind, R.id.activity_binding_account_title_tv));
		refused(bind, "支付宝账号不能为空");
		type(bind, R.id.activity_binding_alipayNum_et, "wangxiaomi");
		// A plain word is refused as an account, while an email address is accepted.
		refused(bind, "支付宝账号格式不正确");
		type(bind, R.id.activity_binding_alipayNum_et, "wang.xm@mail.example");
		refused(bind, "姓名不能为空");
		type(bind, R.id.activity_binding_alipay_accountName_et, "王小米");
		refused(bind, "身份证号不能为空");
		type(bind, R.id.activity_binding_alipay_accountNo_et, "110105199001011234");
		bind.findViewById(R.id.activity_binding_excuteBinding_rl).performClick();
		waitFor("the binding", () -> "绑定成功".equals(lastToast()) && bind.isFinishing());
		JSONObject card = lastCard();
		// This account kind stores an empty branch, so the joined string ends in a space.
		assertEquals("支付宝 wang.xm@mail.example ", card.getString("bankName") + " " + card.getString("accountNum")
				+ " " + card.getString("openBank"));
		// The new record's id must differ from b12, so the binding created a record instead of
		// reusing that one.
		assertFalse(card.getString("id").equals("b12"));
	}
}
