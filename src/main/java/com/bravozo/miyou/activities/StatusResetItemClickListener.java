/*
 * Applies a status filter the same way as StatusItemClickListener, but clears goodsList before
 * resetting pageOffset and calling loadGoods, so the reload starts from an empty list.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.CategorySortAdapter;

class StatusResetItemClickListener implements AdapterView.OnItemClickListener {

    final ForceGoodsActivity activity;
    private final CategorySortAdapter adapter;

    StatusResetItemClickListener(ForceGoodsActivity activity, CategorySortAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position must be a valid index into inshopStatusNames, or the lookup throws before the
        // adapter or inshopId change.
        activity.defaultInshop = activity.inshopStatusNames[position];
        adapter.setSelected(activity.defaultInshop);
        adapter.notifyDataSetChanged();
        activity.handler.sendEmptyMessage(30004);
        // Row 1 maps to "进店" and row 2 to "不进店"; row 0 and every other row leave inshopId as the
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
        activity.goodsList.clear();
        activity.pageOffset = 0;
        activity.loadGoods();
    }
}
