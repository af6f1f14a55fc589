/*
 * Confirm handler of the bulk off-shelf prompt opened by code 30007; it calls the activity's
 * loadMoreGoods.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopBatchConfirmListener implements View.OnClickListener {
    
    final GoodsPopHandler handler;
    
    GoodsPopBatchConfirmListener(GoodsPopHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.loadMoreGoods();
    }

}
