/*
 * Updates GoodsActivity's UI by message code. Listeners post codes with sendEmptyMessage, and this
 * handler turns each code into paging changes, toasts, loading-dialog and list-state updates, or
 * the batch dialogs. It reads and writes shared activity fields such as pageOffset, dialog and
 * sortOrder. The implicit Handler() constructor binds it to the creating thread's looper, and
 * because it touches views that must be the UI thread.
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

class GoodsMessageHandler extends Handler {

    final GoodsActivity activity;

    GoodsMessageHandler(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {

        switch (message.what) {
            case 20001:
                // Steps back one page of 10 before reloading, clamped at 0: offset 25 becomes 15,
                // and offset 7 becomes 0. Cases 20004, 20005 and 20006 repeat this step.
                if (activity.pageOffset >= 10) {
                    activity.pageOffset -= 10;
                } else {
                    activity.pageOffset = 0;
                }
                activity.loadGoodsPage();
                ToastHelper.getInstance().show(activity, "推荐成功");
                break;
            case 20002:
                ToastHelper.getInstance().show(activity, "请输入出售价");
                break;
            // A price change reloads the list in place instead of moving pageOffset.
            case 20003:
                activity.reloadGoodsList();
                ToastHelper.getInstance().show(activity, "改价成功");
                break;
            case 20004:
                if (activity.pageOffset >= 10) {
                    activity.pageOffset -= 10;
                } else {
                    activity.pageOffset = 0;
                }
                activity.loadGoodsPage();
                ToastHelper.getInstance().show(activity, "已取消推荐");
                break;
            case 20005:
                if (activity.pageOffset >= 10) {
                    activity.pageOffset -= 10;
                } else {
                    activity.pageOffset = 0;
                }
                activity.loadGoodsPage();
                ToastHelper.getInstance().show(activity, "商品上架成功");
                break;
            case 20006:
                if (activity.pageOffset >= 10) {
                    activity.pageOffset -= 10;
                } else {
                    activity.pageOffset = 0;
                }
                activity.loadGoodsPage();
                ToastHelper.getInstance().show(activity, "商品下架成功");
                break;
            case 20007:
                // Batch results reset pageOffset to 0, so reloading starts from the first page
                // instead of stepping back one page.
                activity.pageOffset = 0;
                activity.loadGoodsPage();
                ToastHelper.getInstance().show(activity, "一键上架成功");
                break;
            case 20008:
                activity.pageOffset = 0;
                activity.loadGoodsPage();
                ToastHelper.getInstance().show(activity, "一键下架成功");
                break;
            case 20009:
                ToastHelper.getInstance().show(activity, "收益比率不能为空哦");
                break;
            // 19999 only refreshes the grid and leaves pageOffset and the empty-state text
            // unchanged.
            case 19999:
                activity.refreshGoodsGrid();
                break;
            // 20000 reloads the list and shows the empty-category text, hiding the refresh button
            // because no retry is offered.
            case 20000:
                activity.reloadGoodsList();
                activity.emptyTextView.setText("暂无此类商品信息哦！");
                activity.refreshButton.setVisibility(View.INVISIBLE);
                break;
            case 40000:
                ErrorMessages.getErrorMessage(activity, activity.pageSize);
                break;
            // 30000 ends both the pull-to-refresh and load-more states. Setting the dialog to null
            // after dismissing it lets the next 30001 build a new one.
            case 30000:
                activity.goodsListView.stopRefresh();
                activity.goodsListView.stopLoadMore();
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                    activity.dialog = null;
                }
                break;
            case 30001:
                // The loading dialog is created only when the field is null, so repeated 30001
                // messages reuse and reshow one dialog.
                if (activity.dialog == null) {
                    activity.dialog = LoadingDialog.create(activity, "商品加载中...");
                }
                activity.dialog.show();
                break;
            case 30002:
                // 30002 ends loading and shows the status bar. 30003 ends loading, hides the
                // status bar and animates the category panel in with inAnimation.
                activity.goodsListView.stopRefresh();
                activity.goodsListView.stopLoadMore();
                activity.statusLayout.setVisibility(View.VISIBLE);
                break;
            case 30003:
                activity.goodsListView.stopRefresh();
                activity.goodsListView.stopLoadMore();
                activity.statusLayout.setVisibility(View.INVISIBLE);
                activity.categoryLayout.setLayoutAnimation(activity.inAnimation);
                activity.categoryLayout.setVisibility(View.VISIBLE);
                break;
            case 30004:
                // defaultStatus must not be null, because equals is called on it. With "全部" the
                // status part is left out: category A sorted B reads "A · B", and any other status
                // S gives "A · S · B".
                if (activity.defaultStatus.equals("全部")) {
                    activity.statusTextView.setText(activity.categoryName + " · " + activity.sortOrder);
                } else {
                    activity.statusTextView.setText(activity.categoryName + " · " + activity.defaultStatus + " · " + activity.sortOrder);
                }
                break;
            case 30005:
                // 30005 copies sortOrder into both the header label and the list label, so the two
                // stay in step.
                activity.headerSortTextView.setText(activity.sortOrder);
                activity.sortTextView.setText(activity.sortOrder);
                break;
            case 30006:
                // 30006 builds the ratio dialog: setupNumberInput is given "20" and the dialog's
                // EditText, and its confirm button sends the typed text to searchGoods.
                IOSEditDialog inshopDialog = new IOSEditDialog(activity).builder();
                EditText priceInput2 = (EditText) inshopDialog.getEditText();
                activity.setupNumberInput("20", priceInput2);
                inshopDialog.setTitle("设置").setMsg("未上架商品收益比%，并上架\n\n(已上架商品售价不变)").setHint("收益=供货价×收益比率%").setNegativeButton("取消", new CancelDialogClickListener(this)).setPositiveButton("确定", new ConfirmEditPriceClickListener(this, priceInput2)).show();
                break;
            case 30007:
                // 30007 asks for confirmation first. Only the positive button acts, by calling
                // loadCategoryData.
                new IOSAlertDialog(activity).builder().setTitle("【一键下架】").setMsg("下架当前分类的所有商品？").setNegativeButton("取消", new CancelBatchOffShelfClickListener(this)).setPositiveButton("确定", new ConfirmBatchOffShelfClickListener(this)).show();
                break;
            case 40001:
                // 40001 shows the failure text and makes the refresh button visible for a retry;
                // 30008 shows the loading text and hides the button.
                activity.emptyTextView.setText("加载失败，请重试！");
                activity.refreshButton.setVisibility(View.VISIBLE);
                break;
            case 30008:
                activity.emptyTextView.setText("商品数据加载中...");
                activity.refreshButton.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
