/*
 * Background job that uploads the image at ShopDecorateActivity.imagePath to the shop cover URL as
 * the "coverFile" part, with the session id attached. It drives the loading dialog through handler
 * messages.
 */
package com.bravozo.miyou.activities;

import java.util.HashMap;
import java.util.Map;

class CoverUploadTask implements Runnable {

    final ShopDecorateActivity activity;

    CoverUploadTask(ShopDecorateActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(30002);
        try {
            Map<String, String> extraParams = new HashMap<String, String>();
            extraParams.put("sessionId", activity.resourceManager.getSessionId());
            activity.uploadManager.upload(ShopDecorateActivity.imagePath,
                    activity.configManager.shopCoverUrl(), extraParams, "coverFile");
        } catch (Exception e) {
            e.printStackTrace();
            // 30001 below still follows, so the dialog is closed after the failure toast.
            activity.handler.sendEmptyMessage(30003);
        }
        activity.handler.sendEmptyMessage(30001);
    }
}
