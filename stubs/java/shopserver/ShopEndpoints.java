/*
 * Part of the shop backend stand-in (see ShopServer): the shop's own settings, style and first
 * setup, its logo and cover uploads, the shop page and its goods pages that the app shows in a
 * WebView, the "about us" and help lists with their pages, and the protocol pages.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

class ShopEndpoints {

	static final int SHOP_EXISTS = 513;

	static final String PICTURE_HOST = "http://image.shop.example";

	static void register(ShopServer s) throws Exception {
		s.seed("shop");
		String api = "/amall/appShop/";
		s.on(api + "updateShop", c -> {
			JSONObject shop = c.shop();
			Object refused = refuse(c, shop);
			if (refused != null) {
				return refused;
			}
			for (String field : new String[] { "name", "contactName", "mobile", "qq" }) {
				if (!c.param(field).isEmpty()) {
					shop.put(field, c.param(field));
				}
			}
			for (String field : new String[] { "nameColor", "mobileColor" }) {
				String color = c.param(field).replace("#", "");
				if (!color.isEmpty()) {
					shop.put(field, color);
				}
			}
			for (String field : new String[] { "indexTopPart", "indexShowGoods" }) {
				if (!c.param(field).isEmpty()) {
					shop.put(field, Integer.parseInt(c.param(field)));
				}
			}
			shop.put("lastUpdated", ShopServer.now());
			return ShopServer.ok(null);
		});
		s.on(api + "getNameAndMobileColor", c -> {
			JSONObject shop = c.shop();
			Object refused = refuse(c, shop);
			return refused != null ? refused : ShopServer.ok(new JSONObject()
					.put("name", nameColor(shop)).put("mobile", mobileColor(shop)));
		});
		s.on(api + "getIndexShopDecorate", c -> {
			JSONObject shop = c.shop();
			Object refused = refuse(c, shop);
			return refused != null ? refused : ShopServer.ok(new JSONObject()
					.put("top", topPart(shop)).put("mid", showGoods(shop)));
		});
		s.on(api + "getShopTypeList", c -> c.user() == null ? ShopServer.fail(ShopServer.NOT_LOGGED_IN)
				: ShopServer.ok(s.state.getJSONArray("shopTypes")));
		s.on(api + "addShop", c -> {
			JSONObject user = c.account();
			if (user == null) {
				return ShopServer.fail(ShopServer.NOT_LOGGED_IN);
			}
			if (!user.getString("shop").isEmpty()) {
				return ShopServer.fail(SHOP_EXISTS);
			}
			for (String field : new String[] { "name", "contactName", "mobile", "shopTypeIds", "area" }) {
				if (c.param(field).isEmpty()) {
					return ShopServer.fail(ShopServer.BAD_REQUEST);
				}
			}
			for (String type : c.param("shopTypeIds").split(",")) {
				if (ShopServer.find(s.state.getJSONArray("shopTypes"), "id", type) == null) {
					return ShopServer.fail(ShopServer.BAD_REQUEST);
				}
			}
			String id = String.format("%08x", ThreadLocalRandom.current().nextInt());
			JSONObject shop = new JSONObject().put("id", id).put("name", c.param("name")).put("logo", "")
					.put("cover", "").put("qq", c.param("qq")).put("mobile", c.param("mobile"))
					.put("contactName", c.param("contactName")).put("shopTypeIds", c.param("shopTypeIds"))
					.put("area", c.param("area")).put("commission", 0).put("offerCommis", 0)
					.put("monthCommission", 0).put("frozenCapital", 0).put("dateCreated", ShopServer.now())
					.put("lastUpdated", ShopServer.now()).put("orderSize", "0").put("points", "0")
					.put("recommendSize", "0").put("level", new JSONObject(s.state.getJSONObject("newShopLevel").toString()))
					.put("notice", "");
			s.state.getJSONObject("shops").put(id, shop);
			user.put("shop", id).put("lastUpdated", ShopServer.now());
			return ShopServer.ok(null);
		});
		s.on("/amall/appInterface/saveAppLogo", c -> savePicture(s, c, "logoFile", "logo"));
		s.on("/amall/appInterface/saveShopCover", c -> savePicture(s, c, "coverFile", "cover"));

		for (String list : new String[] { "about", "help" }) {
			String name = list.substring(0, 1).toUpperCase() + list.substring(1);
			s.on(api + "get" + name + "List", c -> c.user() == null ? ShopServer.fail(ShopServer.NOT_LOGGED_IN)
					: ShopServer.ok(new JSONObject().put("data", rows(ShopServer.page(s.state.getJSONArray(list), c)))));
			s.on("/amall/" + list + "/", c -> {
				JSONObject row = ShopServer.find(s.state.getJSONArray(list), "url", c.path.substring("/amall/".length()));
				return row == null ? ShopServer.fail(ShopServer.NOT_FOUND)
						: page(row.getString("name"), "<h1>" + esc(row.getString("name")) + "</h1>"
								+ row.getString("content"));
			});
		}
		JSONArray protocols = s.state.getJSONArray("protocols");
		for (int i = 0; i < protocols.length(); i++) {
			JSONObject protocol = protocols.getJSONObject(i);
			s.on(protocol.getString("path"), c -> page(protocol.getString("title"),
					"<h1>" + esc(protocol.getString("title")) + "</h1>" + protocol.getString("content")));
		}
		s.on("/amall/shop/", c -> shopPage(s, c));
	}

	/** The fail answer when the call may not touch the shop (sid names another), else null. */
	private static Object refuse(ShopServer.Call c, JSONObject shop) throws Exception {
		if (shop == null) {
			return c.noShop();
		}
		return shop.getString("id").equals(c.param("sid")) ? null : ShopServer.fail(ShopServer.BAD_REQUEST);
	}

	// The style a shop has until it is decorated: black name and phone, top template 1, goods template 1.
	private static String nameColor(JSONObject shop) {
		return shop.optString("nameColor", "000000");
	}

	private static String mobileColor(JSONObject shop) {
		return shop.optString("mobileColor", "000000");
	}

	private static int topPart(JSONObject shop) {
		return shop.optInt("indexTopPart", 1);
	}

	private static int showGoods(JSONObject shop) {
		return shop.optInt("indexShowGoods", 1);
	}

	/** A multipart upload of the shop's logo or cover: the file is kept and the shop points at it. */
	private static Object savePicture(ShopServer s, ShopServer.Call c, String part, String field) throws Exception {
		Map<String, byte[]> files = new HashMap<>();
		Map<String, String> fileNames = new HashMap<>();
		parseMultipart(c, files, fileNames);
		JSONObject shop = c.shop();
		if (shop == null) {
			return c.noShop();
		}
		byte[] bytes = files.get(part);
		if (bytes == null || bytes.length == 0) {
			return ShopServer.fail(ShopServer.BAD_REQUEST);
		}
		String name = fileNames.get(part);
		String path = "/pictures/shops/" + shop.getString("id") + "/" + field + "-" + (s.files.size() + 1)
				+ (name.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
		s.files.put(path, bytes);
		shop.put(field, PICTURE_HOST + path).put("lastUpdated", ShopServer.now());
		return ShopServer.ok(null).put("picPath", PICTURE_HOST + path);
	}

	/** Puts the text parts of a multipart/form-data body into the call's parameters, the file parts into files. */
	private static void parseMultipart(ShopServer.Call c, Map<String, byte[]> files, Map<String, String> fileNames) {
		if (c.contentType == null || !c.contentType.contains("boundary=")) {
			return;
		}
		String boundary = c.contentType.substring(c.contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(c.body, delimiter, 0);
		while (start >= 0) {
			int headersStart = start + delimiter.length + 2;
			int headersEnd = indexOf(c.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
			int next = indexOf(c.body, delimiter, headersStart);
			if (headersEnd < 0 || next < 0) {
				return;
			}
			String headers = new String(c.body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(c.body, headersEnd + 4, next - 2);
			String name = attribute(headers, "name");
			String fileName = attribute(headers, "filename");
			if (fileName == null) {
				c.params.put(name, new String(content, StandardCharsets.UTF_8));
			} else {
				files.put(name, content);
				fileNames.put(name, fileName);
			}
			start = next;
		}
	}

	private static String attribute(String headers, String name) {
		int at = headers.indexOf(" " + name + "=\"");
		if (at < 0) {
			return null;
		}
		at += name.length() + 3;
		return headers.substring(at, headers.indexOf('"', at));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** The shop page /amall/shop/ID and its goods pages /amall/shop/ID/goodDetail/GOODS. */
	private static Object shopPage(ShopServer s, ShopServer.Call c) throws Exception {
		String[] parts = c.path.substring("/amall/shop/".length()).split("/");
		JSONObject shop = s.state.getJSONObject("shops").optJSONObject(parts[0]);
		if (shop == null || !(parts.length == 1 || parts.length == 3 && "goodDetail".equals(parts[1]))) {
			return ShopServer.fail(ShopServer.NOT_FOUND);
		}
		// The goods catalogue ("goods") and what each shop sells ("shopGoods") belong to the goods endpoints.
		JSONObject onSale = s.state.optJSONObject("shopGoods") == null ? null
				: s.state.getJSONObject("shopGoods").optJSONObject(shop.getString("id"));
		onSale = onSale == null ? new JSONObject() : onSale;
		JSONArray goods = s.state.optJSONArray("goods") == null ? new JSONArray() : s.state.getJSONArray("goods");
		if (parts.length == 3) {
			JSONObject item = ShopServer.find(goods, "goodId", parts[2]);
			if (item == null) {
				return ShopServer.fail(ShopServer.NOT_FOUND);
			}
			double price = onSale.has(parts[2]) ? onSale.getJSONObject(parts[2]).getDouble("price") : item.getDouble("price");
			return page(item.getString("fn"), picture(item.optString("image"))
					+ "<h1>" + esc(item.getString("fn")) + "</h1><p>￥" + price + "</p><p><a href=\"/amall/shop/"
					+ shop.getString("id") + "\">" + esc(shop.getString("name")) + "</a></p>");
		}
		StringBuilder body = new StringBuilder(picture(shop.optString("logo")));
		if (!shop.optString("cover").isEmpty()) {
			body.append("<img class=\"cover\" src=\"").append(esc(shop.getString("cover")))
					.append("\" onclick=\"window.imagelistner.openImageViewer(this.src)\">");
		}
		body.append("<div class=\"top-").append(topPart(shop)).append("\"><h1 style=\"color:#").append(nameColor(shop))
				.append("\">").append(esc(shop.getString("name"))).append("</h1><p style=\"color:#")
				.append(mobileColor(shop)).append("\">").append(esc(shop.optString("mobile"))).append("</p><p>")
				.append(esc(shop.optString("notice"))).append("</p></div><ul class=\"goods-").append(showGoods(shop))
				.append("\">");
		for (Iterator<String> ids = onSale.keys(); ids.hasNext();) {
			JSONObject item = ShopServer.find(goods, "goodId", ids.next());
			if (item != null) {
				body.append("<li><a href=\"/amall/shop/").append(shop.getString("id")).append("/goodDetail/")
						.append(item.getString("goodId")).append("\"><img src=\"").append(esc(item.optString("image")))
						.append("\">").append(esc(item.getString("fn"))).append("</a></li>");
			}
		}
		return page(shop.getString("name"), body.append("</ul>").toString());
	}

	/** The page's picture: the div whose data-src the app takes as the page's logo, and the image to tap. */
	private static String picture(String url) {
		return url.isEmpty() ? "" : "<div class=\"logo\" data-src=\"" + esc(url) + "\"><img src=\"" + esc(url)
				+ "\" onclick=\"window.imagelistner.openImageViewer(this.src)\"></div>";
	}

	/** An HTML page of the server (also the advertorial and goods detail pages). */
	static ShopServer.Raw page(String title, String body) {
		return ShopServer.Raw.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>");
	}

	private static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The list rows as the app reads them: name and url. */
	private static JSONArray rows(JSONArray page) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < page.length(); i++) {
			rows.put(new JSONObject().put("name", page.getJSONObject(i).getString("name"))
					.put("url", page.getJSONObject(i).getString("url")));
		}
		return rows;
	}
}
