/*
 * Click listener that ignores which view was clicked and asks the fragment to reload its category
 * data on every click.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

class AdvDetailClickListener implements View.OnClickListener {
    final AdvFragment fragment;

    AdvDetailClickListener(AdvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadCategoryData();
    }
}
