package com.bravozo.miyou.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.GoodsActivity;

import java.util.HashMap;

class GoodsChannelItemClickListener implements AdapterView.OnItemClickListener{

    final GoodsManageFragment fragment;
     GoodsChannelItemClickListener (GoodsManageFragment goodsManageFragment)
     {
         fragment =goodsManageFragment;
     }

    /**
     * Opens all goods of the clicked channel: the category is fixed to "全部商品" with an empty id,
     * category_from is the channel id, and the channel name becomes the title.
     */
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), GoodsActivity.class);
        intent.putExtra("category_name", "全部商品");
        intent.putExtra("category_id", "");
        intent.putExtra("category_from", (String)((HashMap)fragment.channelList.get(position)).get("id"));
        intent.putExtra("title",(String)((HashMap)fragment.channelList.get(position)).get("type"));
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
