/*
 * Item click listener for the template list. Its handler takes no action, so tapping a template
 * does nothing through this listener.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

class TemplateItemClickListener implements AdapterView.OnItemClickListener {

    final ShopDecorateTemplateActivity activity;

    TemplateItemClickListener(ShopDecorateTemplateActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
