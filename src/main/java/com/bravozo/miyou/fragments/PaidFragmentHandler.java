/*
 * Applies loader messages to the paid-order fragment on the handler's thread. 20000 refreshes the
 * order list, 30002 stops its refresh and load-more indicators, 30001 and 30000 show and close a
 * shared loading dialog, and 40000 reports an error.
 */
package com.bravozo.miyou.fragments;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;

class PaidFragmentHandler extends Handler {
    final PaidFragment fragment;

    PaidFragmentHandler(PaidFragment paidFragment){
        fragment = paidFragment;
    }
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 30002:
                fragment.listView.stopLoadMore();
                fragment.listView.stopRefresh();
                break;
            case 20000:
                fragment.refreshOrderList();
                break;
            case 30000:
                if (fragment.dialog != null) {
                    fragment.dialog.dismiss();
                    // Nulled so the next 30001 builds a new dialog.
                    fragment.dialog = null;
                }
                break;
            case 30001:
                if (fragment.dialog == null)
                    fragment.dialog = LoadingDialog.create(fragment.getActivity(), "数据加载中...");
                fragment.dialog.show();
                break;
            case 40000:
                // lastPage is passed to ErrorMessages as its code argument.
                ErrorMessages.getErrorMessage(fragment.getActivity(), fragment.lastPage);
                break;
            default:
        }
    }
}
