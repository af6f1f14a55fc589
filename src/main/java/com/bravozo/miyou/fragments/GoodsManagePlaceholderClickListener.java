/*
 * Click listener for the goods fragment with an empty onClick, so attaching it makes clicks do
 * nothing.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

class GoodsManagePlaceholderClickListener implements View.OnClickListener{
     final  GoodsManageFragment fragment;

    GoodsManagePlaceholderClickListener(GoodsManageFragment goodsManageFragment)
    {
        fragment = goodsManageFragment;
    }
       public void onClick(View v) {

              }

}
