/*
 * Parses the signed-in user from server JSON and converts it to a User row. fromJson does not use
 * its user argument; the username comes from the JSON. Both timestamps are cut to the part before
 * the last 'T'. photo is set to an empty string and email keeps its default, since neither is read
 * from the JSON.
 */
package com.bravozo.miyou.model;

import android.content.ContentValues;

import com.bravozo.miyou.database.ShopDatabaseHelper;
import com.bravozo.miyou.utils.ShopApi;

import org.json.JSONObject;

public class UserInfo {
    String uid;
    String recommcode;
    String photo;
    String nickname;
    String email ="user@mail.example";
    String createDate;
    String hasShop;
    String username;
    String dateUpdate;
    String upperRecommcode;

    public static UserInfo fromJson(String user,JSONObject userJson)throws Exception
    {   System.out.println(userJson);
        UserInfo u = new UserInfo();
        u.photo = "";
        u.uid = userJson.getString("id");
        u.recommcode = userJson.getString("recommcode");
        u.username = userJson.getString("username");
        u.upperRecommcode = userJson.getString("upperRecommcode");
        u.nickname = userJson.getString("nickname");
        String lastUpdated = userJson.getString("lastUpdated");
        // Same trimming as ShopInfo: a timestamp without 'T' makes substring(0, -1) throw, and no
        // UserInfo is returned.
        u.dateUpdate = lastUpdated.substring(0, lastUpdated.lastIndexOf("T"));
        String dateCreated = userJson.getString("dateCreated");
        u.createDate = dateCreated.substring(0, dateCreated.lastIndexOf("T"));
        u.hasShop = userJson.getString("hasShop");
        return u;
    }

    /**
     * The fields are package-private with no getters, so outside this package the parsed values
     * are reachable only through this map. username is the table's primary key, so inserting the
     * same user twice conflicts.
     */
    public ContentValues toContentValues(ShopApi shopApi) {
        ContentValues values = new ContentValues();
        values.put(ShopDatabaseHelper.UserTable.PHOTO, shopApi.sanitizeAndPrint(photo));
        values.put(ShopDatabaseHelper.UserTable.EMAIL, email);
        values.put(ShopDatabaseHelper.UserTable.UID, uid);
        values.put(ShopDatabaseHelper.UserTable.RECOMMCODE, recommcode);
        values.put(ShopDatabaseHelper.UserTable.USERNAME, username);
        values.put(ShopDatabaseHelper.UserTable.UPPER_RECOMMCODE, upperRecommcode);
        values.put(ShopDatabaseHelper.UserTable.NICKNAME, nickname);
        values.put(ShopDatabaseHelper.UserTable.DATE_UPDATE, dateUpdate);
        values.put(ShopDatabaseHelper.UserTable.CREATE_DATE, createDate);
        values.put(ShopDatabaseHelper.UserTable.HAS_SHOP, hasShop);
        return values;
    }

}
