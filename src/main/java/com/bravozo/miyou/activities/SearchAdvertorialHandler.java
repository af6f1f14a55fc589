/*
 * Applies the advertorial search screen's results on the handler's thread. 30001 hides the
 * keyboard and shows a search dialog that can't be cancelled; 30000 ends the list's refresh and
 * load-more states and removes that dialog. 20002, 20003 and 20004 reload the list, with toasts
 * for recommend and cancel. 20000 and 20001 report no match and empty input, and 40000 shows an
 * error for pageIndex.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;

class SearchAdvertorialHandler extends Handler {

    final SearchAdvertorialActivity activity;

    SearchAdvertorialHandler(SearchAdvertorialActivity searchAdvertorialActivity) {
        activity = searchAdvertorialActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20000:
                // The input is emptied after a search with no match.
                this.activity.searchInput.setText("");
                com.bravozo.miyou.views.ToastHelper.getInstance().show(this.activity, "没有符合条件的专题");
                break;
            case 20001:
                com.bravozo.miyou.views.ToastHelper.getInstance().show(this.activity, "请输入专题名称");
                break;
            case 20002:
                this.activity.refreshList();
                com.bravozo.miyou.views.ToastHelper.getInstance().show(this.activity, "推荐成功");
                break;
            case 20003:
                this.activity.refreshList();
                break;
            case 20004:
                this.activity.refreshList();
                com.bravozo.miyou.views.ToastHelper.getInstance().show(this.activity, "取消成功");
                break;
            case 30000:
                // Both stopRefresh and stopLoadMore are called, so one message ends either kind of
                // list load.
                this.activity.resultList.stopRefresh();
                this.activity.resultList.stopLoadMore();
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                    this.activity.progressDialog = null;
                    break;
                }
                break;
            case 30001:
                // If the manager is null, the keyboard step is skipped and only the dialog is
                // shown.
                if (this.activity.inputMethodManager != null) {
                    this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
                }
                if (this.activity.progressDialog == null) {
                    this.activity.progressDialog = com.bravozo.miyou.views.LoadingDialog.create(this.activity, "正在搜索专题...");
                }
                // Set on every show, a reused dialog included, so back presses and outside touches
                // can't close it during the search.
                this.activity.progressDialog.setCancelable(false);
                this.activity.progressDialog.setCanceledOnTouchOutside(false);
                this.activity.progressDialog.show();
                break;
            case 40000:
                // pageIndex carries the fail_code from tasks such as SearchAdvertorialCancelTask,
                // or -1 when none was read.
                com.bravozo.miyou.utils.ErrorMessages.getErrorMessage(this.activity, this.activity.pageIndex);
                break;
            default:
                break;
        }
    }
}
