/*
 * Forwards a tap on a row's share area to the adapter's action listener with the whole row map.
 */
package com.bravozo.miyou.adapter;

import android.view.View;

import java.util.HashMap;

class GoodsShareClickListener implements View.OnClickListener {
	private final HashMap mHashMap;
    final GoodsListAdapter adapter;

    GoodsShareClickListener(GoodsListAdapter adapter,HashMap mHashMap) {
		this.adapter = adapter;
		this.mHashMap = mHashMap;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onShareClick(mHashMap);
	}
}
