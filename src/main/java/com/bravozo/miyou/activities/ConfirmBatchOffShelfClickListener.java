/*
 * Positive-button listener for the batch off-shelf alert from GoodsMessageHandler case 30007; a
 * click calls loadCategoryData on the handler's GoodsActivity.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ConfirmBatchOffShelfClickListener implements View.OnClickListener {

    final GoodsMessageHandler handler;

    ConfirmBatchOffShelfClickListener(GoodsMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        handler.activity.loadCategoryData();
    }
}
