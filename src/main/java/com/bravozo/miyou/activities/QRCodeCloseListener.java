/*
 * Closes the QR code screen on click, using the slide-right transition that the order detail
 * screen also uses when it closes.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.R;

class QRCodeCloseListener implements View.OnClickListener
{

    final QRCodeActivity activity;

    QRCodeCloseListener(QRCodeActivity qRCodeActivity)
    {
        activity = qRCodeActivity;
    }

    public void onClick(View paramView)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out); 
    }
}
