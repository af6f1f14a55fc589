package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bravozo.miyou.R;

class NewbieAcademyItemClickListener implements AdapterView.OnItemClickListener {
    	final NewbieAcademyActivity activity;
    	
    	NewbieAcademyItemClickListener(final NewbieAcademyActivity activity){
    		this.activity = activity;
    	}
    	
	    @Override
	    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
           // The row layout must hold both views. The title and url text are read back from the
           // clicked row, and the url is passed through amallUrl.
           TextView newbieTitle = (TextView)view.findViewById(R.id.item_newbie_read_name);
           TextView newbieUrl = (TextView)view.findViewById(R.id.item_newbie_read_url_tv);
           Intent intent = new Intent(activity,NewbieReadDetailActivity.class);
           intent.putExtra("name", newbieTitle.getText().toString());
           intent.putExtra("url", activity.configHelper.amallUrl(newbieUrl.getText().toString()));
           activity.startActivity(intent);
           activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	    }
    }
