/*
 * Cancel-button listener for the clear-history dialog; it takes no action, so the history stays
 * intact.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final ClearHistoryClickListener owner;


    DialogCancelClickListener(ClearHistoryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // nothing to do here
    }
}
