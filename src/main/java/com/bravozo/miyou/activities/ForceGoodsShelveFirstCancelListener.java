/*
 * Cancel listener that keeps a reference to ForceGoodsActivity; its click body runs no code.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ForceGoodsShelveFirstCancelListener implements View.OnClickListener {

    final ForceGoodsActivity activity;

    ForceGoodsShelveFirstCancelListener(ForceGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
