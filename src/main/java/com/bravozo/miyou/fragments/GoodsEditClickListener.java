/*
 * Click listener bound to one channel id and name that passes both to the goods fragment's
 * updateRecommend on each click.
 */
package com.bravozo.miyou.fragments;

import android.view.View;

class GoodsEditClickListener implements View.OnClickListener {
    final GoodsManageFragment fragment;

    private final String channelId;

    private final String channelName;

    GoodsEditClickListener(GoodsManageFragment goodsManageFragment,String channelId, String channelName) {
        fragment = goodsManageFragment;
        this.channelId = channelId;
        this.channelName =channelName;
    }

    public void onClick(View v) {
        fragment.updateRecommend(channelId,channelName);
    }
}
