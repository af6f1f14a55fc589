package com.bravozo.miyou.activities;

import android.view.View;

/**
 * Clicks are accepted and ignored; nothing changes.
 */
class PlaceholderClickListener implements View.OnClickListener {

    final ShopPromoteActivity activity;

    PlaceholderClickListener(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {

    }
}
