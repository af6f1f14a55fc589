/*
 * Background job that reloads goods categories for the goods fragment. It shows the loading dialog
 * and requests the category list with the current session. From the reply it builds a list of maps
 * for the UI and a list of ContentValues for storage, each starting with an all-goods entry. It
 * then replaces the stored goods types, swaps the UI list on the handler's thread and sends 20000.
 * A failed reply stores fail_code in pendingRequest and sends 40000, and 30000 closes the dialog
 * on every path.
 */
package com.bravozo.miyou.fragments;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsCategoryLoader implements Runnable {
    final GoodsManageFragment fragment;

    GoodsCategoryLoader(GoodsManageFragment goodsManageFragment) {
        fragment = goodsManageFragment;
    }

    public void run() {
        // -1 marks that no server fail code was received; it stays -1 if the request throws.
        fragment.pendingRequest = -1;
        fragment.messageHandler.sendEmptyMessage(30001);
        try {
            String resultString = fragment.userHelper.getCategoryList(fragment.sessionHelper.getSessionId());
            JSONObject responseObject = new JSONObject(resultString);
            if (responseObject.getBoolean("success")) {
                JSONArray categoryArray = responseObject.getJSONObject("data").getJSONArray("categorys");
                // Swapped in on the UI thread only after the whole response is read, so a failed
                // load keeps the previous entries.
                final ArrayList loadedList = new ArrayList();

                // The leading all-goods entry has an empty id, so with n categories from the
                // server each list holds n+1 items.
                HashMap map = new HashMap();
                map.put("id", "");
                map.put("type", "全部商品");
                loadedList.add(map);

                ArrayList categoryItemList = new ArrayList();
                //将第一个内容加入值列表
                ContentValues allValues = new ContentValues();
                allValues.put("type", "全部商品");
                allValues.put("id", "");
                categoryItemList.add(allValues);
                for (int i = 0; i < categoryArray.length(); i++) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("id", categoryArray.getJSONObject(i).getString("id"));
                    hashMap.put("type", categoryArray.getJSONObject(i).getString("name"));
                    loadedList.add(hashMap);
                    ContentValues itemValues = new ContentValues();
                    itemValues.put("type", categoryArray.getJSONObject(i).getString("name"));
                    itemValues.put("id", categoryArray.getJSONObject(i).getString("id"));
                    categoryItemList.add(itemValues);
                }
                // Storage is replaced before the UI list, so both hold the same categories by the
                // time 20000 is handled.
                fragment.dbHelper.replaceGoodsTypes(categoryItemList);
                // Posted rather than changed here so categoryList is only mutated on the handler's
                // thread, where its adapter reads it.
                fragment.messageHandler.post(new Runnable() {
                    public void run() {
                        fragment.categoryList.clear();
                        fragment.categoryList.addAll(loadedList);
                    }
                });
                // Queued after the posted swap on the same handler, so the adapter refresh runs
                // once the new entries are in place.
                fragment.messageHandler.sendEmptyMessage(20000);
            } else {
                fragment.pendingRequest = responseObject.getInt("fail_code");
                fragment.messageHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.messageHandler.sendEmptyMessage(40000);
        }
        fragment.messageHandler.sendEmptyMessage(30000);
    }
}
