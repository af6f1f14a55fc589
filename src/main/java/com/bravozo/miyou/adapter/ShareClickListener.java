/*
 * Keeps one row's map and hands that same map to the adapter's listener when the share area is
 * clicked.
 */
package com.bravozo.miyou.adapter;

import android.view.View;

import java.util.HashMap;

class ShareClickListener implements View.OnClickListener {
    final AdvertAdapter adapter;
    private final HashMap item;

    ShareClickListener(AdvertAdapter advertAdapter, HashMap item) {
        adapter = advertAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onShareClick(item);
    }
}
