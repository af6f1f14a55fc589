/*
 * Background job that asks the server for a goods item's copy material. It stores the intro text
 * and origin tag on the activity, resolves each image URL into imageList, and then posts 20000 so
 * the copy handler starts saving images. A false success flag and any thrown exception, such as a
 * missing JSON key, are handled the same way: 40000 for the failure toast, then 30002 to close the
 * loading dialog.
 */
package com.bravozo.miyou.activities;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsDetailLoader implements Runnable {
      
    final GoodsDetailActivity activity;

    GoodsDetailLoader(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
      public void run() {
          try {
              String result = activity.goodsUrlUtil.getGoodsGrass(activity.accountUtil.getSessionId(), activity.goodsId);
              JSONObject resultJSON = new JSONObject(result);
              boolean success = resultJSON.getBoolean("success");
              if (success) {
               JSONObject goodsObj = resultJSON.getJSONObject("data");
               activity.goodsCode = goodsObj.getString("goodsIntro");
               activity.goodsTag = goodsObj.getString("origin");
               JSONArray goodsImgArray = goodsObj.getJSONArray("imageUrls");
               // Entries are added to imageList without clearing it first, so URLs already in the
               // list stay in it.
               for (int i = 0; i < goodsImgArray.length(); i++) {
                String imageUrl = goodsImgArray.optString(i);
                String productImageUrl = activity.goodsUrlUtil.amallResourceUrl(imageUrl);
                activity.imageList.add(productImageUrl);
               }
               activity.messageHandler.sendEmptyMessage(20000);
              } else {
               activity.messageHandler.sendEmptyMessage(40000);
               activity.messageHandler.sendEmptyMessage(30002);
              }
          } catch (Exception e) {
              e.printStackTrace();
              activity.messageHandler.sendEmptyMessage(40000);
              activity.messageHandler.sendEmptyMessage(30002);
          }
      }
  }
