/*
 * Click listener holding the goods fragment whose onClick body is empty; clicks have no effect.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

class GoodsManageNoopClickListener  implements View.OnClickListener {
    final GoodsManageFragment fragment;

    GoodsManageNoopClickListener(GoodsManageFragment goodsManageFragment) {
        fragment = goodsManageFragment;
    }

    public void onClick(View v)
    {
    }
}
