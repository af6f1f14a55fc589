/*
 * Background job that reloads the goods fragment's channel list. It shows the loading dialog,
 * requests the sub-category list and builds id and name maps behind a leading all-channels entry.
 * The new list is swapped into channelList on the handler's thread, and 20000 is sent from there.
 * A failed reply stores fail_code in pendingRequest and sends 40000, and 30000 closes the dialog
 * at the end.
 */
package com.bravozo.miyou.fragments;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsChannelLoader implements Runnable {
    final GoodsManageFragment fragment;

    GoodsChannelLoader(GoodsManageFragment goodsManageFragment) {
        fragment = goodsManageFragment;
    }

    public void run() {
        fragment.pendingRequest = -1;
        fragment.messageHandler.sendEmptyMessage(30001);
        try {
            String resultString = fragment.userHelper.getSubCategoryList(fragment.sessionHelper.getSessionId(), "0");
            JSONObject responseObject = new JSONObject(resultString);
            if (responseObject.getBoolean("success")) {
                JSONArray categoryArray = responseObject.getJSONObject("data").getJSONArray("categorys");
                final ArrayList newList = new ArrayList();

                HashMap map = new HashMap();
                map.put("id", "");
                map.put("type", "全部通道");
                newList.add(map);
                for (int i = 0; i < categoryArray.length(); i++) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("id", categoryArray.getJSONObject(i).getString("id"));
                    hashMap.put("type", categoryArray.getJSONObject(i).getString("name"));
                    newList.add(hashMap);
                }
                // 20000 is sent from inside the posted swap, so the adapter refresh sees the new
                // channels.
                fragment.messageHandler.post(new Runnable() {
                    public void run() {
                        fragment.channelList.clear();
                        fragment.channelList.addAll(newList);
                        fragment.messageHandler.sendEmptyMessage(20000);
                    }
                });
            } else {
                fragment.pendingRequest = responseObject.getInt("fail_code");
                fragment.messageHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            // A thrown exception is only logged and no 40000 is sent; the dialog is still closed
            // below.
            e.printStackTrace();
        }
        fragment.messageHandler.sendEmptyMessage(30000);
    }
}
