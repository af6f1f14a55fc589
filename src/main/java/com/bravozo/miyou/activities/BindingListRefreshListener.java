/*
 * Pull-to-refresh and load-more callbacks for the bindings list; both call loadBindings.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.XListView;

class BindingListRefreshListener implements XListView.ListRefreshListener {
	
	final BindingListActivity bindingListActivity;

    BindingListRefreshListener(BindingListActivity activity){
		super();
		this.bindingListActivity=activity;
	}

	@Override
	public void onRefresh() {
		// LoadBindingsRunnable clears the stored cards when offset is 0, so a refresh starts over.
		bindingListActivity.offset = 0;
		bindingListActivity.loadBindings();
	}

	@Override
	public void onLoadMore() {
		bindingListActivity.loadBindings();
	}

}
