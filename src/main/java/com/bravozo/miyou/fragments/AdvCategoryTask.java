package com.bravozo.miyou.fragments;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the advertorial categories into table AdvertorialType, "全部专题" first, as
 * AdvManageActivity's AdvCategoryLoadTask does, then has the category grid re-read them (20009).
 * A failed load keeps the stored categories; the list load reports the failure.
 */
class AdvCategoryTask implements Runnable {
    final AdvFragment fragment;

    AdvCategoryTask(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(fragment.configManager.getAdvCategoryList(fragment.userManager.getSessionId()));
            if (jsonObject.getBoolean("success")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("advCategory");
                ArrayList<ContentValues> types = new ArrayList<ContentValues>();
                ContentValues all = new ContentValues();
                all.put("type", "全部专题");
                all.put("id", "");
                types.add(all);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ContentValues item = new ContentValues();
                    item.put("type", jsonArray.getJSONObject(i).getString("name"));
                    item.put("id", jsonArray.getJSONObject(i).getString("id"));
                    types.add(item);
                }
                fragment.dataManager.replaceAdvertorialTypes(types);
                fragment.handler.sendEmptyMessage(20009);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
