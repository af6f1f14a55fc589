/*
 * Handles a custom share-panel platform click. It copies the entity's share content to the
 * clipboard, confirms with a short toast and reports a copy event through the Umeng socialize
 * analytics helper. The stored activity, not the callback's context, supplies the clipboard
 * service, the toast and the analytics context.
 */
package com.bravozo.miyou.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.SocializeUtils;

/**
	 * 复制链接
	 */
	class CopyLinkClickListener implements SocializeListeners.OnSnsPlatformClickListener {
		final MainActivity activity;
		
		CopyLinkClickListener(final MainActivity mActivity) {
			this.activity = mActivity;
		}
		
	        /**
	         * The deprecation warning comes from ClipboardManager.setText, the plain-text
	         * clipboard call used below.
	         */
	        @SuppressWarnings("deprecation")
			@Override
	        public void onClick(Context context, SocializeEntity config, SocializeListeners.SnsPostListener arg2) {
	            String shareContent = config.getShareContent();
	            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);     
	            clipboard.setText(shareContent);
	            Toast.makeText(activity, "复制链接成功", Toast.LENGTH_SHORT).show();
	            SocializeUtils.sendAnalytic(activity, "com.umeng.custopm.copy_likn","【复制】"+shareContent, null, "copy_link");
	        }
	        
	    }
