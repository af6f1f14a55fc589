/*
 * Click listener that takes no action, for views that need a listener yet should ignore taps.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class AdvertorialNoopClickListener implements View.OnClickListener {
    final SearchAdvertorialActivity activity;

    AdvertorialNoopClickListener(SearchAdvertorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // nothing to do here
    }
}
