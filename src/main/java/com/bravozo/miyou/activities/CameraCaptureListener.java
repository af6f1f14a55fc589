/*
 * Handles the camera item of an action sheet on the shop decoration screen: it clears the image
 * picker cache, fills the activity's shared crop parameters and starts a camera capture with
 * request code 128.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;

import com.bravozo.miyou.uploadimage.ImagePicker;
import com.bravozo.miyou.views.ActionSheetDialog;

class CameraCaptureListener implements ActionSheetDialog.OnItemClickListener {

    final ShopDecorateActivity activity;

    CameraCaptureListener(ShopDecorateActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(int i) {
        ImagePicker.clearCache();
        activity.cropParams.crop = true;
        activity.cropParams.compress = false;
        // The 15:7 ratio matches the 750 by 350 output, since 750/15 = 350/7 = 50.
        activity.cropParams.aspectX = 15;
        activity.cropParams.aspectY = 7;
        activity.cropParams.outputX = 750;
        activity.cropParams.outputY = 350;
        Intent intent = ImagePicker.buildCameraIntent(activity.cropParams);
        // Request code 128 marks a camera result; the album picker uses 127.
        activity.startActivityForResult(intent, 128);
    }
}
