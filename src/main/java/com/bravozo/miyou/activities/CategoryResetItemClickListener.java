/*
 * Applies a category selection the same way as CategoryItemClickListener, but also empties
 * goodsList before reloading, so rows from the previous category are dropped.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.CategoryAdapter;

import java.util.HashMap;

class CategoryResetItemClickListener implements AdapterView.OnItemClickListener {

    final ForceGoodsActivity activity;
    private final CategoryAdapter adapter;

    CategoryResetItemClickListener(ForceGoodsActivity activity, CategoryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's map in categoryList supplies "type" and "id", and the adapter
        // highlights the matching entry by its type.
        activity.defaultCategory = (String) ((HashMap) activity.categoryList.get(position)).get("type");
        activity.categoryId = (String) ((HashMap) activity.categoryList.get(position)).get("id");
        adapter.setSelectedType(activity.defaultCategory);
        adapter.notifyDataSetChanged();
        activity.handler.sendEmptyMessage(30004);
        // Clearing the list before resetting pageOffset means loadGoods starts from an empty
        // goodsList at offset 0.
        activity.goodsList.clear();
        activity.pageOffset = 0;
        activity.loadGoods();
    }
}
