/*
 * Part of the shop backend stand-in (see ShopServer): the goods catalogue, its categories and
 * channels, and each shop's choice of goods. State: "categories" and "channels" [{id, name}];
 * "goods" [{goodId, fn, cid, fromId, supplyPrice, price (suggested sale price), salesCount, storage,
 * image, force (in the platform's 蜜佑推荐 list), forceType ("price": the price can't be changed),
 * dateCreated}]; "shopGoods" {shopId: {goodId: {status 进店/不进店, price (the shop's sale price),
 * recommend (recommend id, "" when not recommended)}}}; a goods a shop never touched is 不进店 at the
 * suggested price. Delisting a goods ends its recommendation.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class GoodsEndpoints {

	static final int NO_SUCH_GOODS = 401;
	static final int PRICE_TOO_LOW = 402;
	static final int PRICE_FIXED = 403;
	static final int NOT_LISTED = 404;
	static final int NOT_RECOMMENDED = 405;

	static final String LISTED = "进店", UNLISTED = "不进店";

	static void register(ShopServer s) throws Exception {
		s.seed("goods");
		String api = "/amall/appShop/";
		s.on(api + "getCategoryList", c -> {
			if (c.user() == null) {
				return ShopServer.fail(ShopServer.NOT_LOGGED_IN);
			}
			// no pid: the categories; pid 0: the channels; another pid: the categories that hold
			// goods of channel fromId (all when fromId is empty).
			if ("0".equals(c.param("pid"))) {
				return ShopServer.ok(new JSONObject().put("categorys", s.state.getJSONArray("channels")));
			}
			String fromId = c.param("fromId");
			if (!fromId.isEmpty() && ShopServer.find(s.state.getJSONArray("channels"), "id", fromId) == null) {
				return ShopServer.fail(ShopServer.NOT_FOUND);
			}
			JSONArray categories = new JSONArray();
			for (JSONObject category : list(s.state.getJSONArray("categories"))) {
				for (JSONObject goods : list(s.state.getJSONArray("goods"))) {
					if (goods.getString("cid").equals(category.getString("id"))
							&& (fromId.isEmpty() || goods.getString("fromId").equals(fromId))) {
						categories.put(category);
						break;
					}
				}
			}
			return ShopServer.ok(new JSONObject().put("categorys", categories));
		});
		// all goods, by name, category and channel
		s.on(api + "searchGoods", c -> goodsPage(s, c, g -> g.optString("fn").contains(c.param("name"))));
		// the goods the shop has not listed
		s.on(api + "getGoodsList", c -> goodsPage(s, c, g -> !isListed(s, c, g)));
		// the goods the shop has listed: isGetRecom 1 only recommended ones, 0 only the others
		s.on(api + "getRecommGoods", c -> goodsPage(s, c, g -> isListed(s, c, g)
				&& (c.param("isGetRecom").isEmpty() || c.param("isGetRecom").equals(isRecommended(s, c, g) ? "1" : "0"))));
		// the platform's recommended goods
		s.on(api + "getForceGoods", c -> goodsPage(s, c, g -> g.optBoolean("force")));
		s.on(api + "addGoodToShop", c -> {
			JSONObject mine = mine(s, c, c.param("gid"));
			if (mine.has("fail_code")) {
				return mine;
			}
			mine.put("status", LISTED);
			return ShopServer.ok(null);
		});
		s.on(api + "removeGoodFromShop", c -> {
			JSONObject mine = mine(s, c, c.param("gid"));
			if (mine.has("fail_code")) {
				return mine;
			}
			if (!LISTED.equals(mine.getString("status"))) {
				return ShopServer.fail(NOT_LISTED);
			}
			mine.put("status", UNLISTED).put("recommend", "");
			return ShopServer.ok(null);
		});
		// lists the unlisted goods of category cid (all when empty) at supply price x (1 + propertion %)
		s.on(api + "addAllGoodsToShop", c -> {
			if (c.shop() == null) {
				return c.noShop();
			}
			double ratio = Double.parseDouble(c.param("propertion"));
			for (JSONObject goods : ofCategory(s, c.param("cid"))) {
				JSONObject mine = mine(s, c, goods.getString("goodId"));
				if (!LISTED.equals(mine.getString("status"))) {
					mine.put("status", LISTED).put("price", "price".equals(goods.optString("forceType"))
							? goods.getDouble("price") : ShopServer.cents(goods.getDouble("supplyPrice") * (1 + ratio / 100)));
				}
			}
			return ShopServer.ok(null);
		});
		s.on(api + "removeAllGoodsFromShop", c -> {
			if (c.shop() == null) {
				return c.noShop();
			}
			for (JSONObject goods : ofCategory(s, c.param("cid"))) {
				mine(s, c, goods.getString("goodId")).put("status", UNLISTED).put("recommend", "");
			}
			return ShopServer.ok(null);
		});
		// recommends a goods, listing it if it was not; answers the recommend id
		s.on(api + "addRecommGoods", c -> {
			JSONObject mine = mine(s, c, c.param("gid"));
			if (mine.has("fail_code")) {
				return mine;
			}
			if (mine.getString("recommend").isEmpty()) {
				int id = s.state.getInt("nextRecommendId");
				s.state.put("nextRecommendId", id + 1);
				mine.put("recommend", String.valueOf(id));
			}
			mine.put("status", LISTED);
			return ShopServer.ok(mine.getString("recommend"));
		});
		// id: the recommend id or the goods id (the app sends the goods id)
		s.on(api + "cancleRecommGoods", c -> {
			JSONObject shop = c.shop();
			if (shop == null) {
				return c.noShop();
			}
			JSONObject chosen = shopGoods(s, shop);
			for (JSONObject goods : list(s.state.getJSONArray("goods"))) {
				JSONObject mine = chosen.optJSONObject(goods.getString("goodId"));
				if (mine != null && !mine.getString("recommend").isEmpty() && (c.param("id").equals(mine.getString("recommend"))
						|| c.param("id").equals(goods.getString("goodId")))) {
					mine.put("recommend", "");
					return ShopServer.ok(null);
				}
			}
			return ShopServer.fail(NOT_RECOMMENDED);
		});
		s.on(api + "updateSalePrice", c -> {
			JSONObject mine = mine(s, c, c.param("gid"));
			if (mine.has("fail_code")) {
				return mine;
			}
			JSONObject goods = ShopServer.find(s.state.getJSONArray("goods"), "goodId", c.param("gid"));
			double price = ShopServer.cents(Double.parseDouble(c.param("price")));
			if ("price".equals(goods.optString("forceType"))) {
				return ShopServer.fail(PRICE_FIXED);
			}
			if (price <= goods.getDouble("supplyPrice")) {
				return ShopServer.fail(PRICE_TOO_LOW);
			}
			mine.put("price", price);
			return ShopServer.ok(new JSONObject().put("price", price).put("profit", ShopServer.cents(price - goods.getDouble("supplyPrice"))));
		});
	}

	/**
	 * One page of the goods that pass the filter and the cid / fromId parameters, newest first or by
	 * sale price (priceSort asc / desc), as the shop sees them.
	 */
	private static Object goodsPage(ShopServer s, ShopServer.Call c, Predicate<JSONObject> filter) throws Exception {
		if (c.shop() == null) {
			return c.noShop();
		}
		List<JSONObject> goodsList = ofCategory(s, c.param("cid"));
		goodsList.sort(Comparator.comparing((JSONObject g) -> g.optString("dateCreated")).reversed());
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject goods : goodsList) {
			if ((c.param("fromId").isEmpty() || goods.getString("fromId").equals(c.param("fromId"))) && filter.test(goods)) {
				rows.add(item(s, c, goods));
			}
		}
		if (c.param("priceSort").equals("asc")) {
			rows.sort(Comparator.comparingDouble(g -> g.optDouble("price")));
		} else if (c.param("priceSort").equals("desc")) {
			rows.sort(Comparator.comparingDouble((JSONObject g) -> g.optDouble("price")).reversed());
		}
		JSONArray page = ShopServer.page(new JSONArray(rows), c);
		return ShopServer.ok(new JSONObject().put("goods", page));
	}

	/** A goods as the list endpoints answer it for the caller's shop. */
	private static JSONObject item(ShopServer s, ShopServer.Call c, JSONObject goods) throws Exception {
		JSONObject mine = shopGoods(s, c.shop()).optJSONObject(goods.getString("goodId"));
		double price = mine == null ? goods.getDouble("price") : mine.getDouble("price");
		JSONObject category = ShopServer.find(s.state.getJSONArray("categories"), "id", goods.getString("cid"));
		return new JSONObject().put("goodId", goods.getString("goodId")).put("fn", goods.getString("fn"))
				.put("price", price).put("supplyPrice", goods.getDouble("supplyPrice"))
				.put("profit", ShopServer.cents(price - goods.getDouble("supplyPrice"))).put("salesCount", goods.getInt("salesCount"))
				.put("storage", goods.getInt("storage")).put("image", goods.getString("image"))
				.put("inOutStatus", isListed(s, c, goods) ? LISTED : UNLISTED)
				.put("recommendFlg", isRecommended(s, c, goods) ? "1" : "0")
				.put("categoryName", category.getString("name")).put("forceType", goods.optString("forceType"));
	}

	/** The caller's shop's record of goods gid (made when absent), or a fail answer. */
	private static JSONObject mine(ShopServer s, ShopServer.Call c, String gid) throws Exception {
		JSONObject shop = c.shop();
		if (shop == null) {
			return c.noShop();
		}
		JSONObject goods = ShopServer.find(s.state.getJSONArray("goods"), "goodId", gid);
		if (goods == null) {
			return ShopServer.fail(NO_SUCH_GOODS);
		}
		JSONObject chosen = shopGoods(s, shop);
		if (!chosen.has(gid)) {
			chosen.put(gid, new JSONObject().put("status", UNLISTED).put("price", goods.getDouble("price")).put("recommend", ""));
		}
		return chosen.getJSONObject(gid);
	}

	private static JSONObject shopGoods(ShopServer s, JSONObject shop) throws Exception {
		JSONObject all = s.state.getJSONObject("shopGoods");
		if (!all.has(shop.getString("id"))) {
			all.put(shop.getString("id"), new JSONObject());
		}
		return all.getJSONObject(shop.getString("id"));
	}

	private static boolean isListed(ShopServer s, ShopServer.Call c, JSONObject goods) {
		try {
			JSONObject mine = shopGoods(s, c.shop()).optJSONObject(goods.getString("goodId"));
			return mine != null && LISTED.equals(mine.getString("status"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static boolean isRecommended(ShopServer s, ShopServer.Call c, JSONObject goods) {
		try {
			JSONObject mine = shopGoods(s, c.shop()).optJSONObject(goods.getString("goodId"));
			return mine != null && !mine.getString("recommend").isEmpty();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The goods of category cid, all when cid is empty. */
	private static List<JSONObject> ofCategory(ShopServer s, String cid) throws Exception {
		List<JSONObject> goods = list(s.state.getJSONArray("goods"));
		goods.removeIf(g -> !cid.isEmpty() && !cid.equals(g.optString("cid")));
		return goods;
	}

	static List<JSONObject> list(JSONArray rows) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; i < rows.length(); i++) {
			list.add(rows.getJSONObject(i));
		}
		return list;
	}
}
