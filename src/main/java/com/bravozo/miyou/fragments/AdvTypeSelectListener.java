/*
 * Handles a tap on a category row. The tapped entry's type becomes the fragment's label and its id
 * becomes the filter tag. The category adapter marks that label as selected, the advertorial list
 * is emptied, and paging restarts at offset 0 before a new load begins.
 */
package com.bravozo.miyou.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.AdvTypeAdapter;

class AdvTypeSelectListener implements AdapterView.OnItemClickListener {
    final AdvFragment fragment;

    private final AdvTypeAdapter adapter;

    AdvTypeSelectListener(AdvFragment fragment, AdvTypeAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int typeIndex,
            long id) {
        // typeIndex indexes categoryList directly, with no offset, so the first row selects entry
        // 0.
        fragment.allTypeLabel = fragment.categoryList.get(typeIndex)
                .get("type");
        fragment.filterTag = fragment.categoryList.get(typeIndex).get("id");
        fragment.handler.sendEmptyMessage(30004);
        adapter.setSelectedType(fragment.allTypeLabel);
        adapter.notifyDataSetChanged();
        // Clearing and notifying before the load removes the old category's entries at once, and
        // pageOffset 0 makes the refresh task replace the stored rows for the new tag.
        fragment.advList.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.pageOffset = 0;
        fragment.loadAdvertorialData();
        fragment.handler.sendEmptyMessage(30002);
    }
}
