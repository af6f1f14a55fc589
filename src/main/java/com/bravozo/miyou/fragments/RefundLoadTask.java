/*
 * Background runnable that fetches one page of up to 10 orders matching the fragment's
 * orderStatus, stores them through dbHelper, and reports to messageHandler. It holds the
 * fragment's monitor for the whole run, so two of these runs cannot interleave their changes to
 * total, lastPage, offset or the stored orders. A page starting at 0 replaces the status's cached
 * orders; later pages append. On failure, the cache and offset are untouched and lastPage carries
 * the server's fail_code, or -1 after an exception.
 */
package com.bravozo.miyou.fragments;

import android.content.ContentValues;

import java.util.ArrayList;

import com.bravozo.miyou.model.OrderInfo;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拉取退款订单的数据
 *
 */
class RefundLoadTask implements Runnable {
    final RefundFragment fragment;
    // Read when the load is asked for, so a refresh that resets the offset meanwhile changes
    // neither the page this load fetches nor whether it clears the list.
    private final int start;

    RefundLoadTask(RefundFragment fragment) {
        this.fragment = fragment;
        start = fragment.offset;
    }

    @Override
    public void run() {
        synchronized (fragment) {
            // Reset at the start, so a failed run reports total 0 and lastPage -1 unless the
            // server gives a fail code.
            fragment.total = 0;
            fragment.lastPage = -1;
            try {
                String orderResult = fragment.userHelper.getOrderList(fragment
                        .sessionHelper.getSessionId(), fragment.orderStatus, 10,
                        start);
                JSONObject orderObject = new JSONObject(orderResult);
                if (orderObject.getBoolean("success")) {
                    JSONArray orderArray = orderObject.getJSONObject("data")
                            .getJSONArray("orderList");
                    ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
                    // Conversion finishes for every order before the delete below, so a malformed
                    // entry throws while the cached orders are still intact.
                    for (int i = 0; i < orderArray.length(); i++) {
                        OrderInfo orderInfo = OrderInfo.fromJson(fragment.sessionHelper.getUserName(),
                                orderArray.getJSONObject(i));
                        valuesList.add(orderInfo.toContentValues(
                                fragment.userHelper, fragment.orderStatus));
                    }
                    // Only a load from the first page wipes this status's cached orders.
                    if (start == 0) {
                        fragment.dbHelper
                                .deleteOrders(fragment.orderStatus);
                    }
                    fragment.total = orderArray.length();
                    // For example, start 20 with 3 orders gives 23; an empty page leaves offset at
                    // start, so load-more asks for the same page again.
                    fragment.offset = start + orderArray.length();
                    fragment.dbHelper.insertOrders(valuesList);
                    // Sent only once the insert is done.
                    fragment.messageHandler.sendEmptyMessage(20000);
                } else {
                    fragment.lastPage = orderObject.getInt("fail_code");
                    fragment.messageHandler.sendEmptyMessage(40000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                fragment.messageHandler.sendEmptyMessage(40000);
            }
            // Sent on every outcome, exceptions included.
            fragment.messageHandler.sendEmptyMessage(30002);
        }
    }
}
