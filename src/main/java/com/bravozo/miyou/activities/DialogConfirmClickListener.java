/*
 * Confirm-button listener for the clear-history dialog; it reaches the activity through its owner
 * listener and calls clearHistory.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final ClearHistoryClickListener owner;


    DialogConfirmClickListener(ClearHistoryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.clearHistory();
    }
}
