/*
 * Handles the album item of an action sheet on the shop decoration screen: it clears the image
 * picker cache, fills the activity's shared crop parameters and starts a gallery pick with request
 * code 127.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;

import com.bravozo.miyou.uploadimage.ImagePicker;
import com.bravozo.miyou.views.ActionSheetDialog;

class AlbumPickListener implements ActionSheetDialog.OnItemClickListener {

    final ShopDecorateActivity activity;

    AlbumPickListener(ShopDecorateActivity act) {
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
        Intent intent = ImagePicker.buildGalleryIntent(activity.cropParams);
        // Request code 127 marks an album result; the camera uses 128.
        activity.startActivityForResult(intent, 127);
    }
}
