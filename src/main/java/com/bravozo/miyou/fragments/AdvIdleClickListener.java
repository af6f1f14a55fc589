/*
 * Click listener whose onClick body is empty, so a view given it does nothing when clicked; the
 * stored fragment is never read.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

/**
 * 点击无动作
 */
class AdvIdleClickListener implements View.OnClickListener {
    final AdvFragment fragment;

    AdvIdleClickListener(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
