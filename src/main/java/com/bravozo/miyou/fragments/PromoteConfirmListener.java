package com.bravozo.miyou.fragments;

import android.view.View;

/**
 * Any click on the bound view recommends all advertorials of the current category.
 */
class PromoteConfirmListener implements View.OnClickListener {
    final AdvFragment fragment;

    PromoteConfirmListener(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPromoteData();
    }
}
