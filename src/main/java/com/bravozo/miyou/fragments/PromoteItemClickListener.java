/*
 * Handles a tap in the recommend-status list. It marks the chosen label in the sort adapter, maps
 * the row to the server filter, empties the advertorial list on screen and reloads from the first
 * page with that filter.
 */
package com.bravozo.miyou.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.CategorySortAdapter;

class PromoteItemClickListener implements AdapterView.OnItemClickListener {
    final AdvFragment fragment;

    private final CategorySortAdapter adapter;

    PromoteItemClickListener(AdvFragment fragment, CategorySortAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes promoteStatusNames directly, so the list rows must be in the same order
        // as that array.
        fragment.allPromoteLabel = fragment.promoteStatusNames[position];
        adapter.setSelected(fragment.allPromoteLabel);
        adapter.notifyDataSetChanged();
        fragment.handler.sendEmptyMessage(30004);
        // Sent as the server's isRecommend: "" all, "1" recommended, "0" not recommended.
        switch (position) {
            case 1:
                fragment.extraFilter = "1";
                break;
            case 2:
                fragment.extraFilter = "0";
                break;
            // Row 0 and any position past 2 fall here and load every advertorial.
            default:
                fragment.extraFilter = "";
                break;
        }
        // Clearing the list and resetting pageOffset before the load makes the new filter start a
        // fresh first page instead of appending to the old results.
        fragment.advList.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.pageOffset = 0;
        fragment.loadAdvertorialData();
        fragment.handler.sendEmptyMessage(30002);
    }
}
