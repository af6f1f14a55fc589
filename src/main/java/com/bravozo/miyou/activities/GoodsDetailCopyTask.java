/*
 * Background job that loads one image through the shared BitmapLoader and saves it to the gallery
 * under a name from generateImageFileName. Any exception from loading or saving is printed and
 * reported as code 30000, which the copy handler shows as a single-image failure toast.
 */
package com.bravozo.miyou.activities;

import android.graphics.Bitmap;

import com.bravozo.miyou.utils.BitmapLoader;

class GoodsDetailCopyTask implements Runnable {
    
    final GoodsDetailActivity activity;
    
    private final String imageUrl;
    
    GoodsDetailCopyTask(GoodsDetailActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }
    
    @Override
    public void run() {
        try {
            BitmapLoader bitmapLoader = BitmapLoader.getInstance();
            Bitmap bitmap = bitmapLoader.loadBitmap(imageUrl);
            activity.saveBitmapToGallery(bitmap, activity.generateImageFileName());
        } catch (Exception e) {
            e.printStackTrace();
            activity.messageHandler.sendEmptyMessage(30000);
        }
    }
}
