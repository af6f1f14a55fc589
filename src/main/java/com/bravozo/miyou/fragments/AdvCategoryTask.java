package com.bravozo.miyou.fragments;

import com.bravozo.miyou.activities.AdvCategoryLoadTask;

import org.json.JSONObject;

/**
 * Loads the advertorial categories into table AdvertorialType, in the rows AdvManageActivity's
 * AdvCategoryLoadTask makes, then has the category grid re-read them (20009).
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
                fragment.dataManager.replaceAdvertorialTypes(AdvCategoryLoadTask.typeRows(
                        jsonObject.getJSONObject("data").getJSONArray("advCategory")));
                fragment.handler.sendEmptyMessage(20009);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
