/*
 * Part of the shop backend stand-in (see ShopServer): the orders the shop's customers placed, their
 * goods and the logistics lines of their waybills.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class OrderEndpoints {

	/** The status values an order has; getOrderList also takes "全部" for all of them. */
	static final List<String> STATUSES = Arrays.asList("待付款", "待发货", "已发货", "已完成", "已关闭", "已退款");

	static void register(ShopServer s) throws Exception {
		s.seed("orders");
		String api = "/amall/appShop/";
		s.on(api + "getOrderList", c -> {
			JSONObject shop = c.shop();
			if (shop == null) {
				return c.noShop();
			}
			String status = c.param("status");
			String sortField = "dateUpdate".equals(c.param("sort")) ? "lastUpdated"
					: "dateCreated".equals(c.param("sort")) ? "dateCreated" : null;
			if (!"全部".equals(status) && !STATUSES.contains(status) || sortField == null
					|| !"desc".equals(c.param("order")) && !"asc".equals(c.param("order"))) {
				return ShopServer.fail(ShopServer.BAD_REQUEST);
			}
			List<JSONObject> found = new ArrayList<>();
			JSONArray orders = s.state.getJSONArray("orders");
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				if (order.getString("shop").equals(shop.getString("id"))
						&& ("全部".equals(status) || order.getString("status").equals(status))) {
					found.add(order);
				}
			}
			Comparator<JSONObject> bySort = Comparator.comparing(o -> o.optString(sortField));
			found.sort("desc".equals(c.param("order")) ? bySort.reversed() : bySort);
			JSONArray rows = new JSONArray();
			for (JSONObject order : found) {
				rows.put(new JSONObject().put("id", order.getString("id")).put("orderNumber", order.getString("orderNumber"))
						.put("status", order.getString("status")).put("buyerNum", goodsCount(order))
						.put("totalAmount", total(order)).put("items", order.getJSONArray("items")));
			}
			return ShopServer.ok(new JSONObject().put("orderList", ShopServer.page(rows, c)));
		});
		s.on(api + "getOrderDetail", c -> {
			JSONObject shop = c.shop();
			if (shop == null) {
				return c.noShop();
			}
			JSONObject order = ShopServer.find(s.state.getJSONArray("orders"), "id", c.param("oid"));
			if (order == null || !order.getString("shop").equals(shop.getString("id"))) {
				return ShopServer.fail(ShopServer.NOT_FOUND);
			}
			// The status carries the payment as "status_platform_payNo" once the order is paid.
			String status = order.getString("status");
			if (!order.getString("payPlatform").isEmpty()) {
				status += "_" + order.getString("payPlatform") + "_" + order.getString("payNo");
			}
			JSONObject waybill = s.state.getJSONObject("waybills").optJSONObject(order.getString("waybill"));
			return ShopServer.ok(new JSONObject().put("orderNumber", order.getString("orderNumber")).put("status", status)
					.put("buyerNum", goodsCount(order))
					.put("consignee", order.getJSONObject("consignee")).put("buyerMessage", order.get("buyerMessage"))
					.put("goodsAmount", goodsAmount(order)).put("feeAmount", order.getDouble("feeAmount"))
					.put("taxAmount", order.getDouble("taxAmount")).put("totalAmount", total(order))
					.put("dateCreated", order.getString("dateCreated")).put("lastUpdated", order.getString("lastUpdated"))
					.put("logisDetail", waybill == null ? new JSONArray() : waybill.getJSONArray("lines"))
					.put("items", order.getJSONArray("items")));
		});
		s.on("/amall/appLogistics/getTrackInfo", c -> {
			if (c.param("no").isEmpty()) {
				return ShopServer.fail(ShopServer.BAD_REQUEST);
			}
			JSONObject waybill = s.state.getJSONObject("waybills").optJSONObject(c.param("no"));
			if (waybill == null) {
				return ShopServer.fail(ShopServer.NOT_FOUND);
			}
			return ShopServer.ok(new JSONObject().put("company", waybill.getString("company"))
					.put("status", waybill.getString("status")).put("inlandNo", waybill.getString("inlandNo"))
					.put("logisDetail", waybill.getJSONArray("lines")));
		});
	}

	/** How many pieces of goods the order holds. */
	private static int goodsCount(JSONObject order) throws Exception {
		int count = 0;
		JSONArray items = order.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			count += items.getJSONObject(i).getInt("count");
		}
		return count;
	}

	private static double goodsAmount(JSONObject order) throws Exception {
		BigDecimal sum = BigDecimal.ZERO;
		JSONArray items = order.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			sum = sum.add(new BigDecimal(item.getString("price")).multiply(new BigDecimal(item.getInt("count"))));
		}
		return sum.doubleValue();
	}

	private static double total(JSONObject order) throws Exception {
		return new BigDecimal(String.valueOf(goodsAmount(order))).add(new BigDecimal(order.getString("feeAmount")))
				.add(new BigDecimal(order.getString("taxAmount"))).doubleValue();
	}
}
