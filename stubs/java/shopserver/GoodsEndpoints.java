/*
 * Part of the shop backend stand-in (see ShopServer): the goods catalogue and its categories.
 */
package shopserver;

import org.json.JSONObject;

class GoodsEndpoints {

	static void register(ShopServer s) throws Exception {
		s.seed("goods");
		String api = "/amall/appShop/";
		s.on(api + "getCategoryList", c -> {
			if (c.user() == null) {
				return ShopServer.fail(ShopServer.NOT_LOGGED_IN);
			}
			return ShopServer.ok(new JSONObject().put("categorys", s.state.getJSONArray("categories")));
		});
	}
}
