/*
 * Opens the goods detail screen for a tapped result row. It passes the row's id, image URL and
 * name (stored under goodsFn) as extras and plays a left-slide transition.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;

import java.util.HashMap;

class SearchGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchGoodsActivity activity;


    SearchGoodsItemClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The position is shifted down by one before indexing resultItems. Position 0 gives
            // index -1, whose exception is caught and only logged, so nothing opens.
            HashMap<String, String> selectedItem = activity.resultItems.get(position - 1);

            String goodsId = (String) selectedItem.get("goodsId");
            String goodsName = (String) selectedItem.get("goodsFn");
            String imageUrl = (String) selectedItem.get("image");

            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("g_id", goodsId);
            intent.putExtra("g_imageUrl", imageUrl);
            intent.putExtra("g_name", goodsName);
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
