/*
 * Background job that sends the new shop's details from the activity's fields to the server, with
 * the saving dialog shown around the call. Success sets pageType to 1 and posts 20000, which opens
 * the guide screen. A refusal or an exception posts 40000, with shopTypeIndex as the error code.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class ShopInfoSubmitTask implements Runnable {

    final SetShopInfoActivity activity;

    ShopInfoSubmitTask(SetShopInfoActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        JSONObject result;
        // -1 stays as the error code when the call or the parsing throws.
        activity.shopTypeIndex = -1;
        activity.handler.sendEmptyMessage(30000);
        try {
            String rs = activity.configManager.addShop(
                    activity.resourceManager.getSessionId(),
                    activity.shopName,
                    activity.shopContacts,
                    activity.shopPhone,
                    activity.shopQq,
                    activity.shopTypeId,
                    activity.areaText);
            result = new JSONObject(rs);
            System.out.println(rs);
            if(result.getBoolean("success")) {
                activity.pageType = 1;
                activity.handler.sendEmptyMessage(20000);
            } else {
                activity.shopTypeIndex = result.getInt("fail_code");
                activity.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
        }
        // This message is sent on every path, so the saving dialog opened by 30000 closes.
        activity.handler.sendEmptyMessage(30001);
    }
}
