/*
 * Main-thread side of the newbie reading list load, driven by NewbieReadLoader's messages. 30001
 * shows the loading text and dialog, and 20000 refreshes the list items. 40000 shows the failure
 * text with the refresh button, and 30000 dismisses the dialog.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravozo.miyou.views.LoadingDialog;

class NewbieReadHandler extends Handler {
	   final NewbieReadActivity activity;
	   	
	   	NewbieReadHandler(final NewbieReadActivity activity){
	   		this.activity = activity;
	   	}
	   	
	       @Override
	       public void handleMessage(Message msg)
	       {

	           switch (msg.what)
	           {
	           
	        case 20000:
	    		activity.refreshItems();
	    			activity.emptyTextView.setText("子频道正建设中，敬请期待！");
	        		break;
	        case 30000:
	        	// Clearing the field after dismissing lets the next 30001 build a new dialog
	        	// instead of reshowing a dismissed one.
	        	if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
					activity.loadingDialog = null;
				}
	        	break;
	        case 30001:
	    		activity.emptyTextView.setText("数据加载中...");
	    		activity.refreshButton.setVisibility(View.INVISIBLE);
	    		// An existing dialog is reused so that repeated 30001 messages don't create a
	    		// second one.
	    		if (activity.loadingDialog == null) {
	    			activity.loadingDialog = LoadingDialog.create(activity, "数据加载中...");
	    		}
	    		activity.loadingDialog.show();
	        	break;
	        case 40000:
	    		activity.emptyTextView.setText("加载失败，请重试！");
	    		activity.refreshButton.setVisibility(View.VISIBLE);
	    		break;
	       }
	   }
	}
