/*
 * Click listener whose onClick does nothing, so a view given it simply discards its clicks.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class AdvertorialIgnoreClickListener implements View.OnClickListener {
    final SearchAdvertorialActivity activity;

    AdvertorialIgnoreClickListener(SearchAdvertorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // nothing to do here
    }
}
