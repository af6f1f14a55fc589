/*
 * Parses one order from server JSON and flattens it into a single OrderList row. Only the first
 * entry of the order's items array is read, so goods id, name, count, price and picture describe
 * that item alone. totalAmount and the item price are reformatted to two decimals, and the
 * caller's type goes into the classify column.
 */
package com.bravozo.miyou.model;

import android.content.ContentValues;

import com.bravozo.miyou.database.ShopDatabaseHelper;
import com.bravozo.miyou.utils.ShopApi;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderInfo {
    public String id;
    public String user;
    public String status;
    public String goodsAmount;
    public String totalAmount;
    public String orderNumber;
    public String goodsId;
    public String goodsFn;
    public String price;
    public String count;
    public String mainPic;

    public static OrderInfo fromJson(String user,
                                     JSONObject jsonObject) throws Exception {
        OrderInfo record = new OrderInfo();
        record.id = jsonObject.getString("id");
        record.user = user;
        record.status = jsonObject.getString("status");
        // goodsAmount is taken from the key buyerNum.
        record.goodsAmount = jsonObject.getString("buyerNum");
        record.orderNumber = jsonObject.getString("orderNumber");
        JSONArray itemsArray = jsonObject.getJSONArray("items");
        // An empty items array makes getJSONObject(0) throw, so the whole order fails to parse;
        // items after the first are ignored.
        JSONObject obj = itemsArray.getJSONObject(0);
        record.goodsId = obj.getString("gid");
        record.goodsFn = obj.getString("fn");
        record.count = obj.getString("count");
        Double price = Double.parseDouble(obj.getString("price"));
        // Same pattern as ChoiceGoodsInfo, so price "19.9" becomes "19.90". A non-numeric price or
        // totalAmount throws NumberFormatException.
        DecimalFormat df = new DecimalFormat("##0.00");
        record.price = df.format(price);
        record.totalAmount = df.format(Double.parseDouble(jsonObject.getString("totalAmount")));
        record.mainPic = obj.getString("mainPic");
        return record;
    }

    public ContentValues toContentValues(ShopApi shopApi, String type) {
        ContentValues values = new ContentValues();
        values.put(ShopDatabaseHelper.OrderListTable.ID, id);
        values.put(ShopDatabaseHelper.OrderListTable.USER, user);
        values.put(ShopDatabaseHelper.OrderListTable.CLASSIFY, type);
        values.put(ShopDatabaseHelper.OrderListTable.STATUS, status);
        values.put(ShopDatabaseHelper.OrderListTable.GOODS_AMOUNT, goodsAmount);
        values.put(ShopDatabaseHelper.OrderListTable.TOTAL_AMOUNT, totalAmount);
        values.put(ShopDatabaseHelper.OrderListTable.ORDER_NUMBER, orderNumber);
        values.put(ShopDatabaseHelper.OrderListTable.GOODS_ID, goodsId);
        values.put(ShopDatabaseHelper.OrderListTable.GOODS_FN, goodsFn);
        values.put(ShopDatabaseHelper.OrderListTable.COUNT, count);
        values.put(ShopDatabaseHelper.OrderListTable.PRICE, price);
        // mainPic is the only field passed through shopApi.filterValue.
        values.put(ShopDatabaseHelper.OrderListTable.MAIN_PIC, shopApi.filterValue(mainPic));
        return values;
    }
}
