/*
 * Handles only 30000. It renders the activity's uri as a QR bitmap, with size arguments 800 and
 * 800, on the handler's thread and saves it to the album; other codes and a null bitmap do
 * nothing.
 */
package com.bravozo.miyou.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.QrCodeUtils;

class QRCodeHandler extends Handler
{

    final QRCodeActivity activity;

    QRCodeHandler(QRCodeActivity qRCodeActivity)
    {
        activity = qRCodeActivity;
    }

    public void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
        default:
            return;
        case 30000:
        }
        Bitmap localBitmap = QrCodeUtils.createQrCode(activity.uri, 800, 800);
        
        if (localBitmap != null)
        {
            activity.saveBitmapToAlbum(localBitmap);
            return;
        }
    }
}
