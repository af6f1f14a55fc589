/*
 * Part of the shop backend stand-in (see ShopServer): accounts, verification codes, sessions,
 * the shop's info and notice, and feedback.
 */
package shopserver;

import org.json.JSONObject;

import java.util.Iterator;

class AccountEndpoints {

	static final int WRONG_LOGIN = 257;
	static final int WRONG_OLD_PASSWORD = 258;
	static final int WRONG_CODE = 259;
	static final int ACCOUNT_EXISTS = 260;
	static final int NO_SUCH_ACCOUNT = 261;
	static final int WRONG_INVITE = 262;
	static final int NO_SHOP = 512;

	static void register(ShopServer s) throws Exception {
		s.seed("account");
		String api = "/amall/appShop/";
		s.on(api + "getActiveCode", c -> {
			String account = c.param("username");
			boolean known = users(s).has(account);
			if (account.isEmpty()) {
				return ShopServer.fail(ShopServer.BAD_REQUEST);
			}
			if ("forget".equals(c.param("sign")) || "check".equals(c.param("sign"))) {
				if (!known) {
					return ShopServer.fail(NO_SUCH_ACCOUNT);
				}
			} else if (known) {
				return ShopServer.fail(ACCOUNT_EXISTS);
			}
			s.newCode(account);
			return ShopServer.ok(null);
		});
		s.on(api + "validateCode", c -> {
			String account = c.param("phone");
			if (!c.param("code").equals(s.codes.get(account))) {
				return ShopServer.fail(WRONG_CODE);
			}
			JSONObject user = users(s).optJSONObject(account);
			if ("forget".equals(c.param("sign"))) {
				if (user == null) {
					return ShopServer.fail(NO_SUCH_ACCOUNT);
				}
				user.put("password", c.param("password")).put("lastUpdated", ShopServer.now());
				s.codes.remove(account);
				return ShopServer.ok(null);
			}
			if (user != null) {
				return ShopServer.fail(ACCOUNT_EXISTS);
			}
			if (!inviteExists(s, c.param("invite"))) {
				return ShopServer.fail(WRONG_INVITE);
			}
			String id = String.valueOf(1001 + users(s).length());
			user = new JSONObject().put("password", c.param("password")).put("id", id)
					.put("nickname", account).put("recommcode", "MY" + id).put("upperRecommcode", c.param("invite"))
					.put("dateCreated", ShopServer.now()).put("lastUpdated", ShopServer.now()).put("shop", "");
			users(s).put(account, user);
			s.codes.remove(account);
			return ShopServer.ok(loginData(s, account));
		});
		s.on(api + "login", c -> {
			JSONObject user = users(s).optJSONObject(c.param("username"));
			if (user == null || !user.getString("password").equals(c.param("password"))) {
				return ShopServer.fail(WRONG_LOGIN);
			}
			return ShopServer.ok(loginData(s, c.param("username")));
		});
		s.on(api + "resetPassword", c -> {
			JSONObject user = c.account();
			if (user == null) {
				return ShopServer.fail(ShopServer.NOT_LOGGED_IN);
			}
			if (!user.getString("password").equals(c.param("oldPwd"))) {
				return ShopServer.fail(WRONG_OLD_PASSWORD);
			}
			user.put("password", c.param("newPwd")).put("lastUpdated", ShopServer.now());
			return ShopServer.ok(null);
		});
		s.on(api + "getShopInfo", c -> {
			if (c.user() == null) {
				return ShopServer.fail(ShopServer.NOT_LOGGED_IN);
			}
			JSONObject shop = c.shop();
			return shop == null ? ShopServer.fail(NO_SHOP) : ShopServer.ok(shop);
		});
		s.on(api + "getNotice", c -> {
			JSONObject shop = c.shop();
			if (shop == null) {
				return c.noShop();
			}
			return ShopServer.ok(new JSONObject().put("notice", shop.optString("notice"))
					.put("updatedDate", shop.optString("noticeDate", shop.getString("dateCreated"))));
		});
		s.on(api + "updateNotice", c -> {
			JSONObject shop = c.shop();
			if (shop == null) {
				return c.noShop();
			}
			shop.put("notice", c.param("notice")).put("noticeDate", ShopServer.now());
			return ShopServer.ok(null);
		});
		s.on(api + "saveFeedback", c -> {
			if (c.user() == null) {
				return ShopServer.fail(ShopServer.NOT_LOGGED_IN);
			}
			s.state.getJSONArray("feedback").put(new JSONObject().put("user", c.user())
					.put("shopID", c.param("shopID")).put("message", c.param("message"))
					.put("mailAddress", c.param("mailAddress")).put("date", ShopServer.now()));
			return ShopServer.ok(null);
		});
	}

	static JSONObject users(ShopServer s) throws Exception {
		return s.state.getJSONObject("users");
	}

	private static boolean inviteExists(ShopServer s, String invite) throws Exception {
		for (Iterator<String> it = users(s).keys(); it.hasNext();) {
			if (users(s).getJSONObject(it.next()).getString("recommcode").equals(invite)) {
				return true;
			}
		}
		return false;
	}

	/** What login and registration answer: the account, a new session and whether it has a shop. */
	private static JSONObject loginData(ShopServer s, String account) throws Exception {
		JSONObject user = users(s).getJSONObject(account);
		return new JSONObject().put("username", account).put("sessionId", s.newSession(account))
				.put("hasShop", !user.getString("shop").isEmpty()).put("id", user.getString("id"))
				.put("recommcode", user.getString("recommcode")).put("upperRecommcode", user.getString("upperRecommcode"))
				.put("nickname", user.getString("nickname")).put("lastUpdated", user.getString("lastUpdated"))
				.put("dateCreated", user.getString("dateCreated"));
	}
}
