/*
 * Parses one chosen advertorial from server JSON and converts it to a ChoiceAdvertorial row. The
 * row's type does not come from the JSON; it is passed to toContentValues. The image goes through
 * ShopApi.filterValue before it is stored.
 */
package com.bravozo.miyou.model;

import android.content.ContentValues;

import com.bravozo.miyou.database.ShopDatabaseHelper;
import com.bravozo.miyou.utils.ShopApi;

import org.json.JSONObject;

public class ChoiceAdvertorialInfo {
    public String id;
    public String title;
    public String status;
    public String user;
    public String advertorialId;
    public String image;

    /**
     * Throws if any of id, advId, status, title or image is absent, so one incomplete object fails
     * the whole record. The advertorial's own id is read from the key advId.
     */
    public static ChoiceAdvertorialInfo fromJson(String user,
                                                 JSONObject jsonObject) throws Exception {
        ChoiceAdvertorialInfo record = new ChoiceAdvertorialInfo();
        record.id = jsonObject.getString("id");
        record.user = user;
        record.advertorialId = jsonObject.getString("advId");
        record.status = jsonObject.getString("status");
        record.title = jsonObject.getString("title");
        record.image = jsonObject.getString("image");
        return record;
    }

    /**
     * Calling this with different type values yields separate rows for the same record.
     */
    public ContentValues toContentValues(ShopApi shopApi, String type) {
        ContentValues values = new ContentValues();
        values.put(ShopDatabaseHelper.ChoiceAdvertorialTable.ID, id);
        values.put(ShopDatabaseHelper.ChoiceAdvertorialTable.TITLE, title);
        values.put(ShopDatabaseHelper.ChoiceAdvertorialTable.STATUS, status);
        values.put(ShopDatabaseHelper.ChoiceAdvertorialTable.USER, user);
        values.put(ShopDatabaseHelper.ChoiceAdvertorialTable.ADVERTORIAL_ID, advertorialId);
        values.put(ShopDatabaseHelper.ChoiceAdvertorialTable.TYPE, type);
        values.put(ShopDatabaseHelper.ChoiceAdvertorialTable.IMAGE, shopApi.filterValue(image));
        return values;
    }
}
