/*
 * Keeps one row's view and values, captured at bind time, and passes them to the adapter's
 * listener when the favour area is clicked.
 */
package com.bravozo.miyou.adapter;

import android.view.View;

class FavourClickListener implements View.OnClickListener {
    final AdvertAdapter adapter;
    private final View view;

    private final String id;

    private final String advertorialId;

    private final String title;

    private final String status;

    FavourClickListener(AdvertAdapter advertAdapter, View view, String id, String advertorialId, String title,
                        String status) {
        adapter = advertAdapter;
        this.view = view;
        this.id = id;
        this.advertorialId = advertorialId;
        this.title = title;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        // The stored row view is passed, not v, which is the clicked favour layout.
        adapter.listener.onFavourClick(view, id, advertorialId, title, status);
    }
}
