/*
 * Tests the profit overview and the money screens it leads to, against the server's money records
 * of the signed-in shop. The overview's amounts come from the server, and a pause and resume fetch
 * them again. The expected-profit flow and the commission ledger load ten rows a page with a
 * load-more footer, and pulling down reloads the first page. The last test makes shop-info calls
 * fail and checks that amounts read from the shop show zero while the expected profit still loads.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.bravozo.miyou.R;


import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

public class ProfitTest extends MoneyTestCase {

	@Test
	public void overviewShowsTheServersAmountsAndOpensTheMoneyScreens() throws Exception {
		MyProfitActivity profit = profitScreen();
		// Kept before other screens are opened, so the overview itself can be paused and resumed
		// at the end.
		ActivityController<? extends Activity> profitScreen = controller;
		assertEquals("132.20", text(profit, R.id.activity_my_profit_expectProfit_num_tv));
		assertEquals("356.20", text(profit, R.id.activity_my_profit_withdrawal_num_tv));
		tap(profit, R.id.activity_my_profit_expectProfit_rl);
		// The extra carries the amount unformatted: 132.20 on screen travels as "132.2".
		assertEquals("132.2", started(ExpectProfitActivity.class).getStringExtra("expectProfit"));
		open(WithdrawalsActivity.class, profit, R.id.activity_my_profit_withdrawal_btn);
		open(BindingListActivity.class, profit, R.id.activity_my_profit_binding_bankcard_rl);
		open(CommissionActivity.class, profit, R.id.activity_my_profit_commission_detail_rl);
		open(WithdrawalsListActivity.class, profit, R.id.activity_my_profit_withdrawal_detail_rl);
		open(WithdrawalsActivity.class, dashboard, R.id.activity_my_profit_withdrawal_num_tv);

		// the withdrawable amount is the shop's on the server, fetched again on each return
		shop().put("offerCommis", 56.2);
		// Pausing and resuming the overview runs its fetch again, so the changed 56.2 shows as
		// 56.20.
		profitScreen.pause().resume();
		waitFor("the new amount", () -> text(profit, R.id.activity_my_profit_withdrawal_num_tv).equals("56.20"));
	}

	@Test
	public void expectedProfitFlowShowsTenRowsAPageAndPullingDownStartsAgain() throws Exception {
		ExpectProfitActivity flow = open(ExpectProfitActivity.class, profitScreen(), R.id.activity_my_profit_expectProfit_rl);
		ListView list = flow.findViewById(R.id.activity_expect_profit_lv);
		assertEquals("￥132.20", text(flow, R.id.activity_profit_total_num));
		// A page is ten rows.
		waitFor("the first page", () -> rows(list) == 10);
		// Row 0 is an income, row 5 a spending: income gets + and green, spending gets - and red.
		View income = row(list, 0), spending = row(list, 5);
		assertEquals("MY2026121120029", text(income, R.id.item_commission_list_name));
		assertEquals("2026-12-14 11:00:00", text(income, R.id.item_commission_list_time));
		assertEquals("+12.50", text(income, R.id.item_commission_list_price));
		assertEquals("收入", text(income, R.id.item_commission_list_status));
		assertEquals(color(R.color.green), color(income, R.id.item_commission_list_price));
		assertEquals("-9.90", text(spending, R.id.item_commission_list_price));
		assertEquals("支出", text(spending, R.id.item_commission_list_status));
		assertEquals(color(R.color.red), color(spending, R.id.item_commission_list_status));

		loadMore(list);
		waitFor("the second page", () -> rows(list) == 12);
		assertEquals("MY2026121010018", text(row(list, 11), R.id.item_commission_list_name));

		// Swaps the first record for a copy with a new order number and amount, so the refreshed
		// first page can be told from the one already shown.
		money().getJSONArray("expectProfit").put(0, new JSONObject(money().getJSONArray("expectProfit").get(0).toString())
				.put("orderNum", "MY2026121500001").put("amount", 3.3));
		// The drag starts near the top of the list, as pull-to-refresh needs.
		drag(list, 100, 5, 100, 400);
		// The list falls back to ten rows: the refresh starts again from page one.
		waitFor("the first page again", () -> rows(list) == 10
				&& text(row(list, 0), R.id.item_commission_list_name).equals("MY2026121500001"));
	}

	@Test
	public void commissionLedgerShowsTheTotalAndTenFlowsAPage() throws Exception {
		CommissionActivity ledger = open(CommissionActivity.class, profitScreen(), R.id.activity_my_profit_commission_detail_rl);
		ListView list = ledger.findViewById(R.id.activity_commission_lv);
		assertEquals("￥1288.50", text(ledger, R.id.activity_commission_total_num));
		waitFor("the first page", () -> rows(list) == 10
				&& text(row(list, 0), R.id.item_commission_list_name).equals("MY2026110130044"));
		assertEquals("+25.00", text(row(list, 0), R.id.item_commission_list_price));
		assertEquals("-100.00", text(row(list, 2), R.id.item_commission_list_price));
		assertEquals(color(R.color.red), color(row(list, 2), R.id.item_commission_list_price));
		loadMore(list);
		// Thirteen flows in all, so the second page holds three.
		waitFor("the last flows", () -> rows(list) == 13);
		assertEquals("+27.50", text(row(list, 12), R.id.item_commission_list_price));
	}

	@Test
	public void beforeTheShopIsLoadedTheAmountsShowZero() throws Exception {
		// Every shop-info call fails, so amounts taken from the shop keep their start value.
		server.on("/amall/appShop/getShopInfo", c -> ShopServer.fail(ShopServer.BAD_REQUEST));
		signIn(OWNER);
		// Opened without profitScreen(), which would wait for both amounts to leave 0.00.
		MyProfitActivity profit = open(MyProfitActivity.class, start(MainActivity.class), R.id.main_my_profit_ly);
		waitFor("the expected profit", () -> text(profit, R.id.activity_my_profit_expectProfit_num_tv).equals("132.20"));
		CommissionActivity ledger = open(CommissionActivity.class, profit, R.id.activity_my_profit_commission_detail_rl);
		// The ledger total, the form's amount and the overview's withdrawable amount all come from
		// the shop, so each shows zero.
		assertEquals("￥0.00", text(ledger, R.id.activity_commission_total_num));
		WithdrawalsActivity form = open(WithdrawalsActivity.class, profit, R.id.activity_my_profit_withdrawal_btn);
		assertEquals("0.00", text(form, R.id.activity_withdrawals_price_tv));
		assertEquals("0.00", text(profit, R.id.activity_my_profit_withdrawal_num_tv));
	}
}
