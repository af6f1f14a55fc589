/*
 * On click, asks in a cancelable action sheet whether to save the shop QR code to the album. Only
 * its single confirm item leads on to the save, through QRCodeSaveConfirmListener.
 */
package com.bravozo.miyou.activities;

import android.view.View;

import com.bravozo.miyou.views.ActionSheetDialog;

class QRCodeSaveClickListener implements View.OnClickListener
{

    final QRCodeActivity activity;

    QRCodeSaveClickListener(QRCodeActivity qRCodeActivity)
    {
        activity = qRCodeActivity;
    }

    public void onClick(View paramView)
    {
        (new ActionSheetDialog(activity)).builder().setTitle("保存店铺二维码到相册？").setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red, new QRCodeSaveConfirmListener(this)).show();
    }
}
