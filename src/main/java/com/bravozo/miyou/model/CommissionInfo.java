/*
 * Parses one commission entry from server JSON and converts it to a row for the Commisssion table.
 * The user comes from the caller, and all seven JSON keys are required because getString throws
 * when one is missing. The JSON key dateCreated is stored in the column named by DATE_CREATE,
 * which is dateCreate.
 */
package com.bravozo.miyou.model;

import android.content.ContentValues;

import com.bravozo.miyou.database.ShopDatabaseHelper;

import org.json.JSONObject;

public class CommissionInfo {
    public String id;
    public String amount;
    public String name;
    public String orderNum;
    public String type;
    public String dateCreated;
    public String swiftNumber;
    public String user;

    public static CommissionInfo fromJson(String user,
                                          JSONObject jsonObject) throws Exception {
        CommissionInfo record = new CommissionInfo();
        record.id = jsonObject.getString("id");
        record.user = user;
        record.amount = jsonObject.getString("amount");
        record.name = jsonObject.getString("name");
        record.orderNum = jsonObject.getString("orderNum");
        record.dateCreated = jsonObject.getString("dateCreated");
        record.type = jsonObject.getString("type");
        record.swiftNumber = jsonObject.getString("swiftNumber");
        return record;
    }

    /**
     * Amounts are copied as the server's text without reformatting, unlike the two-decimal values
     * built in ChoiceGoodsInfo and OrderInfo.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ShopDatabaseHelper.CommissionTable.ID, id);
        values.put(ShopDatabaseHelper.CommissionTable.USER, user);
        values.put(ShopDatabaseHelper.CommissionTable.AMOUNT, amount);
        values.put(ShopDatabaseHelper.CommissionTable.DATE_CREATE, dateCreated);
        values.put(ShopDatabaseHelper.CommissionTable.NAME, name);
        values.put(ShopDatabaseHelper.CommissionTable.ORDER_NUM, orderNum);
        values.put(ShopDatabaseHelper.CommissionTable.SWIFT_NUMBER,swiftNumber);
        values.put(ShopDatabaseHelper.CommissionTable.TYPE, type);
        return values;
    }
}
