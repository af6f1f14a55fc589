/*
 * Click listener that does nothing when clicked; it fills a button slot that needs a listener but
 * no behaviour.
 */
package com.bravozo.miyou.activities;

import android.view.View;

    class SearchGoodsOffShelfCancelListener implements View.OnClickListener {
        final SearchGoodsActivity activity;


        SearchGoodsOffShelfCancelListener(SearchGoodsActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onClick(View v) {
            //nothing to do here
        }
    }
