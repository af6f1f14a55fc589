/*
 * Cancel handler of the bulk off-shelf prompt; onClick is empty, so cancelling runs no code.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopBatchCancelListener implements View.OnClickListener {
    
    final GoodsPopHandler handler;
    
    GoodsPopBatchCancelListener(GoodsPopHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        
    }

}
