/*
 * Applies a category chosen from ForceGoodsActivity's category list and reloads goods from the
 * first page, keeping the rows already in goodsList.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.CategoryAdapter;

import java.util.HashMap;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final ForceGoodsActivity activity;
    private final CategoryAdapter adapter;

    CategoryItemClickListener(ForceGoodsActivity activity, CategoryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes categoryList directly, so the list must match the adapter's rows. That
        // row's map supplies the "type" and "id" strings.
        activity.defaultCategory = (String) ((HashMap) activity.categoryList.get(position)).get("type");
        activity.categoryId = (String) ((HashMap) activity.categoryList.get(position)).get("id");
        adapter.setSelectedType(activity.defaultCategory);
        adapter.notifyDataSetChanged();
        activity.handler.sendEmptyMessage(30004);
        // Resetting pageOffset to 0 before loadGoods makes the reload start at the first page;
        // unlike CategoryResetItemClickListener, goodsList is not cleared.
        activity.pageOffset = 0;
        activity.loadGoods();
    }
}
