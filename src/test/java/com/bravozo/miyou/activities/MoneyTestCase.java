package com.bravozo.miyou.activities;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;

import org.json.JSONObject;

/** What the money screens' tests share: the profit overview and the server's money records of the shop. */
abstract class MoneyTestCase extends AppTestCase {

	/** The profit overview, opened by the dashboard's profit tile, once it has loaded its amounts. */
	MyProfitActivity profitScreen() {
		MyProfitActivity profit = open(MyProfitActivity.class, openDashboard(), R.id.main_my_profit_ly);
		waitFor("the profit amounts", () -> !text(profit, R.id.activity_my_profit_expectProfit_num_tv).equals("0.00")
				&& !text(profit, R.id.activity_my_profit_withdrawal_num_tv).equals("0.00"));
		return profit;
	}

	JSONObject money() throws Exception {
		return server.state.getJSONObject("money").getJSONObject(SHOP);
	}
}
