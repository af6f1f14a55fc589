/*
 * Applies messages from the goods fragment's background jobs on the handler's thread. 20000
 * refreshes both the category and channel adapters, and the other 20xxx codes show result toasts.
 * 30001 and 30000 show and close one shared loading dialog, and 40000 shows the error for
 * pendingRequest.
 */
package com.bravozo.miyou.fragments;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

class GoodsManageFragmentHandler  extends Handler {
    final GoodsManageFragment fragment;

    GoodsManageFragmentHandler(GoodsManageFragment goodsManageFragment) {
        fragment = goodsManageFragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20000:
                // Both adapters are refreshed because the category loader and the channel loader
                // send the same 20000.
                fragment.refreshCategoryAdapter();
                fragment.refreshChannelAdapter();
                break;
            //专题推荐
            case 20004:
                ToastHelper.getInstance().show(fragment.getActivity(), "推荐成功");
                break;
            //取消推荐专题
            case 20003:
                ToastHelper.getInstance().show(fragment.getActivity(), "已取消推荐");
                break;
            case 20007:
                ToastHelper.getInstance().show(fragment.getActivity(), "一键上架成功");
                break;
            case 20009:
                ToastHelper.getInstance().show(fragment.getActivity(), "收益比率不能为空哦");
                break;
            case 30000:
                if (fragment.dialog != null) {
                    fragment.dialog.dismiss();
                    // Nulled after dismiss so the next 30001 creates a new dialog.
                    fragment.dialog = null;
                }
                break;
            case 30001:
                if (fragment.dialog == null) {
                    fragment.dialog = LoadingDialog.create(fragment.getActivity(), "数据加载中...");
                }
                fragment.dialog.show();
                break;
            case 40000:
                // pendingRequest holds the last fail_code a job stored, or -1 when none was set.
                ErrorMessages.getErrorMessage(fragment.getActivity(), fragment.pendingRequest);
                break;
            default:
                break;
        }
    }
}
