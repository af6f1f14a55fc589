/*
 * Pull-list callbacks for the goods results: pull-down refresh does nothing, and load-more calls
 * search again with the activity's current keyword.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

class GoodsListLoadListener implements XListView.ListRefreshListener {
    final SearchGoodsActivity activity;


    GoodsListLoadListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh() {
        //nothing to do here
    }


    @Override
    public void onLoadMore() {
        activity.search(activity.keyword);
    }
}
