/*
 * Turns the order-list tasks' message codes into UI steps on the looper of the thread that created
 * it: 20000 re-reads the list, 30001 shows the loading dialog, 30000 dismisses it, 30002 ends the
 * list's refresh and load-more animations, and 40000 toasts the failure.
 */
package com.bravozo.miyou.fragments;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;

class AllOrderHandler extends Handler {
    final AllOrderFragment fragment;

    AllOrderHandler(AllOrderFragment allOrderFragment)
    {
        fragment = allOrderFragment;
    }

    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 20000:
                fragment.refreshList();
                break;
            case 30000:
                if (fragment.loadingDialog != null)
                {
                    fragment.loadingDialog.dismiss();
                    fragment.loadingDialog = null;
                }
                break;
            case 30002:
                fragment.orderListView.stopLoadMore();
                fragment.orderListView.stopRefresh();
                break;
            case 30001:
                // The dialog is created once and kept in the fragment, so repeated 30001 messages
                // reuse it; 30000 nulls it, so the next show builds a fresh one.
                if (fragment.loadingDialog == null) {
                    fragment.loadingDialog = LoadingDialog.create(fragment.getActivity(), "数据加载中...");
                }
                fragment.loadingDialog.show();
                break;
            // selectedPosition carries the fail_code from AllOrderFetchTask, or -1 when none
            // was set.
            case 40000:
                ErrorMessages.getErrorMessage(fragment.getActivity(), fragment.selectedPosition);
                break;
            default:
        }
    }
}
