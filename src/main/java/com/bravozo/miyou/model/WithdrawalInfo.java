/*
 * Parses one withdrawal record from server JSON and converts it to a Withdrawal row. The owning
 * user comes from the caller, and all six JSON keys are required: a missing one makes fromJson
 * throw and no record is returned.
 */
package com.bravozo.miyou.model;

import android.content.ContentValues;

import com.bravozo.miyou.database.ShopDatabaseHelper;

import org.json.JSONObject;

public class WithdrawalInfo {
    public String id;
    public String user;
    public String bankNum;
    public String bankName;
    public String status;
    public String money;
    public String dateCreated;


    public static WithdrawalInfo fromJson(String user,
                                          JSONObject jsonObject) throws Exception {
        WithdrawalInfo record = new WithdrawalInfo();
        record.id = jsonObject.getString("id");
        record.user = user;
        record.bankNum = jsonObject.getString("bankNum");
        record.bankName = jsonObject.getString("bankName");
        record.status = jsonObject.getString("status");
        record.money = jsonObject.getString("money");
        record.dateCreated = jsonObject.getString("dateCreated");
        return record;
    }

    /**
     * money and dateCreated are stored exactly as the server sent them; dateCreated goes into the
     * lower-case datecreated column. _id is left for SQLite to assign, and since the table has no
     * other key, inserting the same record twice yields two rows.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ShopDatabaseHelper.WithdrawalTable.ID, id);
        values.put(ShopDatabaseHelper.WithdrawalTable.USER, user);
        values.put(ShopDatabaseHelper.WithdrawalTable.BANK_NUM, bankNum);
        values.put(ShopDatabaseHelper.WithdrawalTable.BANK_NAME, bankName);
        values.put(ShopDatabaseHelper.WithdrawalTable.STATUS, status);
        values.put(ShopDatabaseHelper.WithdrawalTable.MONEY, money);
        values.put(ShopDatabaseHelper.WithdrawalTable.DATE_CREATED, dateCreated);
        return values;
    }
}
