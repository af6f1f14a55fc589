/*
 * Sets the shared crop settings to a 1:1 square for the shop logo and opens the camera picker
 * under request code 128.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;

import com.bravozo.miyou.uploadimage.ImagePicker;
import com.bravozo.miyou.views.ActionSheetDialog;

class ShopSettingsLogoCameraListener implements ActionSheetDialog.OnItemClickListener
{
	final ShopSettingsActivity activity;

	ShopSettingsLogoCameraListener(ShopSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		ImagePicker.clearCache();
		activity.cropParams.scale = true;
		activity.cropParams.returnData = false;
		activity.cropParams.aspectX = 1;
		activity.cropParams.aspectY = 1;
		// outputX and outputY are not set here, so they keep whatever an earlier pick left, such
		// as 750 and 350 after a cover pick.
		Intent intent = ImagePicker.buildCameraIntent(activity.cropParams);
		activity.startActivityForResult(intent, 128);
	}
}
