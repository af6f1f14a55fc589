/*
 * Turns the integer codes sent by the goods search code into UI updates, on the thread whose
 * looper was current when the handler was built. Codes 200xx show toasts, refresh the result list,
 * or both. 30001 and 30000 open and close a single shared loading dialog and stop the list's
 * indicators, 30002 hides the keyboard and history list, and 40000 shows the message for the fail
 * code in pageLimit. Code 20009 starts a new keyword search and is sent by both the editor action
 * and a history tap; unlisted codes are ignored.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

class SearchGoodsHandler extends Handler {
    final SearchGoodsActivity activity;


    SearchGoodsHandler(SearchGoodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 20000:
                //display toast message
                ToastHelper.getInstance().show(activity, "没有符合条件的商品");

                break;
            case 20001:
                //display toast message
                ToastHelper.getInstance().show(activity, "请输入商品名称");

                break;
            case 20002:
                // 20002 is sent by GoodsPriceTask once the new price and profit are saved locally.
                activity.refreshResults();

                //display toast message
                ToastHelper.getInstance().show(activity, "改价成功");

                break;
            case 20003:
                activity.refreshResults();

                break;
            case 20004:
                //display toast message
                ToastHelper.getInstance().show(activity, "请输入售价");

                break;
            // 20005 is sent by RecommendGoodsTask after the local record has been updated.
            case 20005:
                activity.refreshResults();

                //display toast message
                ToastHelper.getInstance().show(activity, "推荐成功");

                break;
            case 20006:
                activity.refreshResults();

                //display toast message
                ToastHelper.getInstance().show(activity, "取消成功");

                break;
            case 20007:
                activity.refreshResults();

                //display toast message
                ToastHelper.getInstance().show(activity, "商品上架成功");

                break;
            case 20008:
                activity.refreshResults();

                //display toast message
                ToastHelper.getInstance().show(activity, "商品下架成功");

                break;
            case 20009:
                //set keyword of search input
                activity.searchInput.setText(activity.keyword);
                activity.searchInput.setSelection(activity.searchInput.getText().toString().length());

                //set parameters
                activity.offset = 0;
                activity.resultItems.clear();

                //execute keyword search task
                activity.search(activity.keyword);

                activity.saveSearchHistory();

                //refresh keyword list
                activity.historyAdapter.loadHistory();

                break;
            case 20010:
                activity.historyAdapter.loadHistory();
                activity.historyAdapter.filter("");

                //display toast message
                ToastHelper.getInstance().show(activity, "搜索历史已清除");

                break;
            case 30000:
                //stop refreshing
                activity.resultList.stopRefresh();
                activity.resultList.stopLoadMore();

                // The null check plus resetting the field lets a repeated 30000 do no harm, and
                // makes the next 30001 create a new dialog.
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                    activity.dialog = null;
                }

                break;
            case 30001:
                // An open dialog is reused if 30001 arrives twice before 30000, instead of a
                // second one being stacked.
                if (activity.dialog == null) {
                    activity.dialog = LoadingDialog.create(activity, "正在搜索商品...");
                }

                //show progress dialog
                activity.dialog.setCancelable(false);
                activity.dialog.setCanceledOnTouchOutside(false);
                activity.dialog.show();

                break;
            case 30002:
                // Both steps sit inside the null check, so without an InputMethodManager the
                // history list also stays visible.
                if (activity.inputMethodManager != null) {
                    //hide soft keyboard
                    activity.inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    activity.historyList.setVisibility(View.GONE);
                }

                break;
            case 40000:
                //display message according to failure code
                ErrorMessages.getErrorMessage(activity, activity.pageLimit);

                break;
        }
    }
}
