/*
 * Click listener fixed to one category id that passes that id to the goods fragment's
 * loadGoodsByCategory on every click.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final GoodsManageFragment fragment;

    private final String categoryId;

    CategoryClickListener(GoodsManageFragment goodsManageFragment,String categoryId) {
        fragment = goodsManageFragment;
        this.categoryId = categoryId;
    }

    public void onClick(View v) {
        fragment.loadGoodsByCategory(categoryId);
    }
}
