/*
 * Confirms the save by posting 30000 to the QR screen's handler, reaching the activity through the
 * click listener that built the sheet. The item index is ignored.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.views.ActionSheetDialog;

class QRCodeSaveConfirmListener implements ActionSheetDialog.OnItemClickListener
{

    final QRCodeSaveClickListener dialogClick;

    QRCodeSaveConfirmListener(QRCodeSaveClickListener qrcodesaveclicklistener)
    {
        dialogClick = qrcodesaveclicklistener;
    }

    @Override
    public void onItemClick(int paramInt)
    {
        dialogClick.activity.handler.sendEmptyMessage(30000);
    }
}
