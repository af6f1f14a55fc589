/*
 * Pull-list callbacks for the advertorial results: pulling down does nothing, while load-more runs
 * searchAdvertorials again with the activity's current keyword.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

class AdvertorialListLoadListener implements XListView.ListRefreshListener {
    final SearchAdvertorialActivity activity;


    AdvertorialListLoadListener(SearchAdvertorialActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh() {
    }


    @Override
    public void onLoadMore() {
        activity.searchAdvertorials(activity.keyword);
    }
}
