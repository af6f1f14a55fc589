/*
 * Click listener with an empty onClick; views given it react to nothing, and the stored fragment
 * is never used.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

/**
 * 点击不触发任何动作
 */
class AdvPlaceholderClickListener implements View.OnClickListener {
    final AdvFragment fragment;

    AdvPlaceholderClickListener(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
