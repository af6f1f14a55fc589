/*
 * Part of the shop backend stand-in (see ShopServer): advertorials (专题) and their categories,
 * which of them each shop recommends, the advertorial's page in the app and its page in the shop.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AdvEndpoints {

	static final int ADV_OFFLINE = 531;
	static final int ALREADY_RECOMMENDED = 532;

	static void register(ShopServer s) throws Exception {
		s.seed("adv");
		String api = "/amall/appShop/";
		s.on(api + "getAdvCategoryList", c -> {
			if (c.user() == null) {
				return ShopServer.fail(ShopServer.NOT_LOGGED_IN);
			}
			return ShopServer.ok(new JSONObject().put("advCategory", ShopServer.page(s.state.getJSONArray("advCategories"), c)));
		});
		s.on(api + "getAdvertorials", c -> {
			JSONObject shop = c.shop();
			if (shop == null) {
				return c.noShop();
			}
			String title = c.param("title"), category = c.param("advCategoryId"), promoted = c.param("isRecommend");
			if (!promoted.matches("|0|1") || !category.isEmpty()
					&& ShopServer.find(s.state.getJSONArray("advCategories"), "id", category) == null) {
				return ShopServer.fail(ShopServer.BAD_REQUEST);
			}
			JSONObject recommended = recommended(s, shop);
			JSONArray rows = new JSONArray();
			for (JSONObject adv : advertorials(s)) {
				String recommendId = recommended.optString(adv.getString("id"), "-1");
				boolean match = title.isEmpty()
						? (category.isEmpty() || category.equals(adv.getString("category")))
								&& (promoted.isEmpty() || promoted.equals("1") != recommendId.equals("-1"))
						: adv.getString("title").contains(title);
				if (match) {
					rows.put(new JSONObject().put("id", recommendId).put("advId", adv.getString("id"))
							.put("status", adv.getString("status")).put("title", adv.getString("title"))
							.put("image", adv.getString("picture")));
				}
			}
			return ShopServer.ok(new JSONObject().put("list", ShopServer.page(rows, c)));
		});
		s.on(api + "addAdvToShop", c -> {
			JSONObject shop = c.shop();
			if (shop == null) {
				return c.noShop();
			}
			JSONObject adv = advertorial(s, c.param("id"));
			if (adv == null) {
				return ShopServer.fail(ShopServer.NOT_FOUND);
			}
			if (!"上线".equals(adv.getString("status"))) {
				return ShopServer.fail(ADV_OFFLINE);
			}
			if (recommended(s, shop).has(adv.getString("id"))) {
				return ShopServer.fail(ALREADY_RECOMMENDED);
			}
			return ShopServer.ok(recommend(s, shop, adv));
		});
		s.on(api + "deleteShopAdv", c -> {
			JSONObject shop = c.shop();
			if (shop == null) {
				return c.noShop();
			}
			JSONObject recommended = recommended(s, shop);
			for (Iterator<String> it = recommended.keys(); it.hasNext();) {
				String advId = it.next();
				if (recommended.getString(advId).equals(c.param("id"))) {
					recommended.remove(advId);
					return ShopServer.ok(null);
				}
			}
			return ShopServer.fail(ShopServer.NOT_FOUND);
		});
		s.on(api + "addAllAdvToShop", c -> allOfCategory(s, c, true));
		s.on(api + "deleteAllShopAdv", c -> allOfCategory(s, c, false));
		s.on(api + "advertorial", c -> {
			JSONObject adv = advertorial(s, c.param("id"));
			if (c.user() == null) {
				return titled("请先登录", "");
			}
			return adv == null ? titled("专题不存在", "") : titled(adv.getString("title"), body(adv));
		});
		// The shop's own page of an advertorial (the shared link), one exact path per shop.
		JSONObject shops = s.state.getJSONObject("shops");
		for (Iterator<String> it = shops.keys(); it.hasNext();) {
			JSONObject shop = shops.getJSONObject(it.next());
			s.on("/amall/shop/" + shop.getString("id") + "/showAdvertorial", c -> {
				JSONObject adv = advertorial(s, c.param("adverId"));
				return adv == null ? titled("专题不存在", "") : titled(adv.getString("title"), "<p>" + shop.getString("name")
						+ " 推荐</p>" + body(adv));
			});
		}
	}

	/** Recommends (or stops recommending) every advertorial of category cid ("" = all) in the shop. */
	private static JSONObject allOfCategory(ShopServer s, ShopServer.Call c, boolean add) throws Exception {
		JSONObject shop = c.shop();
		if (shop == null) {
			return c.noShop();
		}
		String category = c.param("cid");
		if (!category.isEmpty() && ShopServer.find(s.state.getJSONArray("advCategories"), "id", category) == null) {
			return ShopServer.fail(ShopServer.NOT_FOUND);
		}
		JSONObject recommended = recommended(s, shop);
		for (JSONObject adv : advertorials(s)) {
			String id = adv.getString("id");
			if (category.isEmpty() || category.equals(adv.getString("category"))) {
				if (!add) {
					recommended.remove(id);
				} else if (!recommended.has(id) && "上线".equals(adv.getString("status"))) {
					recommend(s, shop, adv);
				}
			}
		}
		return ShopServer.ok(null);
	}

	/** The new recommendation's id. */
	private static String recommend(ShopServer s, JSONObject shop, JSONObject adv) throws Exception {
		int seq = s.state.getInt("advRecommendSeq");
		s.state.put("advRecommendSeq", seq + 1);
		recommended(s, shop).put(adv.getString("id"), String.valueOf(seq));
		return String.valueOf(seq);
	}

	/** The shop's recommendations: advertorial id → recommendation id. */
	private static JSONObject recommended(ShopServer s, JSONObject shop) throws Exception {
		JSONObject all = s.state.getJSONObject("shopAdvs");
		if (!all.has(shop.getString("id"))) {
			all.put(shop.getString("id"), new JSONObject());
		}
		return all.getJSONObject(shop.getString("id"));
	}

	private static List<JSONObject> advertorials(ShopServer s) throws Exception {
		JSONArray all = s.state.getJSONArray("advertorials");
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; i < all.length(); i++) {
			list.add(all.getJSONObject(i));
		}
		return list;
	}

	private static JSONObject advertorial(ShopServer s, String id) throws Exception {
		return ShopServer.find(s.state.getJSONArray("advertorials"), "id", id);
	}

	private static String body(JSONObject adv) throws Exception {
		return "<img src=\"" + adv.getString("picture") + "\" width=\"100%\"/>";
	}

	/** A page headed by its title. */
	private static ShopServer.Raw titled(String title, String body) {
		return ShopEndpoints.page(title, "<h3>" + title + "</h3>" + body);
	}
}
