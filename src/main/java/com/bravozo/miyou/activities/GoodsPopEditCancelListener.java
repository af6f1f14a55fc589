/*
 * Cancel handler of the profit-rate dialog opened by code 30006; onClick is empty and runs
 * nothing.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsPopEditCancelListener implements View.OnClickListener {
    
    final GoodsPopHandler handler;
    
    GoodsPopEditCancelListener(GoodsPopHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        
    }

}
