/*
 * Background job that loads one page of up to ten completed orders for the fragment's status
 * filter into the local cache and signals the fragment's handler. The constructor captures
 * pageOffset as the page start. run then requests the page with the session id, converts each JSON
 * order to ContentValues, clears the cache first when the start is 0, stores the rows and moves
 * pageOffset forward. Success sends 20000, while a failed reply or an exception sends 40000, and
 * 30002 always follows.
 */
package com.bravozo.miyou.fragments;

import com.bravozo.miyou.model.OrderInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CompletedFragmentLoader implements Runnable
{
    final CompletedFragment fragment;
    // Read when the load is asked for, so a refresh that resets the offset meanwhile changes
    // neither the page this load fetches nor whether it clears the list.
    private final int start;

    CompletedFragmentLoader(CompletedFragment completedFragment)
    {
        fragment = completedFragment;
        start = fragment.pageOffset;
    }

    public void run()
    {
        // The fragment's lock keeps two loads from mixing their resets, cache deletes and offset
        // updates.
        synchronized (fragment)
        {
            // Cleared before the request so a thrown exception leaves totalCount 0 and
            // selectedPosition -1 for the 40000 error display.
            fragment.totalCount = 0;
            fragment.selectedPosition = -1;
            try
            {
                String resultString = fragment.configManager.getOrderList(fragment.userManager.getSessionId(), fragment.statusFilter, 10, start);
                JSONObject resultObject = new JSONObject(resultString);
                if (resultObject.getBoolean("success"))
                {
                    JSONObject dataObject = resultObject.getJSONObject("data");
                    JSONArray orderListObject = dataObject.getJSONArray("orderList");
                    ArrayList orders = new ArrayList();
                    for (int i = 0; i < orderListObject.length(); i++)
                    {
                        OrderInfo orderInfo = OrderInfo.fromJson(fragment.userManager.getUserName(), orderListObject.getJSONObject(i));
                        orders.add(orderInfo.toContentValues(fragment.configManager, fragment.statusFilter));
                    }
                    // A start of 0 means a refresh, so old cached orders for this filter are
                    // deleted before the new page is inserted; later pages are appended.
                    if (start == 0)
                        fragment.dataManager.deleteOrders(fragment.statusFilter);
                    fragment.totalCount = orderListObject.length();
                    // Example: start 0 and 10 orders returned set pageOffset to 10, so the next
                    // load-more asks from row 10.
                    fragment.pageOffset = start + orderListObject.length();
                    fragment.dataManager.insertOrders(orders);
                    fragment.handler.sendEmptyMessage(20000);
                }
                else
                {
                    fragment.selectedPosition = resultObject.getInt("fail_code");
                    fragment.handler.sendEmptyMessage(40000);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                fragment.handler.sendEmptyMessage(40000);
            }
            // Stops the list's pull-to-refresh and load-more indicators whatever the outcome.
            fragment.handler.sendEmptyMessage(30002);
        }
    }
}
