/*
 * Handles the IME action from the advertorial search box. The text is copied into the activity's
 * keyword, blank input is rejected with message 20001, and the search action starts a fresh
 * search.
 */
package com.bravozo.miyou.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AdvertorialSearchEditorListener implements TextView.OnEditorActionListener {
    final SearchAdvertorialActivity activity;

    AdvertorialSearchEditorListener(SearchAdvertorialActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // keyword is overwritten even when the input is blank, so a later load-more searches with
        // that blank text.
        activity.keyword = activity.searchInput.getText().toString();

        if ("".equals(activity.keyword.trim())) {
            activity.searchHandler.sendEmptyMessage(20001);

            return true;
        } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Offset 0 and an emptied list make the search start over instead of appending to the
            // previous results.
            activity.pageOffset = 0;
            activity.advertorialList.clear();
            activity.adapter.notifyDataSetChanged();
            activity.searchAdvertorials(activity.keyword);

            return true;
        }

        // Returning false leaves any other action to the system.
        return false;
    }
}
