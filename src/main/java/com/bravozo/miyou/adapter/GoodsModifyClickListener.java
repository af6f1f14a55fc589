/*
 * Forwards a tap on a row's change-price area to the adapter's action listener with the row view,
 * ids, sale price, supply price and force type captured at bind time; unlike the other listeners
 * it passes no row map.
 */
package com.bravozo.miyou.adapter;

import android.view.View;

class GoodsModifyClickListener implements View.OnClickListener {
	private final String id;
	private final String goodsId;
	private final String goodsPrice;
	private final String supplyPrice;
	private final String forceType;
	private final View view;
    final GoodsListAdapter adapter;

    GoodsModifyClickListener(GoodsListAdapter adapter,View view,String id, String goodsId, String goodsPrice, String supplyPrice, String forceType) {
		this.adapter = adapter;
		this.view = view;
		this.id = id;
		this.goodsId = goodsId;
		this.goodsPrice = goodsPrice;
		this.supplyPrice = supplyPrice;
		this.forceType = forceType;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onModifyClick(view,id,goodsId,goodsPrice,supplyPrice,forceType);
	}
}
