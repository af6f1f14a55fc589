/*
 * Turns the what codes posted by the goods-detail background work into UI steps: the loading
 * dialog, toasts and the copy-success dialog. GoodsDetailLoader posts 20000 once imageList is
 * filled, or 40000 and then 30002 on failure. GoodsDetailCopyTask posts 30000 for each image that
 * fails. The activity's loadingDialog field is shared across cases, and every dismissal here also
 * sets it to null, so case 30001 builds a new one next time.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

class GoodsDetailCopyHandler extends Handler {
    
    final GoodsDetailActivity activity;
    
    GoodsDetailCopyHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20000:
                // activity.flag is the loop index. The success dialog fires on the last URL's
                // turn, just after downloadImageAsync returns for it. An empty imageList closes
                // any loading dialog and shows the success dialog straight away.
                activity.flag = 0;
                if (activity.imageList.isEmpty()) {
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                        activity.loadingDialog = null;
                    }
                    activity.copyLinkAndShowDialog("复制成功", "商品图文已保存，赶快发送出去吧！");
                }
                // URLs go to downloadImageAsync in list order. flag is raised after the last-item
                // check, so with two URLs the success dialog is shown on the pass where flag is 1.
                while (activity.flag < activity.imageList.size()) {
                    System.out.println(activity.imageList.get(activity.flag));
                    activity.downloadImageAsync(activity.imageList.get(activity.flag));
                    if (activity.flag == activity.imageList.size() - 1) {
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.dismiss();
                            activity.loadingDialog = null;
                        }
                        activity.copyLinkAndShowDialog("复制成功", "商品图文已保存，赶快发送出去吧！");
                    }
                    activity.flag++;
                }
                break;
            case 40000:
                // Shown for a failed detail request; the loader follows it with 30002 to close the
                // dialog.
                ToastHelper.getInstance().show(activity, "复制失败");
                break;
            case 30000:
                ToastHelper.getInstance().show(activity, "一张图片复制失败");
                break;
            case 30001:
                // A repeated 30001 reuses the existing dialog instead of creating a second one.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = LoadingDialog.create(activity, "图文复制中...");
                }
                activity.loadingDialog.show();
                break;
            case 30002:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                    activity.loadingDialog = null;
                }
                break;
        }
    }
}
