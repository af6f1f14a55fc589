/*
 * Fetches the advertorial category list from the server on a worker thread and replaces the local
 * category table with it, putting a catch-all entry first. Progress goes to the activity's handler
 * as message codes. run sends 30001 first, then 20000 on success or 40000 on a server failure or
 * any exception, and finishes with 30000 in every case. The server's failure code is stored in
 * selectedIndex before 40000 is sent.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvCategoryLoadTask implements Runnable {
    final AdvManageActivity activity;


    AdvCategoryLoadTask(AdvManageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // Reset to -1 so that a code from an earlier run is not reported again; only a reply with
        // success false overwrites it.
        activity.selectedIndex = -1;
        activity.handler.sendEmptyMessage(30001);

        try {
            String response = activity.urlBuilder.getAdvCategoryList(activity.userSession.getSessionId());
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("success")) {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray jsonArray = data.getJSONArray("advCategory");

                //save advertorial category into local DB
                activity.advDatabase.replaceAdvertorialTypes(typeRows(jsonArray));
                activity.handler.sendEmptyMessage(20000);
            } else {
                activity.selectedIndex = jsonObject.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();

            activity.handler.sendEmptyMessage(40000);
        }

        activity.handler.sendEmptyMessage(30000);
    }

    /** The rows of table AdvertorialType for the server's categories, "全部专题" first. */
    public static ArrayList<ContentValues> typeRows(JSONArray jsonArray) throws JSONException {
        // Row 0 is always the catch-all entry with an empty id, so server category i lands at
        // index i + 1. An empty array yields a list holding just that entry.
        ArrayList<ContentValues> ptList = new ArrayList<ContentValues>();
        //add default item: 全部专题
        ContentValues senderID2 = new ContentValues();
        senderID2.put("type", "全部专题");
        senderID2.put("id", "");
        ptList.add(senderID2);

        // A missing name or id makes getJSONObject or getString throw JSONException, which aborts
        // the whole list. run's catch then sends 40000, and the table is not replaced.
        for (int i = 0; i < jsonArray.length(); i++) {
            ContentValues item = new ContentValues();

            item.put("type", jsonArray.getJSONObject(i).getString("name"));
            item.put("id", jsonArray.getJSONObject(i).getString("id"));

            ptList.add(item);
        }
        return ptList;
    }
}
