/*
 * Background job that asks the server to take every goods item in the activity's current category
 * out of the shop. Success posts 20008. Otherwise loadedCount holds the server fail_code, or -1
 * after an exception, and 40000 is posted. In every case 30000 follows 500 ms later to stop the
 * list indicators and close the loading dialog.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class GoodsPopAllOffShelfTask implements Runnable {
    
    final GoodsPopActivity activity;
    
    GoodsPopAllOffShelfTask(GoodsPopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.loadedCount = -1;
        try {
            String result = activity.shareHelper.removeAllGoodsFromShop(activity.userManager.getSessionId(), activity.categoryId);
            JSONObject resultJSON = new JSONObject(result);
            boolean success = resultJSON.getBoolean("success");
            if (success) {
                activity.messageHandler.sendEmptyMessage(20008);
            } else {
                activity.loadedCount = resultJSON.getInt("fail_code");
                activity.messageHandler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.messageHandler.sendEmptyMessage(40000);
        }
        activity.messageHandler.sendEmptyMessageDelayed(30000, 500);
    }
}
