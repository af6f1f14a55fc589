/*
 * Row click handler for BindingListActivity's list: the footer row opens the account-type dialog,
 * and any other row opens WithdrawalsActivity for that binding and closes the list.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bravozo.miyou.R;

class BindingItemClickListener implements AdapterView.OnItemClickListener{
	
	final BindingListActivity bindingListActivity;

	BindingItemClickListener(BindingListActivity activity){
		super();
		this.bindingListActivity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView typeTextView = ((TextView) view.findViewById(R.id.type));
		String type = typeTextView.getText().toString();
		// Rows are told apart by the text of their R.id.type view; the text "foot" opens the
		// dialog, and every other value counts as a binding.
		if("foot".equals(type)){
			bindingListActivity.showAccountTypeDialog();
		}else{
			// The binding id is read from the row's own id view, not derived from position.
			TextView idTextView = ((TextView) view.findViewById(R.id.item_binding_list_id));
			String bindingId = idTextView.getText().toString();
			Intent intent = new Intent(bindingListActivity, WithdrawalsActivity.class);
			intent.putExtra("id", bindingId);
			bindingListActivity.startActivity(intent);
			bindingListActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			// Finishing here removes the list from the back stack, so going back from
			// WithdrawalsActivity skips it.
			bindingListActivity.finish();
		}
	}
}
