/*
 * Closes the shop promotion screen when the back view is clicked and plays the right-slide exit
 * animation.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class PromoteBackListener implements View.OnClickListener {

    final ShopPromoteActivity activity;

    PromoteBackListener(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
