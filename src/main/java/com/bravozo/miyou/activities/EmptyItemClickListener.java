/*
 * Item click listener for a list on the shop decoration screen. Its handler takes no action, so
 * clicks on those items change nothing.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {

    final ShopDecorateActivity activity;

    EmptyItemClickListener(ShopDecorateActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
