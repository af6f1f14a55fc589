/*
 * Opens the goods list for a tapped goods category, taking the name and id from the map at that
 * position in categoryList and sending an empty channel and a fixed title.
 */
package com.bravozo.miyou.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.GoodsActivity;

import java.util.HashMap;

class GoodsCategoryItemClickListener implements AdapterView.OnItemClickListener{

    final GoodsManageFragment fragment;
     GoodsCategoryItemClickListener (GoodsManageFragment goodsManageFragment)
     {
         fragment =goodsManageFragment;
     }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), GoodsActivity.class);
        // position indexes categoryList directly, so the list must match the adapter's order;
        // position 0 is the leading entry GoodsCategoryLoader inserts, whose id is empty.
        intent.putExtra("category_name", (String)((HashMap)fragment.categoryList.get(position)).get("type"));
        intent.putExtra("category_id", (String)((HashMap)fragment.categoryList.get(position)).get("id"));
        intent.putExtra("category_from", "");
        intent.putExtra("title","商品管理");
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
