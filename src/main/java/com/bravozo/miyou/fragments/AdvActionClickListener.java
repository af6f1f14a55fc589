/*
 * Click listener bound to one item id when it is built; every click hands that same id to the
 * fragment's loadAdvertorials, so each item needs its own instance.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

class AdvActionClickListener implements View.OnClickListener {
    final AdvFragment fragment;

    private final String itemId;

    AdvActionClickListener(AdvFragment fragment, String itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {
        fragment.loadAdvertorials(itemId);
    }
}
