/*
 * Background job that fetches one page of up to ten orders for the closed-order fragment's status
 * filter, caches them through the data manager and reports to the fragment's handler. The
 * constructor snapshots pageOffset. run then parses the JSON reply, replaces the cached orders
 * when that snapshot is 0, advances pageOffset by the rows received and sends 20000; on a failed
 * reply it stores the server fail_code and sends 40000. 30002 is sent last on every path.
 */
package com.bravozo.miyou.fragments;

import com.bravozo.miyou.model.OrderInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CloseFragmentLoader implements Runnable {
    final CloseFragment fragment;
    // Read when the load is asked for, so a refresh that resets the offset meanwhile changes
    // neither the page this load fetches nor whether it clears the list.
    private final int start;

    CloseFragmentLoader(CloseFragment closeFragment) {
        fragment = closeFragment;
        start = fragment.pageOffset;
    }

    public void run() {
        // Holding the fragment's lock keeps the resets, cache writes and offset update of one load
        // from interleaving with another load or other code locked on the same fragment.
        synchronized (fragment) {
            // These are reset first, so a failed load leaves totalCount 0 and selectedPosition -1
            // unless the reply carries a fail_code.
            fragment.totalCount = 0;
            fragment.selectedPosition = -1;
            try {
                String resultString = fragment.configManager.getOrderList(fragment.userManager.getSessionId(), fragment.statusFilter, 10, start);
                JSONObject resultObject = new JSONObject(resultString);
                if (resultObject.getBoolean("success")) {
                    JSONObject dataObject = resultObject.getJSONObject("data");
                    JSONArray orderListArray = dataObject.getJSONArray("orderList");
                    ArrayList orders = new ArrayList();
                    for (int i = 0; i < orderListArray.length(); i++) {
                        OrderInfo orderInfo = OrderInfo.fromJson(fragment.userManager.getUserName(), orderListArray.getJSONObject(i));
                        orders.add(orderInfo.toContentValues(fragment.configManager, fragment.statusFilter));
                    }
                    // Only a first-page load clears the cached orders for this filter, so a
                    // refresh replaces the list while load-more appends to it.
                    if (start == 0) {
                        fragment.dataManager.deleteOrders(fragment.statusFilter);
                    }
                    fragment.totalCount = orderListArray.length();
                    // Example: start 10 with 7 orders returned gives pageOffset 17, where the next
                    // load-more begins.
                    fragment.pageOffset = start + orderListArray.length();
                    fragment.dataManager.insertOrders(orders);
                    fragment.handler.sendEmptyMessage(20000);
                } else {
                    fragment.selectedPosition = resultObject.getInt("fail_code");
                    fragment.handler.sendEmptyMessage(40000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse or network errors take the same 40000 path but leave selectedPosition at
                // -1.
                fragment.handler.sendEmptyMessage(40000);
            }
            // Sent after success and failure alike, so the list's refresh and load-more indicators
            // stop.
            fragment.handler.sendEmptyMessage(30002);
        }
    }
}
