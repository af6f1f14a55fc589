/*
 * Opens the goods detail screen for a tapped order line. It takes the goods id, name and image URL
 * from text views inside the tapped row, not from the adapter's data.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bravozo.miyou.R;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final OrderDetailActivity activity;

    OrderItemClickListener(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row layout must contain all three ids. If one is missing, findViewById returns null
        // and getText throws.
        TextView _id = (TextView) view.findViewById(R.id.item_order_detail_good_id_tv);
        TextView name = (TextView) view.findViewById(R.id.item_order_detail_good_name_tv);
        TextView url = (TextView) view.findViewById(R.id.item_order_detail_good_imageUrl_tv);
        Intent intent = new Intent(this.activity, GoodsDetailActivity.class);
        // The extras carry the text as it appears in the row's views, so whatever the row holds is
        // what gets passed on.
        intent.putExtra("g_id", _id.getText().toString());
        intent.putExtra("g_imageUrl", url.getText().toString());
        intent.putExtra("g_name", name.getText().toString());
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
