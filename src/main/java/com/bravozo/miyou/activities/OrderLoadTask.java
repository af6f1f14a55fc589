/*
 * Loads one order's detail on a worker thread, copies its fields onto the activity as display
 * strings and builds one map per goods line. It brackets the work with 30000 and 30001 for the
 * loading dialog, and on success posts 20000 to fill the views. A false success flag or any
 * exception posts 40000, 40001 and 30001 instead, which shows an error and then closes the screen.
 */
package com.bravozo.miyou.activities;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderLoadTask implements Runnable {

    final OrderDetailActivity activity;

    OrderLoadTask(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    public void run() {
        // Reset to -1, so the code shown for 40000 is -1 whenever no fail_code was read.
        activity.unusedCount = -1;
        activity.handler.sendEmptyMessage(30000);
        try {
            String DetailJsonData = activity.userManager.getOrderDetail(activity.appConfig.getSessionId(),activity.orderId);
            System.out.println(DetailJsonData);
            JSONObject jSONObject = new JSONObject(DetailJsonData);
            if (jSONObject.getBoolean("success")) {
                JSONObject dd = jSONObject.getJSONObject("data");
                activity.goodsPrice = dd.getString("goodsAmount");
                activity.transportPrice = dd.getString("feeAmount");
                activity.taxPrice = dd.getString("taxAmount");
                activity.totalPrice = dd.getString("totalAmount");
                JSONObject consignee = dd.getJSONObject("consignee");

                activity.consigneeAddress = consignee.getString("addr");
                // Each "^&^" in the address becomes a space, so "a^&^b" shows as "a b".
                activity.consigneeAddress = activity.consigneeAddress.replace("^&^"," ");
                activity.consigneeName = consignee.getString("name");
                activity.consigneePhone = consignee.getString("phone");
                activity.orderTime = dd.getString("dateCreated");
                // A <date>T<time>Z stamp becomes "<date> <time>": the T turns into a space and the
                // Z is dropped.
                activity.orderTime = activity.orderTime.replace("T"," ");
                activity.orderTime = activity.orderTime.replace("Z","");
                // Status is split on "_". Part one goes to statusText, part two to payPlatform and
                // part three to payNum. Further parts are ignored and missing parts leave those
                // fields as they were, so "a_b" sets only the first two.
                String[] s = dd.getString("status").split("_");
                for(int i =0;i<s.length;i++){
                    if(i==0){
                        activity.statusText = s[0].toString();
                    }else if(i==1){
                        activity.payPlatform = s[1].toString();
                    }else if(i==2){
                        activity.payNum = s[2].toString();
                    }
                }
                activity.unusedText = dd.getString("lastUpdated");
                activity.orderNum = dd.getString("orderNumber");
                activity.goodsCount = dd.getString("buyerNum");
                // buyerNum is split the same way, so "s_3" gives orderStatus "s" and goodsCount
                // "3". A value with no "_" becomes orderStatus, and goodsCount keeps the whole
                // value.
                String[] bn = activity.goodsCount.split("_");
                for(int i=0;i<bn.length;i++){
                    if(i==0){
                        activity.orderStatus = bn[0].toString();
                    }else if(i==1){
                        activity.goodsCount = bn[1].toString();
                    }
                }
                activity.logisticsDetail = "";
                JSONArray logisDetail = dd.getJSONArray("logisDetail");
                for (int k = 0; k < logisDetail.length(); k++){
                    JSONObject length = logisDetail.getJSONObject(k);

                    String logistic = activity.logisticsDetail;
                    // Each entry adds one "time->context" line ending in a newline, in array
                    // order.
                    activity.logisticsDetail = logistic + length.getString("time") +"->"+ length.getString("context") + "\n";
                }
                // An empty logistics array leaves the string empty, and it is then replaced by a
                // fixed no-information text.
                if("".equals(activity.logisticsDetail)){
                    activity.logisticsDetail ="暂无物流信息";
                }
                activity.consigneeMessage = dd.getString("buyerMessage");
                // The literal text "null" is treated as no buyer message.
                if("null".equals(activity.consigneeMessage)){
                    activity.consigneeMessage = "";
                }
                JSONArray arrayItems = dd.getJSONArray("items");
                // Filled here off the UI thread; fillViews hands the rows to the adapter's list.
                ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

                for (int i = 0; i < arrayItems.length(); i++) {
                    JSONObject objectItem = arrayItems.getJSONObject(i);

                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("gid", objectItem.getString("gid"));
                    // A price that does not parse as a number throws NumberFormatException and
                    // sends the whole load down the failure path.
                    Double price = Double.parseDouble(objectItem.getString("price"));
                    // "##0.00" always gives two decimals and at least one integer digit, so 5
                    // becomes "￥5.00" and 0.5 becomes "￥0.50".
                    DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                    String p = decimalFormat.format(price);
                    item.put("price", "￥"+p);
                    item.put("count", "x"+objectItem.getString("count"));
                    item.put("dateCreated",objectItem.getString("dateCreated"));
                    item.put("identifier",objectItem.getString("identifier"));
                    item.put("fn",objectItem.getString("fn"));
                    item.put("mainPic", activity.userManager.filterValue(objectItem.getString("mainPic")));
                    items.add(item);
                }
                activity.loadedItems = items;
                // 20000 is posted before 30001 on the same handler, so the views are filled before
                // the dialog is dismissed.
                activity.handler.sendEmptyMessage(20000);
                activity.handler.sendEmptyMessage(30001);
                return;
            }
            // If fail_code is missing, getInt throws, and the catch still posts 40000, 40001 and
            // 30001.
            activity.unusedCount = jSONObject.getInt("fail_code");
            activity.handler.sendEmptyMessage(40000);
            activity.handler.sendEmptyMessage(40001);
            activity.handler.sendEmptyMessage(30001);
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(40000);
            activity.handler.sendEmptyMessage(40001);
            activity.handler.sendEmptyMessage(30001);
        }
    }
}
