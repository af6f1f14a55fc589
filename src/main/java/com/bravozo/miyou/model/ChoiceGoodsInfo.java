/*
 * Parses one goods item a user has chosen from server JSON and maps it onto a ChoiceGoods row.
 * fromJson normalises the recommend flag and reformats the three money fields to two decimals.
 * toContentValues then writes them together with a caller-supplied type and an image filtered
 * through ShopApi.filterValue.
 */
package com.bravozo.miyou.model;

import android.content.ContentValues;

import com.bravozo.miyou.database.ShopDatabaseHelper;
import com.bravozo.miyou.utils.ShopApi;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * A goods item chosen by a user. fromJson never sets lowPrice or highPrice, so they are stored as
 * NULL. commissPrice stays "0.00" unless a caller changes it.
 */
public class ChoiceGoodsInfo {
    public String goodsId;
    public String user;
    public String goodsFn;
    public String goodsPrice;
    public String commissPrice="0.00";
    public String lowPrice;
    public String highPrice;
    public String salesCount;
    public String storage;
    public String image;
    public String inOutStatus;
    public String profit;
    public String supplyPrice;
    public String categoryName;
    public String forceType;
    /**
     * Starts empty, but fromJson always replaces it with "1" or "0".
     */
    public String recommendFlag="";

    public static ChoiceGoodsInfo fromJson(String user,
                                           JSONObject jsonObject) throws Exception {
        ChoiceGoodsInfo record = new ChoiceGoodsInfo();
        // optString gives an empty string when recommendFlg is missing. Anything other than
        // exactly "1", including "true" or "01", becomes "0".
        record.recommendFlag = jsonObject.optString("recommendFlg");
        if(!"1".equals(record.recommendFlag)) record.recommendFlag = "0";
        record.goodsId = jsonObject.getString("goodId");
        record.user = user;
        record.goodsFn = jsonObject.getString("fn");
        // A non-numeric price throws NumberFormatException. The pattern has no grouping and keeps
        // exactly two decimals with HALF_EVEN rounding: "1234.5" becomes "1234.50" and 2.125
        // becomes "2.12". The decimal separator follows the default locale.
        Double price = Double.parseDouble(jsonObject.getString("price"));
        DecimalFormat df = new DecimalFormat("##0.00");
        record.goodsPrice = df.format(price);
        record.storage = jsonObject.getString("storage");
        record.salesCount = jsonObject.getString("salesCount");
        record.image = jsonObject.getString("image");
        record.inOutStatus = jsonObject.getString("inOutStatus");
        // profit and supplyPrice get the same formatting and fail the same way on non-numeric
        // text.
        record.profit = df.format(Double.parseDouble(jsonObject.getString("profit")));
        record.supplyPrice = df.format(Double.parseDouble(jsonObject.getString("supplyPrice")));
        record.categoryName = jsonObject.getString("categoryName");
        // Optional: an absent forceType becomes an empty string, unlike the getString fields
        // above, which throw.
        record.forceType = jsonObject.optString("forceType");
        return record;
    }

    public ContentValues toContentValues(ShopApi shopApi, String type) {
        ContentValues values = new ContentValues();
        // The ID column stores recommendFlag, not goodsId; goodsId has its own column.
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.ID, recommendFlag);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.GOODS_ID, goodsId);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.USER, user);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.GOODS_FN, goodsFn);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.GOODS_PRICE, goodsPrice);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.COMMISS_PRICE, commissPrice);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.LOW_PRICE, lowPrice);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.HIGH_PRICE, highPrice);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.SALES_COUNT, salesCount);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.STORAGE, storage);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.TYPE, type);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.IN_OUT_STATUS, inOutStatus);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.PROFIT, profit);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.SUPPLY_PRICE, supplyPrice);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.CATEGORY_NAME, categoryName);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.FORCE_TYPE, forceType);
        values.put(ShopDatabaseHelper.ChoiceGoodsTable.IMAGE, shopApi.filterValue(image));
        return values;
    }
}
