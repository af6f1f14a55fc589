/*
 * Fetches one page of advertorials for a keyword on a worker thread, turns each item into a row
 * and caches the page in the local advertorial store. Paging follows the activity's pageOffset. A
 * request at offset 0 first deletes the cached rows of the current advertorialType, and each
 * non-empty page advances the offset by its size. searchHandler gets 30001 before the request,
 * then 20003 for a new page, 20000 for an empty one or 40000 on failure, and 30000 at the end.
 */
package com.bravozo.miyou.activities;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bravozo.miyou.model.ChoiceAdvertorialInfo;

class SearchAdvertorialTask implements Runnable {
    final SearchAdvertorialActivity activity;
    private final String keyword;


    SearchAdvertorialTask(SearchAdvertorialActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }


    @Override
    public void run() {
        // resultCount is reset, so a failed or empty request reports zero new items.
        activity.pageIndex = -1;
        activity.resultCount = 0;
        activity.searchHandler.sendEmptyMessage(30001);

        try {
            // Asks for up to 10 items starting at pageOffset, with empty strings for the other
            // arguments.
            String response = activity.sessionManager.getAdvertorials(activity.dataStore.getSessionId(), "", keyword, "", 10, activity.pageOffset);
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("success")) {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray jsonArray = data.getJSONArray("list");

                int count = jsonArray.length();

                // Example: at offset 10 with 7 items returned, resultCount becomes 7 and
                // pageOffset 17. An empty page leaves both unchanged and sends 20000 instead.
                if (count != 0) {
                    ArrayList<ContentValues> avPackageList = new ArrayList<ContentValues>();

                    //parsing result JSONArray
                    for (int i = 0; i < count; i++) {
                        JSONObject jsonAdvertorial = jsonArray.getJSONObject(i);
                        ChoiceAdvertorialInfo choiceAdvertorial = ChoiceAdvertorialInfo.fromJson(activity.dataStore.getUserName(), jsonAdvertorial);

                        avPackageList.add(choiceAdvertorial.toContentValues(activity.sessionManager, activity.advertorialType));
                    }

                    // The old rows are deleted only after the whole page has parsed, so a
                    // first-page request that throws keeps the previous cache.
                    if (activity.pageOffset == 0) {
                        activity.advertorialRepo.deleteChoiceAdvertorialsByType(activity.advertorialType);
                    }

                    activity.resultCount = jsonArray.length();
                    activity.pageOffset += jsonArray.length();

                    activity.advertorialRepo.insertChoiceAdvertorials(avPackageList);
                    activity.searchHandler.sendEmptyMessage(20003);
                } else {
                    activity.searchHandler.sendEmptyMessage(20000);
                }
            } else {
                //extract failure code from JSONObject
                activity.pageIndex = jsonObject.getInt("fail_code");
                activity.searchHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();

            activity.searchHandler.sendEmptyMessage(40000);
        }

        activity.searchHandler.sendEmptyMessage(30000);
    }
}
