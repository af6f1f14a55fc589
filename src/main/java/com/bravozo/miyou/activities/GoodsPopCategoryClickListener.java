/*
 * Applies a tapped category from headerTypeData by storing its type and id on the activity,
 * highlighting it in goodsAdapter, sending 30004 and reloading from offset 0.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class GoodsPopCategoryClickListener implements AdapterView.OnItemClickListener {
    final GoodsPopActivity activity;

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        activity.allCategory = (String) ((HashMap) activity.headerTypeData
                .get(position)).get("type");
        activity.categoryId = (String) ((HashMap) activity.headerTypeData
                .get(position)).get("id");
        activity.goodsAdapter.setSelectedType(activity.allCategory);
        activity.goodsAdapter.notifyDataSetChanged();
        activity.messageHandler.sendEmptyMessage(30004);
        // goodsList is left as it is here, unlike CategoryResetClickListener, which clears it
        // before the reload.
        activity.pageOffset = 0;
        activity.loadGoods();

    }

    GoodsPopCategoryClickListener(GoodsPopActivity a) {
        activity = a;
    }

}
