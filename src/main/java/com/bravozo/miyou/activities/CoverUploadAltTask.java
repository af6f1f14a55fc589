/*
 * Background job that uploads the image at ShopDecorateActivity.imagePath to the shop cover URL as
 * the "coverFile" part, with the session id as an extra parameter. It opens and closes the loading
 * dialog through handler messages.
 */
package com.bravozo.miyou.activities;

import java.util.HashMap;
import java.util.Map;

class CoverUploadAltTask implements Runnable {

    final ShopDecorateActivity activity;

    CoverUploadAltTask(ShopDecorateActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(30002);
        try {
            Map<String, String> extraParams = new HashMap<String, String>();
            extraParams.put("sessionId", activity.resourceManager.getSessionId());
            activity.uploadManager.upload(
                    ShopDecorateActivity.imagePath, activity.configManager.shopCoverUrl(),
                    extraParams, "coverFile");
        } catch (Exception e) {
            e.printStackTrace();
            // 30003 shows a failure toast, and the 30001 below still runs, so the dialog opened by
            // 30002 closes on both paths.
            activity.handler.sendEmptyMessage(30003);
        }
        activity.handler.sendEmptyMessage(30001);
    }
}
