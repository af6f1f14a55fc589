/*
 * Opens the order detail screen for a tapped row, passing the order id as the "id" extra and using
 * the push-left transition.
 */
package com.bravozo.miyou.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.OrderDetailActivity;

class AllOrderItemClickListener implements AdapterView.OnItemClickListener {
    final AllOrderFragment fragment;

    AllOrderItemClickListener(AllOrderFragment allOrderFragment) {
        fragment = allOrderFragment;
    }

    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        try {
            // The id is read from the shown row's text view rather than looked up by position; any
            // exception on the way, for instance from a row lacking that view, is only logged.
            String orderIdStr = ((TextView) v.findViewById(R.id.item_my_order_id_tv)).getText().toString();
            Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
            intent.putExtra("id", orderIdStr);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
