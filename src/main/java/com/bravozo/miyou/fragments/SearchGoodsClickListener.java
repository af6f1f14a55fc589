/*
 * Opens the goods search screen with an empty searchName extra and a slide-in transition, storing
 * the Intent in the fragment's shared intent field.
 */
package com.bravozo.miyou.fragments;

import android.content.Intent;
import android.view.View;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.SearchGoodsActivity;

class SearchGoodsClickListener implements View.OnClickListener {
    final GoodsManageFragment fragment;

    SearchGoodsClickListener(GoodsManageFragment goodsManageFragment) {
        fragment = goodsManageFragment;
    }

    public void onClick(View v) {
        fragment.intent = new Intent(fragment.getActivity(), SearchGoodsActivity.class);
        fragment.intent.putExtra("searchName", "");
        fragment.startActivity(fragment.intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
