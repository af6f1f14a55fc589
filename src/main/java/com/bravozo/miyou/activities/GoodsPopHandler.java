/*
 * Central UI dispatcher for the goods list screen. Background tasks and popup listeners post what
 * codes here, and each case updates views, opens a dialog or reloads data. Codes in the 40000s
 * report errors, codes in the 30000s drive loading state and dialogs, most codes in the 20000s
 * confirm a result and reload, and 19999 refreshes the list. loadedCount holds the error code read
 * by 40000, pageOffset is the paging position used by reloads, and dialog is the one loading
 * dialog shared by 30001 and 30000.
 */
package com.bravozo.miyou.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.IOSEditDialog;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

class GoodsPopHandler extends Handler {
    
    final GoodsPopActivity activity;
    
    GoodsPopHandler(GoodsPopActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 40000:
                // The shelf tasks set loadedCount to the server fail_code, or leave it at -1 when
                // they hit an exception.
                ErrorMessages.getErrorMessage(activity, activity.loadedCount);
                break;
            case 40001:
                activity.emptyText.setText("加载失败，请重试！");
                activity.refreshButton.setVisibility(View.VISIBLE);
                break;
            case 30008:
                activity.emptyText.setText("商品数据加载中...");
                activity.refreshButton.setVisibility(View.INVISIBLE);
                break;
            case 30007:
                /*一键下架*/
                new IOSAlertDialog(activity).builder().setTitle("【一键下架】").setMsg("下架当前分类的所有商品？")
                        .setNegativeButton("取消", new GoodsPopBatchCancelListener(this))
                        .setPositiveButton("确定", new GoodsPopBatchConfirmListener(this)).show();
                break;
            case 30006:
                /*批量设置*/
                IOSEditDialog iosDialog = new IOSEditDialog(activity).builder();
                // The field is passed to setupCountInput with "20" before the dialog is shown. The
                // same EditText goes to the confirm listener, which reads its text when the user
                // confirms.
                final EditText percentEdit = (EditText) iosDialog.getEditText();
                activity.setupCountInput("20", percentEdit);
                iosDialog
                        .setTitle("设置")
                        .setMsg("未上架商品收益比%，并上架\n\n(已上架商品售价不变)")
                        .setHint("收益=供货价×收益比率%")
                        .setNegativeButton("取消", new GoodsPopEditCancelListener(this))
                        .setPositiveButton("确定", new GoodsPopProfitConfirmListener(this, percentEdit)).show();
                break;
            case 30005:
                // The header sort label and the in-list sort label both show sortOrder, so they
                // always match.
                activity.headerSortText.setText(activity.sortOrder);
                activity.sortText.setText(activity.sortOrder);
                break;
            case 30004:
                // The status line joins category, recommendation state and sort order with " · ",
                // and leaves the state out when it is "全部". Category X and sort Y give "X · Y",
                // and a state S gives "X · S · Y".
                if (activity.recommendState.equals("全部")) {
                    activity.statusText.setText(activity.allCategory + " · " + activity.sortOrder);
                } else {
                    activity.statusText.setText(activity.allCategory + " · " + activity.recommendState + " · "
                            + activity.sortOrder);
                }
                break;
            case 30003:
                // Codes 30003 and 30002 both stop the refresh and load-more indicators. 30003 then
                // hides the status bar and animates the category panel in; 30002 shows the status
                // bar instead.
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                activity.statusLayout.setVisibility(View.INVISIBLE);
                activity.categoryLayout.setLayoutAnimation(activity.inAnimation);
                activity.categoryLayout.setVisibility(View.VISIBLE);
                break;
            case 30002:
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                activity.statusLayout.setVisibility(View.VISIBLE);
                break;
            case 30001:
                // The dialog is created only when none exists; 30000 closes it and sets the field
                // back to null.
                if (activity.dialog == null) {
                    activity.dialog = LoadingDialog.create(activity, "商品加载中...");
                }
                activity.dialog.show();
                break;
            case 30000:
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                    activity.dialog = null;
                }
                break;
            case 20009:
                ToastHelper.getInstance().show(activity, "收益比率不能为空哦");
                break;
            case 20008:
                // Bulk results restart paging from offset 0 before reloading.
                activity.pageOffset = 0;
                activity.loadGoods();
                ToastHelper.getInstance().show(activity, "一键下架成功");
                break;
            case 20007:
                activity.pageOffset = 0;
                activity.loadGoods();
                ToastHelper.getInstance().show(activity, "一键上架成功");
                break;
            case 20006:
                // Single-item changes step pageOffset back one page of 10 before loadGoods, never
                // going below 0: an offset of 30 reloads from 20, and an offset of 5 reloads from
                // 0.
                if (activity.pageOffset >= 10) {
                    activity.pageOffset -= 10;
                } else {
                    activity.pageOffset = 0;
                }
                activity.loadGoods();
                ToastHelper.getInstance().show(activity, "商品下架成功");
                break;
            case 20005:
                if (activity.pageOffset >= 10) {
                    activity.pageOffset -= 10;
                } else {
                    activity.pageOffset = 0;
                }
                activity.loadGoods();
                ToastHelper.getInstance().show(activity, "商品上架成功");
                break;
            case 20004:
                if (activity.pageOffset >= 10) {
                    activity.pageOffset -= 10;
                } else {
                    activity.pageOffset = 0;
                }
                activity.loadGoods();
                ToastHelper.getInstance().show(activity, "已取消推荐");
                break;
            case 20003:
                activity.reloadGoodsList();
                ToastHelper.getInstance().show(activity, "改价成功");
                break;
            case 20002:
                ToastHelper.getInstance().show(activity, "请输入出售价");
                break;
            case 20001:
                if (activity.pageOffset >= 10) {
                    activity.pageOffset -= 10;
                } else {
                    activity.pageOffset = 0;
                }
                activity.loadGoods();
                ToastHelper.getInstance().show(activity, "推荐成功");
                break;
            case 20000:
                // Reloads the list and replaces the loading text set by 30008, or the failure text
                // set by 40001, with the empty-list message.
                activity.reloadGoodsList();
                activity.emptyText.setText("暂无此类商品信息哦！");
                activity.refreshButton.setVisibility(View.INVISIBLE);
                break;
            case 19999:
                activity.refreshGoodsList();
                break;
        }
    }
}
