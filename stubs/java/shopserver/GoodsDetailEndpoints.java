/*
 * Part of the shop backend stand-in (see ShopServer): each catalogue goods' detail page (HTML, its
 * pictures as <img>) and its 种草 material for sharing (intro text, origin and picture paths, which
 * the app puts under http://m.mall.example/amall/; ShopServer serves them). State: "goodsDetails"
 * {goodId: {intro, origin, pictures [paths below /amall/]}}; a goods without details has only its
 * catalogue picture. The goods themselves and the shop's prices are GoodsEndpoints' state.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;

class GoodsDetailEndpoints {

	static final String AMALL = "http://m.mall.example/amall/";

	static void register(ShopServer s) throws Exception {
		s.seed("goodsdetail");
		String api = "/amall/appShop/";
		s.on(api + "goodsDetail", c -> {
			JSONObject goods = goods(s, c, c.param("gid"));
			if (goods.has("fail_code")) {
				return goods;
			}
			JSONObject details = details(s, goods);
			StringBuilder html = new StringBuilder("\n<img src=\"").append(goods.getString("image"))
					.append("\">\n<h1>").append(goods.getString("fn")).append("</h1>\n<p>售价 ￥")
					.append(String.format("%.2f", salePrice(s, c, goods))).append(" 供货价 ￥")
					.append(String.format("%.2f", goods.getDouble("supplyPrice"))).append(" 已售 ")
					.append(goods.getInt("salesCount")).append("件 库存 ").append(goods.getInt("storage")).append("件</p>\n<p>")
					.append(details.getString("intro")).append("</p>\n<p>产地：").append(details.getString("origin")).append("</p>\n");
			JSONArray pictures = details.getJSONArray("pictures");
			for (int i = 0; i < pictures.length(); i++) {
				html.append("<img src=\"").append(AMALL).append(pictures.getString(i)).append("\">\n");
			}
			return ShopEndpoints.page(goods.getString("fn"), html.toString());
		});
		s.on(api + "getGoodsGrass", c -> {
			JSONObject goods = goods(s, c, c.param("goodsID"));
			if (goods.has("fail_code")) {
				return goods;
			}
			JSONObject details = details(s, goods);
			JSONArray images = new JSONArray().put(new URL(goods.getString("image")).getPath().substring(1));
			for (int i = 0; i < details.getJSONArray("pictures").length(); i++) {
				images.put(details.getJSONArray("pictures").getString(i));
			}
			return ShopServer.ok(new JSONObject().put("goodsIntro", details.getString("intro"))
					.put("origin", details.getString("origin")).put("imageUrls", images));
		});
	}

	/** The catalogue goods gid, or a fail answer. */
	private static JSONObject goods(ShopServer s, ShopServer.Call c, String gid) throws Exception {
		if (c.user() == null) {
			return ShopServer.fail(ShopServer.NOT_LOGGED_IN);
		}
		JSONObject goods = ShopServer.find(s.state.getJSONArray("goods"), "goodId", gid);
		return goods == null ? ShopServer.fail(GoodsEndpoints.NO_SUCH_GOODS) : goods;
	}

	private static JSONObject details(ShopServer s, JSONObject goods) throws Exception {
		JSONObject details = s.state.getJSONObject("goodsDetails").optJSONObject(goods.getString("goodId"));
		return details != null ? details : new JSONObject().put("intro", "").put("origin", "").put("pictures", new JSONArray());
	}

	/** The caller's shop's sale price of the goods, else its suggested price. */
	private static double salePrice(ShopServer s, ShopServer.Call c, JSONObject goods) throws Exception {
		JSONObject shop = c.shop();
		JSONObject chosen = shop == null ? null : s.state.getJSONObject("shopGoods").optJSONObject(shop.getString("id"));
		JSONObject mine = chosen == null ? null : chosen.optJSONObject(goods.getString("goodId"));
		return mine != null ? mine.getDouble("price") : goods.getDouble("price");
	}
}
