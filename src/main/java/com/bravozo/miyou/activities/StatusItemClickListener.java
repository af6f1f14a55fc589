/*
 * Applies an in-shop status filter chosen in ForceGoodsActivity. It stores and highlights the
 * label from inshopStatusNames, posts 30004, sets inshopId from the row, and reloads goods from
 * offset 0 without clearing goodsList.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.CategorySortAdapter;

class StatusItemClickListener implements AdapterView.OnItemClickListener {

    final ForceGoodsActivity activity;
    private final CategorySortAdapter adapter;

    StatusItemClickListener(ForceGoodsActivity activity, CategorySortAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position must be a valid index into inshopStatusNames, or the lookup throws before any
        // state changes.
        activity.defaultInshop = activity.inshopStatusNames[position];
        adapter.setSelected(activity.defaultInshop);
        adapter.notifyDataSetChanged();
        activity.handler.sendEmptyMessage(30004);

        // Row 1 gives "进店" and row 2 gives "不进店"; row 0 and any other row set inshopId to the
        // empty string.
        switch (position) {
            case 0:
                activity.inshopId = "";
                break;
            case 1:
                activity.inshopId = "进店";
                break;
            case 2:
                activity.inshopId = "不进店";
                break;
            default:
                activity.inshopId = "";
                break;
        }
        activity.pageOffset = 0;
        activity.loadGoods();
    }
}
