/*
 * Click listener whose onClick is empty, so clicks on its view end without any effect.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class SearchGoodsCancelRecommendCancelListener implements View.OnClickListener {
    final SearchGoodsActivity activity;


    SearchGoodsCancelRecommendCancelListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        //nothing to do here
    }
}
