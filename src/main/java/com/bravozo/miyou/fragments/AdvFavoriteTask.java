/*
 * Background runnable that asks the config manager to add all advertorials under the fragment's
 * current filter tag to the shop for this session. It parses the JSON reply and reports 20007 on
 * success or 40000 on a false success flag or any exception, and in every case it also posts 30000
 * half a second later.
 */
package com.bravozo.miyou.fragments;

import org.json.JSONObject;

class AdvFavoriteTask implements Runnable {
    final AdvFragment fragment;

    AdvFavoriteTask(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reset to -1 so a fail code from an earlier request is not reported again; only the
        // false-success branch below overwrites it.
        fragment.pageNumber = -1;
        try {
            String advStatusResult = fragment.configManager
                    .addAllAdvToShop(
                            fragment.userManager.getSessionId(),
                            fragment.filterTag);
            JSONObject advStatusObject = new JSONObject(advStatusResult);
            if (advStatusObject.getBoolean("success")) {
                fragment.handler
                        .sendEmptyMessage(20007);
            } else {
                fragment.pageNumber = advStatusObject
                        .getInt("fail_code");
                fragment.handler.sendEmptyMessage(40000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(40000);
        }
        // Reached after both branches and after a caught exception, and delayed by 500 ms.
        fragment.handler.sendEmptyMessageDelayed(30000, 500);
    }
}
