/*
 * Background job that reads the shop's name and mobile colors from the server and stores them with
 * a leading "#". It then marks the name color as selected in the color adapter.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class ShopInfoFetchTask implements Runnable {

    final ShopDecorateActivity activity;

    ShopInfoFetchTask(ShopDecorateActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.uploadState = -1;
        try {
            String rs = activity.configManager.getNameAndMobileColor(activity.resourceManager.getSessionId(), activity.resourceManager.getShopId());

            JSONObject result = new JSONObject(rs);
            if(result.getBoolean("success")) {
                JSONObject data = result.getJSONObject("data");
                // Example: a name value of "ff0000" is stored as "#ff0000", and the selection then
                // uses that prefixed value.
                activity.resourceManager.setNameColor("#" + data.getString("name"));
                activity.resourceManager.setMobileColor("#" + data.getString("mobile"));
                activity.colorAdapter.setSelectedColor(activity.resourceManager.getNameColor());
            } else {
                // A refusal stores fail_code in uploadState for the 40000 handler.
                activity.uploadState = result.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            // Exceptions are logged and reported like a refusal, with uploadState -1. ShopLayoutFetchTask,
            // which runs beside this task, reports none, so a failed network shows one toast.
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
    }
}
