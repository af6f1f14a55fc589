/*
 * Dialog button listener that empties the activity's selectedTypes list, which drops every shop
 * type checked in the multi-choice dialog.
 */
package com.bravozo.miyou.activities;

import android.content.DialogInterface;

class ClearSelectionListener implements DialogInterface.OnClickListener {

    final SetShopInfoActivity activity;

    ClearSelectionListener(SetShopInfoActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.selectedTypes.clear();
    }
}
