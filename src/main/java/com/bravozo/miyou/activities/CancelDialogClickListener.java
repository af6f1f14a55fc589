/*
 * Negative-button listener for the ratio edit dialog built in GoodsMessageHandler case 30006; its
 * click body runs no code.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    final GoodsMessageHandler handler;

    CancelDialogClickListener(GoodsMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
    }
}
