/*
 * Closes the template selection screen when the back view is clicked, then plays the right-slide
 * exit animation.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class BackClickListener implements View.OnClickListener {

    final ShopDecorateTemplateActivity activity;

    BackClickListener(ShopDecorateTemplateActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
