/*
 * Click listener that opens ForceGoodsActivity's sort popup, anchored on sortText and filled from
 * sortNames, each time the view is clicked.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final ForceGoodsActivity activity;

    ReloadClickListener(ForceGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showSortPopup(activity.sortText, activity.sortNames);
    }
}
