/*
 * Click listener that ignores its click entirely, serving as a button's do-nothing handler.
 */
package com.bravozo.miyou.activities;

import android.view.View;

class SearchGoodsShelveFirstCancelListener implements View.OnClickListener {
    final SearchGoodsActivity activity;


    SearchGoodsShelveFirstCancelListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        //nothing to do here
    }
}
