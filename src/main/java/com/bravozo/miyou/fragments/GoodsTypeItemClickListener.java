/*
 * Opens one of two goods screens from the goods-type list: the first row opens GoodsPopActivity
 * and every other row opens ForceGoodsActivity, both with a slide-in transition. The Intent is
 * kept in the fragment's shared intent field, which the search listener also overwrites.
 */
package com.bravozo.miyou.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.ForceGoodsActivity;
import com.bravozo.miyou.activities.GoodsPopActivity;

class GoodsTypeItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsManageFragment fragment;
     GoodsTypeItemClickListener(GoodsManageFragment goodsManageFragment)
     {
         fragment = goodsManageFragment;
     }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position decides the screen; neither the id nor the adapter contents are read.
        if (position == 0) {
            fragment.intent = new Intent(fragment.getActivity(), GoodsPopActivity.class);
            fragment.startActivity(fragment.intent);
            fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            fragment.intent = new Intent(fragment.getActivity(), ForceGoodsActivity.class);
            fragment.startActivity(fragment.intent);
            fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
