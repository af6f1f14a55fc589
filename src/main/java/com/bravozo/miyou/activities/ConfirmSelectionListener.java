/*
 * Dialog button listener that turns the checked shop-type indexes into comma-joined label and id
 * strings. It stores both strings on the activity and shows the labels in its type text view.
 */
package com.bravozo.miyou.activities;

import android.content.DialogInterface;

class ConfirmSelectionListener implements DialogInterface.OnClickListener {

    final SetShopInfoActivity activity;
    /**
     * labels and values are parallel arrays, and both are indexed by the dialog item positions
     * held in selectedTypes.
     */
    private final String[] labels;
    private final String[] values;

    ConfirmSelectionListener(SetShopInfoActivity act, String[] typeLabels, String[] typeValues) {
        activity = act;
        labels = typeLabels;
        values = typeValues;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both strings are reset first, so an empty selection leaves them empty instead of keeping
        // the previous choice.
        activity.shopTypeName = "";
        activity.shopTypeId = "";
        int length = activity.selectedTypes.size();
        for(int j = 0; j < length; j++) {
            // Example: selectedTypes [2, 0] with labels A, B, C gives "C,A". The order follows the
            // list, which MultiChoiceListener fills in check order.
            if(j == 0) {
                activity.shopTypeName = labels[activity.selectedTypes.get(j)];
                activity.shopTypeId = values[activity.selectedTypes.get(j)];
            } else {
                activity.shopTypeName += "," + labels[activity.selectedTypes.get(j)];
                activity.shopTypeId += "," + values[activity.selectedTypes.get(j)];
            }
        }
        activity.typeTextView.setText(activity.shopTypeName);
        System.out.println(activity.shopTypeId);
    }

}
