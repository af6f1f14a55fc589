/*
 * Negative-button listener for the batch off-shelf alert built in GoodsMessageHandler case 30007;
 * its click body runs no code.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class CancelBatchOffShelfClickListener implements View.OnClickListener {

    final GoodsMessageHandler handler;

    CancelBatchOffShelfClickListener(GoodsMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
    }
}
