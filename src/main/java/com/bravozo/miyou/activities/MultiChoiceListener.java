/*
 * Keeps the activity's selectedTypes list in step with the multi-choice dialog, adding an item
 * index when it is checked and removing it when unchecked.
 */
package com.bravozo.miyou.activities;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final SetShopInfoActivity activity;

    MultiChoiceListener(SetShopInfoActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which, boolean right) {
        if(right) {
            // Each newly checked index is appended, so the list keeps check order.
            activity.selectedTypes.add(which);
        } else {
            // remove the stored item index, not the list position
            activity.selectedTypes.remove(Integer.valueOf(which));
        }
    }
}
