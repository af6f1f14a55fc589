/*
 * Opens WithdrawalsDetailActivity for the tapped withdrawal row, passing the row's id under "id"
 * and sliding in from the left; the list screen is not finished.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bravozo.miyou.R;

class WithdrawalItemClickListener implements AdapterView.OnItemClickListener {
	
	final WithdrawalsListActivity withdrawalsListActivity;

	WithdrawalItemClickListener(WithdrawalsListActivity activity){
		super();
		this.withdrawalsListActivity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id comes from the row's item_withdrawals_list_id text rather than from position, so
		// it matches the data actually bound to that row.
		TextView withdrawalIdView = (TextView) view.findViewById(R.id.item_withdrawals_list_id);
		String withdrawalId = withdrawalIdView.getText().toString();
		Intent intent = new Intent(withdrawalsListActivity, WithdrawalsDetailActivity.class);
		intent.putExtra("id", withdrawalId);
		withdrawalsListActivity.startActivity(intent);
		withdrawalsListActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
