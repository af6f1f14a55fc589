/*
 * Maps message codes to UI actions on UnpaidFragment, on the looper of the thread that constructed
 * it. UnpaidLoadTask and other callers post the codes. They show or hide a loading dialog, refresh
 * the order list, stop the list's refresh and load-more indicators, and display an error for the
 * stored fail code.
 */
package com.bravozo.miyou.fragments;

import android.os.Handler;
import android.os.Message;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;

class UnpaidHandler extends Handler {
    final UnpaidFragment fragment;

    UnpaidHandler(UnpaidFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * custom message handler
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 30001: // show dialog
            // Lazily created and reused while present, so repeated 30001 messages show the same
            // dialog rather than creating more.
            if (fragment.dialog == null) {
                fragment.dialog = LoadingDialog
                        .create(
                                fragment.getActivity(),
                                "数据加载中...");
            }
            fragment.dialog.show();
            break;
        case 30000: // dismiss dialog
            if (fragment.dialog != null) {
                fragment.dialog.dismiss();
                // Nulled after dismissal so the next 30001 makes a new dialog; a 30000 with
                // nothing showing does nothing.
                fragment.dialog = null;
            }
            break;
        case 20000: // data loaded, need refresh UI
            fragment.refreshOrderList();
            break;
        case 30002: // data load complete
            // Both are stopped because one 30002 ends refresh and load-more loads alike, and this
            // handler cannot tell which one ran.
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();
            break;
        case 40000: // error occurred
            // lastPage holds the fail_code UnpaidLoadTask stored before sending 40000, or -1 when
            // the load ended in an exception.
            ErrorMessages.getErrorMessage(fragment.getActivity(),
                    fragment.lastPage);
            break;
        default:
            break;
        }
    }
}
