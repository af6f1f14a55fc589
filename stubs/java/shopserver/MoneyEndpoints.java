/*
 * Part of the shop backend stand-in (see ShopServer): the money of the logged-in owner's shop, kept
 * in state "money" by shop id: expected profit and commission flow rows, withdrawals, bound bank
 * cards / Alipay accounts and coupons. The withdrawable amount is the shop's offerCommis in state
 * "shops" (what the dashboard shows): a withdrawal lowers it, a cancelled one gives it back.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

class MoneyEndpoints {

	static final int OVER_BALANCE = 520;
	static final int NOT_CANCELLABLE = 521;

	static final String IN_PROGRESS = "申请中";
	static final String CANCELLED = "申请取消";

	/** An endpoint that needs a logged-in owner: gets the shop and its money record. */
	interface ShopEndpoint {
		Object answer(ShopServer.Call call, JSONObject shop, JSONObject money) throws Exception;
	}

	static void register(ShopServer s) throws Exception {
		s.seed("money");
		String api = "/amall/appShop/";
		on(s, api + "getExpectProfit", (c, shop, m) -> {
			double total = 0;
			JSONArray rows = m.getJSONArray("expectProfit");
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				total += "支出".equals(row.getString("type")) ? -row.getDouble("amount") : row.getDouble("amount");
			}
			return ShopServer.ok(ShopServer.cents(total));
		});
		on(s, api + "getExpectProfitList", (c, shop, m) -> ShopServer.ok(
				new JSONObject().put("commisssionFlow", ShopServer.page(m.getJSONArray("expectProfit"), c))));
		on(s, api + "getCommisssionFlows", (c, shop, m) -> ShopServer.ok(
				new JSONObject().put("commisssionFlow", ShopServer.page(m.getJSONArray("commissionFlows"), c))));
		on(s, api + "addWithdrawal", (c, shop, m) -> {
			if (c.param("code").isEmpty() || !c.param("code").equals(s.codes.get(c.user()))) {
				return ShopServer.fail(AccountEndpoints.WRONG_CODE);
			}
			JSONObject card = ShopServer.find(m.getJSONArray("bankCards"), "id", c.param("bid"));
			if (card == null) {
				return ShopServer.fail(ShopServer.NOT_FOUND);
			}
			double money;
			try {
				money = Double.parseDouble(c.param("money"));
			} catch (NumberFormatException e) {
				return ShopServer.fail(ShopServer.BAD_REQUEST);
			}
			if (!(money > 0)) {
				return ShopServer.fail(ShopServer.BAD_REQUEST);
			}
			if (money > shop.getDouble("offerCommis")) {
				return ShopServer.fail(OVER_BALANCE);
			}
			s.codes.remove(c.user());
			shop.put("offerCommis", ShopServer.cents(shop.getDouble("offerCommis") - money));
			JSONArray withdrawals = m.getJSONArray("withdrawals");
			JSONObject row = new JSONObject().put("id", nextId(withdrawals, "w")).put("bid", card.getString("id"))
					.put("bankName", card.getString("bankName")).put("bankNum", card.getString("accountNum"))
					.put("accountName", card.getString("accountName")).put("openBank", card.getString("openBank"))
					.put("money", String.format(Locale.ROOT, "%.2f", money)).put("status", IN_PROGRESS).put("dateCreated", ShopServer.now());
			prepend(withdrawals, row);
			return ShopServer.ok(null);
		});
		on(s, api + "getWithdrawalList", (c, shop, m) -> {
			JSONArray rows = new JSONArray();
			JSONArray withdrawals = m.getJSONArray("withdrawals");
			for (int i = 0; i < withdrawals.length(); i++) {
				JSONObject w = withdrawals.getJSONObject(i);
				rows.put(new JSONObject().put("id", w.getString("id")).put("bankNum", w.getString("bankNum"))
						.put("bankName", w.getString("bankName")).put("status", w.getString("status"))
						.put("money", w.getString("money")).put("dateCreated", w.getString("dateCreated")));
			}
			return ShopServer.ok(new JSONObject().put("withdrawals", ShopServer.page(rows, c)));
		});
		on(s, api + "getWithdrawal", (c, shop, m) -> {
			JSONObject w = ShopServer.find(m.getJSONArray("withdrawals"), "id", c.param("wid"));
			if (w == null) {
				return ShopServer.fail(ShopServer.NOT_FOUND);
			}
			return ShopServer.ok(new JSONObject().put("dateCreated", w.getString("dateCreated"))
					.put("status", w.getString("status")).put("money", w.getString("money"))
					.put("bankcard", new JSONObject().put("accountName", w.getString("accountName"))
							.put("bankName", w.getString("bankName")).put("accountNum", w.getString("bankNum"))
							.put("openBank", w.getString("openBank"))));
		});
		on(s, api + "removeWithdrawal", (c, shop, m) -> {
			JSONObject w = ShopServer.find(m.getJSONArray("withdrawals"), "id", c.param("wid"));
			if (w == null) {
				return ShopServer.fail(ShopServer.NOT_FOUND);
			}
			if (!IN_PROGRESS.equals(w.getString("status"))) {
				return ShopServer.fail(NOT_CANCELLABLE);
			}
			w.put("status", CANCELLED);
			shop.put("offerCommis", ShopServer.cents(shop.getDouble("offerCommis") + Double.parseDouble(w.getString("money"))));
			return ShopServer.ok(null);
		});
		on(s, api + "getBankCards", (c, shop, m) -> {
			JSONArray rows = new JSONArray();
			JSONArray cards = m.getJSONArray("bankCards");
			for (int i = 0; i < cards.length(); i++) {
				JSONObject card = cards.getJSONObject(i);
				rows.put(new JSONObject().put("id", card.getString("id")).put("accountName", card.getString("accountName"))
						.put("bankName", card.getString("bankName")).put("accountNum", card.getString("accountNum"))
						.put("openBank", card.getString("openBank")));
			}
			return ShopServer.ok(new JSONObject().put("bankCards", rows));
		});
		on(s, api + "addBankCard", (c, shop, m) -> {
			for (String name : new String[] { "bankName", "accountNum", "accountName", "cardId" }) {
				if (c.param(name).isEmpty()) {
					return ShopServer.fail(ShopServer.BAD_REQUEST);
				}
			}
			JSONArray cards = m.getJSONArray("bankCards");
			cards.put(new JSONObject().put("id", nextId(cards, "b")).put("bankName", c.param("bankName"))
					.put("accountNum", c.param("accountNum")).put("accountName", c.param("accountName"))
					.put("openBank", c.param("openBank")).put("cardId", c.param("cardId")));
			return ShopServer.ok(null);
		});
		on(s, api + "removeBankCard", (c, shop, m) -> {
			JSONArray cards = m.getJSONArray("bankCards");
			for (int i = 0; i < cards.length(); i++) {
				if (cards.getJSONObject(i).getString("id").equals(c.param("bid"))) {
					cards.remove(i);
					return ShopServer.ok(null);
				}
			}
			return ShopServer.fail(ShopServer.NOT_FOUND);
		});
		on(s, api + "getCouponInfo", (c, shop, m) -> ShopServer.ok(ShopServer.page(m.getJSONArray("coupons"), c)));
	}

	/** Registers an endpoint answered for the logged-in owner's shop. */
	private static void on(ShopServer s, String path, ShopEndpoint endpoint) {
		s.on(path, c -> {
			JSONObject shop = c.shop();
			if (shop == null) {
				return c.noShop();
			}
			return endpoint.answer(c, shop, money(s, shop.getString("id")));
		});
	}

	/** The money record of a shop; a shop without one starts with empty lists. */
	static JSONObject money(ShopServer s, String shopId) throws Exception {
		JSONObject all = s.state.getJSONObject("money");
		if (!all.has(shopId)) {
			JSONObject empty = new JSONObject();
			for (String list : new String[] { "expectProfit", "commissionFlows", "bankCards", "withdrawals", "coupons" }) {
				empty.put(list, new JSONArray());
			}
			all.put(shopId, empty);
		}
		return all.getJSONObject(shopId);
	}

	/** The prefix and one more than the highest number among the rows' ids (b11, b12 -> b13). */
	private static String nextId(JSONArray rows, String prefix) throws Exception {
		int max = 100;
		for (int i = 0; i < rows.length(); i++) {
			max = Math.max(max, Integer.parseInt(rows.getJSONObject(i).getString("id").substring(prefix.length())));
		}
		return prefix + (max + 1);
	}

	/** Newest first, as the lists are kept. */
	private static void prepend(JSONArray rows, JSONObject row) throws Exception {
		for (int i = rows.length(); i > 0; i--) {
			rows.put(i, rows.get(i - 1));
		}
		rows.put(0, row);
	}
}
