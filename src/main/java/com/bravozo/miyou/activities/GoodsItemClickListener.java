/*
 * Opens GoodsDetailActivity for a tapped goods row. It passes the row map's id, image URL and name
 * as extras and slides in with the push-left animations.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;

import java.util.HashMap;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    final ForceGoodsActivity activity;

    GoodsItemClickListener(ForceGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and 1 never map to goods. Position p reads goodsList index p - 2, so
        // position 2 reads index 0.
        if (position > 1) {
            // Any failure, such as an index past the end of the list or a value that is not a
            // String, is printed and the tap is ignored.
            try {
                HashMap item = (HashMap) activity.goodsList.get(position - 2);
                String goodsId = (String) item.get("goodsId");
                String goodsName = (String) item.get("goodsFn");
                String imageUrl = (String) item.get("image");

                activity.intent = new Intent(activity, GoodsDetailActivity.class);
                activity.intent.putExtra("g_id", goodsId);
                activity.intent.putExtra("g_imageUrl", imageUrl);
                activity.intent.putExtra("g_name", goodsName);
                activity.startActivity(activity.intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
