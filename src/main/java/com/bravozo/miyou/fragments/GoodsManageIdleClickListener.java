/*
 * Click listener for the goods fragment whose onClick does nothing, so a click changes no state.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

class GoodsManageIdleClickListener implements View.OnClickListener {
    final GoodsManageFragment fragment;

    GoodsManageIdleClickListener(GoodsManageFragment goodsManageFragment) {
        fragment = goodsManageFragment;
    }

    public void onClick(View v) {
    }
}
