/*
 * Opens the order detail screen for a tapped unpaid-order row. The order id comes from the row's
 * order-id TextView text rather than from position or adapter data, so the detail screen gets
 * whatever that row displays. The slide transition follows, and any exception, for example from a
 * missing view, is printed and ignored.
 */
package com.bravozo.miyou.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.OrderDetailActivity;

/**
 * 点击订单条目跳转至订单页面
 */
class UnpaidItemClickListener implements AdapterView.OnItemClickListener {
    final UnpaidFragment fragment;

    UnpaidItemClickListener(UnpaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        try {
            // Every row layout must include item_my_order_id_tv; otherwise findViewById yields
            // null and the catch below absorbs the exception.
            String orderId = ((TextView) view.findViewById(R.id.item_my_order_id_tv)).getText().toString();
            Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
            intent.putExtra("id", orderId);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
