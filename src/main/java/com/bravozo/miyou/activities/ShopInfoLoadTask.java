/*
 * Background job that fetches the shop type list for the session and stores its "data" array on
 * the activity. It then posts 80000, which opens the type dialog. Any failure only closes the
 * loading dialog.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class ShopInfoLoadTask implements Runnable {

    final SetShopInfoActivity activity;

    ShopInfoLoadTask(SetShopInfoActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        try {
            activity.handler.sendEmptyMessage(30002);
            activity.handler.sendEmptyMessage(30001);

            String rs = activity.configManager.getShopTypeList(activity.resourceManager.getSessionId());
            System.out.println(rs);
            JSONObject result = new JSONObject(rs);

            // The list is stored before 80000 is posted, because handling 80000 opens the type
            // dialog.
            activity.shopTypes = result.getJSONArray("data");
            activity.handler.sendEmptyMessage(30001);
            activity.handler.sendEmptyMessage(80000);
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(30001);
        }
    }
}
