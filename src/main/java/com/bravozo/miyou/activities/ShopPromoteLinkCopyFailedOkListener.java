/*
 * The stored ShopPromoteActivity is never read, and the empty onClick changes no state at all.
 */
package com.bravozo.miyou.activities;

import android.view.View;

/**
 * Clicks are accepted and ignored; nothing changes.
 */
class ShopPromoteLinkCopyFailedOkListener implements View.OnClickListener {

    final ShopPromoteActivity activity;

    ShopPromoteLinkCopyFailedOkListener(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
    }
}
