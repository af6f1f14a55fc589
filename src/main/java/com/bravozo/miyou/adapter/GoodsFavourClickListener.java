/*
 * Forwards a tap on a row's recommend area to the adapter's action listener, passing the row view,
 * ids, shelf status and row map captured when the row was bound.
 */
package com.bravozo.miyou.adapter;

import android.view.View;

import java.util.HashMap;

class GoodsFavourClickListener implements View.OnClickListener {
	private final String id;
	private final String goodsId;
	private final String inOutStatus;
	private final HashMap mHashMap;
	private final View view;
    final GoodsListAdapter adapter;

    GoodsFavourClickListener(GoodsListAdapter adapter,View view,String id,String goodsId,String inOutStatus,HashMap mHashMap) {
		this.adapter = adapter;
		this.view = view;
		this.id = id;
		this.goodsId = goodsId;
		this.inOutStatus = inOutStatus;
		this.mHashMap = mHashMap;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onFavourClick(view,id,goodsId,inOutStatus,mHashMap);
	}
}
