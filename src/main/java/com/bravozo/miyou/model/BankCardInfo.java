/*
 * Holds one bank card record parsed from server JSON and turns it into a BankCard row. fromJson
 * takes the owning user from the caller rather than from the JSON. It throws if any of id,
 * accountName, bankName, accountNum or openBank is missing.
 */
package com.bravozo.miyou.model;

import android.content.ContentValues;

import com.bravozo.miyou.database.ShopDatabaseHelper;

import org.json.JSONObject;

public class BankCardInfo {
    public String id;
    public String user;
    public String accountName;
    public String accountNum;
    public String bankName;
    public String openBank;


    public static BankCardInfo fromJson(String user,
                                        JSONObject jsonObject) throws Exception {
        BankCardInfo record = new BankCardInfo();
        record.id = jsonObject.getString("id");
        record.user = user;
        record.accountName = jsonObject.getString("accountName");
        record.bankName = jsonObject.getString("bankName");
        record.accountNum = jsonObject.getString("accountNum");
        record.openBank = jsonObject.getString("openBank");
        return record;
    }

    /**
     * _id is left out, so SQLite assigns it on insert.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ShopDatabaseHelper.BankCardTable.ID, id);
        values.put(ShopDatabaseHelper.BankCardTable.USER, user);
        values.put(ShopDatabaseHelper.BankCardTable.ACCOUNT_NAME, accountName);
        values.put(ShopDatabaseHelper.BankCardTable.ACCOUNT_NUM, accountNum);
        values.put(ShopDatabaseHelper.BankCardTable.BANK_NAME, bankName);
        values.put(ShopDatabaseHelper.BankCardTable.OPEN_BANK, openBank);
        return values;
    }
}
