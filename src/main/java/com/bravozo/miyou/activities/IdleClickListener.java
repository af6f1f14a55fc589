package com.bravozo.miyou.activities;

import android.view.View;

/**
 * Clicks are accepted and ignored; nothing changes.
 */
class IdleClickListener implements View.OnClickListener {

    final ShopPromoteActivity activity;

    IdleClickListener(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
    }
}
