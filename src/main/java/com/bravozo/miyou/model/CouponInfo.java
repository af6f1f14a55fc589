/*
 * Parses one coupon from server JSON, including fields nested under pltfmCouponType, and converts
 * it to a Coupon row. A missing required key makes fromJson throw. The date block and the nested
 * type block each have their own try, so a coupon missing those parts is still returned, with some
 * fields left null.
 */
package com.bravozo.miyou.model;

import android.content.ContentValues;

import com.bravozo.miyou.database.ShopDatabaseHelper;
import com.bravozo.miyou.utils.ShopApi;

import org.json.JSONObject;

public class CouponInfo {
    public String id;
    public String user;
    public String couponCode;
    public String content;
    public String dateCreated;
    public String dateStart;
    public String dateStop;
    public String dateUsed;
    public String typeId;
    public String imgUrl;
    public String couponNote;
    public String shopId;
    public String couponStatus;


    public static CouponInfo fromJson(String user,
                                      JSONObject jsonObject) throws Exception {
        CouponInfo record = new CouponInfo();
        record.id = jsonObject.getString("id");
        record.user = user;
        record.couponCode = jsonObject.getString("code");
        record.content = jsonObject.getString("content");
        record.shopId = jsonObject.getString("shopid");
        record.couponStatus = jsonObject.getString("status");
        // The four dates are read in order inside one try, so the first missing key skips every
        // later one. For example, no dateUsed leaves only dateUsed null, but no dateStart also
        // drops dateStop and dateUsed even when they are present.
        try {
            record.dateCreated = jsonObject.getString("dateCreated");
            record.dateStart = jsonObject.getString("dateStart");
            record.dateStop = jsonObject.getString("dateStop");
            record.dateUsed = jsonObject.getString("dateUsed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing pltfmCouponType leaves typeId, couponNote and imgUrl null. A missing note
        // keeps typeId but leaves couponNote and imgUrl null.
        try {
            JSONObject object = jsonObject.getJSONObject("pltfmCouponType");
            record.typeId = object.getString("id");
            record.couponNote = object.getString("note");
            record.imgUrl = object.getString("imgurl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return record;
    }

    public ContentValues toContentValues(ShopApi shopApi) {
        ContentValues values = new ContentValues();
        values.put(ShopDatabaseHelper.CouponTable.ID, id);
        values.put(ShopDatabaseHelper.CouponTable.USER, user);
        values.put(ShopDatabaseHelper.CouponTable.COUPON_CODE, couponCode);
        values.put(ShopDatabaseHelper.CouponTable.CONTENT, content);
        values.put(ShopDatabaseHelper.CouponTable.SHOP_ID, shopId);
        values.put(ShopDatabaseHelper.CouponTable.DATE_CREATED, dateCreated);
        values.put(ShopDatabaseHelper.CouponTable.DATE_START, dateStart);
        values.put(ShopDatabaseHelper.CouponTable.DATE_STOP, dateStop);
        values.put(ShopDatabaseHelper.CouponTable.DATE_USED, dateUsed);
        values.put(ShopDatabaseHelper.CouponTable.TYPE_ID, typeId);
        values.put(ShopDatabaseHelper.CouponTable.COUPON_NOTE, couponNote);
        // imgUrl is the only field passed through shopApi.toSafeString.
        values.put(ShopDatabaseHelper.CouponTable.IMG_URL, shopApi.toSafeString(imgUrl));
        values.put(ShopDatabaseHelper.CouponTable.SHOP_ID, shopId);
        values.put(ShopDatabaseHelper.CouponTable.COUPON_STATUS, couponStatus);
        return values;
    }
}
