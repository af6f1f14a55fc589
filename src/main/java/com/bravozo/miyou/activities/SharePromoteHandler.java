/*
 * Handles messages for the shop promotion screen. 20000 loads the user's shop from local data and
 * rebuilds the share views. 30000 draws an 800 by 800 QR code of the shop URL and saves it. 30001
 * opens the QR code screen for that URL.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.QrCodeUtils;

import java.util.HashMap;

class SharePromoteHandler extends Handler {

    final ShopPromoteActivity activity;

    SharePromoteHandler(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {

        switch(msg.what) {
            case 20000 :
                HashMap<String, String> shopInfo = activity.dataManager.getShop(activity.appSettings.getUserName());
                activity.logoUrl = shopInfo.get("logo").toString();
                // Cases 30000 and 30001 read the websiteUrl that is set here.
                activity.websiteUrl = shopInfo.get("shopUrl").toString();
                activity.shopName = shopInfo.get("name").toString();
                // The fields are filled before the three refresh calls that follow.
                activity.shareContent = activity.appSettings.getShareContent();
                activity.initImageOptions();
                activity.refreshViews();
                activity.buildShareContents();
                break;
            case 30000:
                Bitmap bmp = QrCodeUtils.createQrCode(activity.websiteUrl, 800, 800);
                if(bmp != null) {
                    activity.saveQrCode(bmp);
                }
                break;
            case 30001 :
                Intent intent = new Intent(activity, QRCodeActivity.class);
                intent.putExtra("uri", activity.websiteUrl);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }
}
