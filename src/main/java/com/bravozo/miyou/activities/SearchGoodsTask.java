/*
 * Background job that fetches one page of up to 10 goods matching the keyword, starting at the
 * activity's offset. It stores those goods in the local table for the activity's goodsType. The
 * paging state lives on the activity: offset moves forward by each page's size. Results reach the
 * handler as messages, and 30000 is sent after every outcome.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import com.bravozo.miyou.model.ChoiceGoodsInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchGoodsTask implements Runnable {

    final SearchGoodsActivity activity;
    private final String keyword;

    SearchGoodsTask(SearchGoodsActivity act, String word) {
        activity = act;
        keyword = word;
    }

    @Override
    public void run() {
        // Reset so that a failed page leaves no stale size. -1 is the error code used when the
        // request throws.
        activity.pageLimit = -1;
        activity.lastPageSize = 0;
        activity.handler.sendEmptyMessage(30002);
        activity.handler.sendEmptyMessage(30001);

        try {
            String rs = activity.linkHelper.searchGoods(activity.userHelper.getSessionId(), keyword, 10, activity.offset);

            JSONObject result = new JSONObject(rs);

            if(result.getBoolean("success")) {
                JSONArray list = result.getJSONObject("data").getJSONArray("goods");
                ArrayList<ContentValues> foundGoods = new ArrayList<ContentValues>();
                int pageSize = list.length();
                // An empty first page posts 20000 and keeps the stored goods. An empty later page
                // falls through and posts 20003 with offset unchanged.
                if(pageSize == 0 && activity.offset == 0) {
                    activity.handler.sendEmptyMessage(20000);
                } else {
                    for(int i = 0; i < list.length(); i ++) {
                        ChoiceGoodsInfo cgi = ChoiceGoodsInfo.fromJson(activity.userHelper.getUserName(), list.getJSONObject(i));
                        foundGoods.add(cgi.toContentValues(activity.linkHelper, activity.goodsType));
                    }
                    // Only a fresh search at offset 0 clears the stored goods of this type, so
                    // later pages append. Example: pages of 10 and then 4 move offset to 10 and
                    // then to 14.
                    if(activity.offset == 0) {
                        activity.goodsManager.deleteChoiceGoodsByType(activity.goodsType);
                    }
                    activity.lastPageSize = pageSize;
                    activity.offset += pageSize;
                    activity.goodsManager.insertChoiceGoods(foundGoods);
                    activity.handler.sendEmptyMessage(20003);
                }
            } else {
                activity.pageLimit = result.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }

        activity.handler.sendEmptyMessage(30000);
    }
}
