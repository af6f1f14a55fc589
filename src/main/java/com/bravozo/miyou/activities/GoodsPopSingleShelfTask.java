/*
 * Background job that asks the server to put every goods item in the activity's category into the
 * shop, passing this task's own categoryId as well. Success posts 20007. Otherwise loadedCount
 * holds the fail_code, or -1 after an exception, and 40000 is posted. In every case 30000 follows
 * 500 ms later.
 */
package com.bravozo.miyou.activities;

import org.json.JSONObject;

class GoodsPopSingleShelfTask implements Runnable {

  final GoodsPopActivity activity;

  private final String categoryId;

  GoodsPopSingleShelfTask(GoodsPopActivity activity, String categoryId) {
    this.activity = activity;
    this.categoryId = categoryId;
  }

  @Override
  public void run() {
    activity.loadedCount = -1;
    try {
      String result = activity.shareHelper.addAllGoodsToShop(activity.userManager.getSessionId(), activity.categoryId, categoryId);
      JSONObject resultJSON = new JSONObject(result);
      boolean success = resultJSON.getBoolean("success");
      if (success) {
        activity.messageHandler.sendEmptyMessage(20007);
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
