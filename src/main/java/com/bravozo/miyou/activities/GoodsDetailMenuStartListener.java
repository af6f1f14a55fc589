/*
 * Positive-button handler of the share-tool prompt; it reaches the activity through the menu
 * listener and calls downloadGoodsImage.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class GoodsDetailMenuStartListener implements View.OnClickListener {
    
    final GoodsDetailMenuListener menuListener;
    
    GoodsDetailMenuStartListener(GoodsDetailMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(View v) {
        menuListener.activity.downloadGoodsImage();
    }


}
