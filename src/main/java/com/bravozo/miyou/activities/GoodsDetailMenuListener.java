/*
 * Maps taps on the goods-detail popup menu to actions by row position: open sharing, confirm and
 * start the image copy, open the manual screen, or open comments.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.IOSAlertDialog;

class GoodsDetailMenuListener implements AdapterView.OnItemClickListener {

  final GoodsDetailActivity activity;

  GoodsDetailMenuListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (position) {
      case 0:
        activity.shareService.openShare(activity, false);
        break;
      case 1:
        // Only the positive button leads anywhere: it starts downloadGoodsImage through
        // GoodsDetailMenuStartListener.
        new IOSAlertDialog(activity).builder().setTitle("启动分享利器？").setCancelable(true).setCanceledOnTouchOutside(true)
            .setNegativeButton("取消", new GoodsDetailMenuCancelListener(this))
            .setPositiveButton("启动", new GoodsDetailMenuStartListener(this)).show();
        break;
      case 2:
        Intent instructionIntent = new Intent(activity, GrassManualActivity.class);
        activity.startActivity(instructionIntent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        break;
      case 3:
        activity.shareServiceDefault.openComment(activity, false);
        break;
    }
    // Runs for every position, including positions with no case, so any tap closes the popup.
    activity.popupWindow.dismiss();
  }

}
