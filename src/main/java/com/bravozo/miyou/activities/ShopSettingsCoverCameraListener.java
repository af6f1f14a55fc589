/*
 * Sets the activity's shared crop settings for a 15:7 cover image and opens the camera picker
 * under request code 128.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;

import com.bravozo.miyou.uploadimage.ImagePicker;
import com.bravozo.miyou.views.ActionSheetDialog;

class ShopSettingsCoverCameraListener implements ActionSheetDialog.OnItemClickListener
{
	final ShopSettingsActivity activity;

	ShopSettingsCoverCameraListener(ShopSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		ImagePicker.clearCache();
		activity.cropParams.scale = true;
		activity.cropParams.returnData = false;
		// Output of 750 by 350 keeps the 15:7 ratio, since 750/50 = 15 and 350/50 = 7.
		activity.cropParams.aspectX = 15;
		activity.cropParams.aspectY = 7;
		activity.cropParams.outputX = 750;
		activity.cropParams.outputY = 350;
		Intent intent = ImagePicker.buildCameraIntent(activity.cropParams);
		activity.startActivityForResult(intent, 128);
	}
}
