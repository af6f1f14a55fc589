/*
 * Click listener whose onClick is empty; a view given this listener does nothing when clicked.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsDetailNoopClickListener implements View.OnClickListener {
    
    final GoodsDetailActivity activity;
    
    GoodsDetailNoopClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        
    }

}
