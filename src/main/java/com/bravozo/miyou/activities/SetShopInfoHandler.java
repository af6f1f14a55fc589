/*
 * Handles shop setup results on the activity's thread. It opens the next guide screen after a
 * successful submit, shows or hides one shared loading dialog, opens the shop type dialog and
 * reports errors by fail code.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;

class SetShopInfoHandler extends Handler {

    final SetShopInfoActivity activity;

    SetShopInfoHandler(SetShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 20000:
			// pageType, which ShopInfoSubmitTask sets before posting 20000, is passed on as the
			// "type" extra.
			Intent intent = new Intent(activity, ThreeGuideActivity.class);
			intent.putExtra("type",activity.pageType);
			activity.startActivity(intent);			
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			activity.finish();
			break;
		case 30000:
			// 30000 and 30002 reuse any existing dialog, which keeps the label it was created
			// with. 30001 clears the field, so the next show builds a new dialog.
			if(activity.dialog == null) {
				activity.dialog = LoadingDialog.create(activity, "数据记录中...");
			}
			
			activity.dialog.show();
			break;			
		case 80000:
            activity.showTypeDialog();
			break;
		case 30001:
			if(activity.dialog != null) {
				activity.dialog.dismiss();
				activity.dialog = null;
			}
			break;
		case 30002:
			if(activity.dialog == null) {
				activity.dialog = LoadingDialog.create(activity, "数据载入中...");
			}
			activity.dialog.show();
			break;
		case 40000:
			ErrorMessages.getErrorMessage(activity, activity.shopTypeIndex);
			break;
		}
	}

}
