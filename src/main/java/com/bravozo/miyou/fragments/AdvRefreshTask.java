/*
 * Background runnable that fetches one page of up to 10 advertorials for the fragment's filter tag
 * and extra filter, starting at pageOffset. It converts each JSON entry into ContentValues and
 * writes them to local storage through the data manager. It reaches the UI only by posting codes
 * to the fragment's handler: 30001 and 30005 at the start, 20000 or 40001 for the result, and
 * 30000 half a second after finishing. It updates pageOffset, resultCount and pageNumber, which it
 * shares with the fragment.
 */
package com.bravozo.miyou.fragments;

import android.content.ContentValues;

import java.util.ArrayList;

import com.bravozo.miyou.model.ChoiceAdvertorialInfo;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * custom runnable to fetch advertorial data
 */
class AdvRefreshTask implements Runnable {
    final AdvFragment fragment;

    AdvRefreshTask(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // -1 means no server fail code; only a false success flag replaces it.
        fragment.pageNumber = -1;
        fragment.resultCount = 0; // clear last result count
        fragment.handler.sendEmptyMessage(30001);
        fragment.handler.sendEmptyMessage(30005);
        try {
            // 10 is the page size, and pageOffset counts entries already loaded, not pages.
            String resultString = fragment.configManager
                    .getAdvertorials(
                            fragment.userManager.getSessionId(),
                            fragment.filterTag, "", fragment.extraFilter,
                            10, fragment.pageOffset);
            JSONObject resultObject = new JSONObject(resultString);
            if (resultObject.getBoolean("success")) {
                JSONArray dataArray = resultObject.getJSONObject(
                        "data").getJSONArray("list");
                ArrayList<ContentValues> able = new ArrayList<ContentValues>();
                // Every entry is converted before anything is deleted or inserted, so a parse
                // failure on any entry throws first, leaves stored rows and pageOffset unchanged,
                // and ends in 40001.
                for (int i = 0; i < dataArray.length(); i++) {
                    ChoiceAdvertorialInfo advInfo = ChoiceAdvertorialInfo
                            .fromJson(
                                    fragment.userManager
                                            .getUserName(), dataArray
                                            .getJSONObject(i));
                    able.add(advInfo.toContentValues(
                            fragment.configManager, fragment.filterTag));
                }
                // A fetch from offset 0 is a fresh load, so stored rows for this filter tag are
                // removed before the new page is written; later pages only append.
                if (fragment.pageOffset == 0) {
                    fragment.dataManager.deleteChoiceAdvertorialsByType(fragment.filterTag);
                }
                fragment.resultCount = dataArray.length();
                // The offset advances by entries received, e.g. 0, then 10, then 20; a short page
                // of 4 moves it from 20 to 24, and an empty page leaves it unchanged.
                fragment.pageOffset += dataArray.length();
                fragment.dataManager.insertChoiceAdvertorials(able);
                fragment.handler.sendEmptyMessage(20000);
            } else {
                fragment.pageNumber = resultObject.getInt("fail_code");
                fragment.handler.sendEmptyMessage(40001);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(40001);
        }
        // Sent after success, failure or exception alike, 500 ms later.
        fragment.handler.sendEmptyMessageDelayed(30000, 500);
    }
}
