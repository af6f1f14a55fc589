/*
 * Parses the user's shop from server JSON, stores the shop id in AppPreferences as a side effect,
 * and converts the result to a Shop row. A missing required key makes fromJson throw. The nested
 * level object is optional and leaves weight, levelName, sales or grade null when it is absent or
 * incomplete. toContentValues adds values that ShopApi computes, such as the URL built from
 * shopId, and passes logo and cover through sanitizeAndPrint.
 */
package com.bravozo.miyou.model;

import android.content.ContentValues;

import com.bravozo.miyou.database.ShopDatabaseHelper;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;

import org.json.JSONObject;

public class ShopInfo {

    public String logo;
    public String shopId;
    public String user;
    public String shopName;
    /**
     * fromJson never sets address, so stored rows get this default unless a caller changes it.
     */
    public String address = "无锡";
    public String qq;
    public String mobile;
    public String cover;
    public String contactName;
    public String points;
    public String levelName;
    public String orderSize;
    public String sales;
    public String dateCreated;
    public String lastUpdated;
    public String weight;
    public String otherWeight;
    public String grade;
    /**
     * These amounts are doubles here but are written into varchar columns. SQLite's text affinity
     * stores them as text, so 12.5 is stored as '12.5', not '12.50'.
     */
    public double commission;
    public double offerCommis;
    public double frozenCapital;
    public double monthCommission;
    /**
     * None of the fields from here down is written by toContentValues; among them, only
     * recommendSize is filled by fromJson.
     */
    public int unusedInt1 = -1;
    public int unusedInt2 = -1;
    public String recommendSize;
    public String unusedText;
    public String textColor = "#000000";
    public String backgroundColor = "#000000";


    public static ShopInfo fromJson(String user,
                                    JSONObject jsonObject,AppPreferences mPrefs) throws Exception {
        ShopInfo record = new ShopInfo();
        record.shopId = jsonObject.getString("id");
        record.user = user;
        // Runs before the remaining reads, so the id is saved to preferences even if a later
        // required key is missing and fromJson throws.
        mPrefs.setEncryptId(record.shopId);
        record.shopName = jsonObject.getString("name");
        record.logo = jsonObject.getString("logo");
        record.cover = jsonObject.getString("cover");
        record.qq = jsonObject.getString("qq");
        record.mobile = jsonObject.getString("mobile");
        record.contactName = jsonObject.getString("contactName");
        // A missing or non-numeric value throws, failing the whole parse.
        record.commission = jsonObject.getDouble("commission");
        record.offerCommis = jsonObject.getDouble("offerCommis");
        record.monthCommission = jsonObject.getDouble("monthCommission");
        record.frozenCapital = jsonObject.getDouble("frozenCapital");
        String lastUpdated = jsonObject.getString("lastUpdated");
        // Keeps the text before the last 'T', so "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd". A
        // value without 'T' makes lastIndexOf return -1, and substring then throws.
        record.lastUpdated = lastUpdated.substring(0, lastUpdated.lastIndexOf("T"));
        String dateCreated = jsonObject.getString("dateCreated");
        record.dateCreated = dateCreated.substring(0, dateCreated.lastIndexOf("T"));
        record.orderSize = jsonObject.getString("orderSize");
        record.points = jsonObject.getString("points");
        record.recommendSize = jsonObject.getString("recommendSize");

        // A missing level object, or a missing key inside it, is caught and printed. Fields read
        // before the failure keep their values and the rest stay null.
        try {
            JSONObject level = jsonObject.getJSONObject("level");
            record.weight = level.getString("weight");
            record.levelName = level.getString("name");
            record.sales = level.getString("sales");
            record.grade = level.getString("grade");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return record;
    }


    public ContentValues toContentValues(ShopApi shopApi) {
        ContentValues values = new ContentValues();
        values.put(ShopDatabaseHelper.ShopTable.LOGO, shopApi.sanitizeAndPrint(logo));
        values.put(ShopDatabaseHelper.ShopTable.COVER, shopApi.sanitizeAndPrint(cover));
        // SHOP_URL is not in the JSON; ShopApi.shopUrl derives it from shopId.
        values.put(ShopDatabaseHelper.ShopTable.SHOP_URL, shopApi.shopUrl(shopId));
        values.put(ShopDatabaseHelper.ShopTable.SHOP_ID, shopId);
        values.put(ShopDatabaseHelper.ShopTable.USER, user);
        values.put(ShopDatabaseHelper.ShopTable.NAME,shopName);
        values.put(ShopDatabaseHelper.ShopTable.QQ, qq);
        values.put(ShopDatabaseHelper.ShopTable.MOBILE, mobile);
        values.put(ShopDatabaseHelper.ShopTable.ADDRESS, address);
        values.put(ShopDatabaseHelper.ShopTable.COMMISSION, commission);
        values.put(ShopDatabaseHelper.ShopTable.MONTH_PROFIT, monthCommission);
        values.put(ShopDatabaseHelper.ShopTable.CONTACT_NAME, contactName);
        values.put(ShopDatabaseHelper.ShopTable.FROZEN_CAPITAL, frozenCapital);
        values.put(ShopDatabaseHelper.ShopTable.OFFER_COMMIS, offerCommis);
        values.put(ShopDatabaseHelper.ShopTable.LAST_UPDATED, lastUpdated);
        values.put(ShopDatabaseHelper.ShopTable.LEVEL_NAME, levelName);
        values.put(ShopDatabaseHelper.ShopTable.POINTS,points);
        values.put(ShopDatabaseHelper.ShopTable.SALES, sales);
        values.put(ShopDatabaseHelper.ShopTable.ORDER_SIZE, orderSize);
        values.put(ShopDatabaseHelper.ShopTable.WEIGHT, weight);
        values.put(ShopDatabaseHelper.ShopTable.DATE_CREATED, dateCreated);
        // otherWeight is never set by fromJson, so it is stored as NULL unless a caller sets it.
        values.put(ShopDatabaseHelper.ShopTable.OTHER_WEIGHT, otherWeight);
        values.put(ShopDatabaseHelper.ShopTable.GRADE, grade);
        return values;
    }
}
