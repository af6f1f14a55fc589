/*
 * Background job that reads the shop's top and mid layout values from the server and stores them.
 * It then posts 20003 so the handler shows the matching template layout. A refusal posts 40000
 * with the fail code in uploadState.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class ShopLayoutFetchTask implements Runnable {

    final ShopDecorateActivity activity;

    ShopLayoutFetchTask(ShopDecorateActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.uploadState = -1;
        try {
            String rs = activity.configManager.getIndexShopDecorate(activity.resourceManager.getSessionId(), activity.resourceManager.getShopId());

            JSONObject result = new JSONObject(rs);
            if(result.getBoolean("success")) {
                JSONObject data = result.getJSONObject("data");
                // The values are stored before 20003 is posted, because the handler reads
                // getDecorateTop to choose the layout.
                activity.resourceManager.setDecorateTop(data.getInt("top"));
                activity.resourceManager.setDecorateMid(data.getInt("mid"));
                activity.handler.sendEmptyMessage(20003);
            } else {
                activity.uploadState = result.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
