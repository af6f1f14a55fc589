/*
 * Background job that sends the given color value twice to updateShopStyle, along with the stored
 * top and mid values. On success it records the value as the selected, name and mobile color and
 * posts 20002 to refresh the list. A refusal posts 40000 with the fail code.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class ShopDecorateSaveTask implements Runnable {

    final ShopDecorateActivity activity;
    private final String imageUrl;

    ShopDecorateSaveTask(ShopDecorateActivity act, String url) {
        activity = act;
        imageUrl = url;
    }

    @Override
    public void run() {
        // -1 stays as the error code when the call or the parsing throws.
        activity.uploadState = -1;
        try {
            String rs = activity.configManager.updateShopStyle(
                    activity.resourceManager.getSessionId(),
                    activity.resourceManager.getShopId(),
                    imageUrl, imageUrl,
                    activity.resourceManager.getDecorateTop(),
                    activity.resourceManager.getDecorateMid());

            JSONObject result = new JSONObject(rs);
            if(result.getBoolean("success")) {
                // The adapter and the stored colors change only after the server accepts the
                // value.
                activity.colorAdapter.setSelectedColor(imageUrl);
                activity.resourceManager.setNameColor(imageUrl);
                activity.resourceManager.setMobileColor(imageUrl);
                activity.handler.sendEmptyMessage(20002);
            } else {
                activity.uploadState = result.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
    }
}
