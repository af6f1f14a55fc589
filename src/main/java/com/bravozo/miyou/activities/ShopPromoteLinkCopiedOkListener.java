/*
 * Keeps the ShopPromoteActivity passed in, yet onClick never reads it or any other state.
 */
package com.bravozo.miyou.activities;

import android.view.View;

/**
 * Clicks are accepted and ignored; nothing changes.
 */
class ShopPromoteLinkCopiedOkListener implements View.OnClickListener {

    final ShopPromoteActivity activity;

    ShopPromoteLinkCopiedOkListener(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {

    }
}
