/*
 * Forwards a tap on a row's shelf area to the adapter's action listener with the values captured
 * at bind time; both the constructor and the callback take goodsId before id.
 */
package com.bravozo.miyou.adapter;

import android.view.View;

import java.util.HashMap;

class GoodsInshopClickListener implements View.OnClickListener {
	private final String id;
	private final String goodsId;
	private final String inOutStatus;
	private final HashMap mHashMap;
	private final View view;
    final GoodsListAdapter adapter;

    GoodsInshopClickListener(GoodsListAdapter adapter,View view,String goodsId,String id,String inOutStatus,HashMap mHashMap) {
		this.adapter = adapter;
		this.view = view;
		this.id = id;
		this.goodsId = goodsId;
		this.inOutStatus = inOutStatus;
		this.mHashMap = mHashMap;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onInshopClick(view,goodsId,id,inOutStatus,mHashMap);
	}
}
