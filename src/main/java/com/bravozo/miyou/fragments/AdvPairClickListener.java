/*
 * Click listener that captures two strings when it is built and passes them, in the same order, to
 * the fragment's setPromoteStatus on each click, so one instance serves one pair of values.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

class AdvPairClickListener implements View.OnClickListener {
    final AdvFragment fragment;

    private final String firstValue;
    private final String secondValue;

    AdvPairClickListener(AdvFragment fragment, String firstValue, String secondValue) {
        this.fragment = fragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onClick(View v) {
        fragment.setPromoteStatus(firstValue,
                secondValue);
    }
}
