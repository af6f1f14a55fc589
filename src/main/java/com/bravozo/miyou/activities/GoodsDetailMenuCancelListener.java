/*
 * Cancel-button handler for the share-tool prompt; onClick is empty, so pressing cancel runs no
 * extra code.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsDetailMenuCancelListener implements View.OnClickListener {
    
    final GoodsDetailMenuListener menuListener;
    
    GoodsDetailMenuCancelListener(GoodsDetailMenuListener menuListener) {
        this.menuListener = menuListener;
    }
    
    @Override
    public void onClick(View v) {
        
    }
    
}
