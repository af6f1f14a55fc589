/*
 * Turns message codes sent to the advertorial fragment into UI changes on the handler's thread.
 * 20xxx codes report finished recommend or reload actions and refresh the list or the category
 * adapter. 30xxx codes drive the loading dialog, the list indicators and the category panel, and
 * 40xxx codes report failures. Every case reads and writes the fragment's package-visible fields
 * directly, so those fields must be set up before any message arrives.
 */
package com.bravozo.miyou.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bravozo.miyou.utils.ErrorMessages;
import com.bravozo.miyou.views.LoadingDialog;
import com.bravozo.miyou.views.ToastHelper;

class AdvFragmentHandler extends Handler {
    /**
     * Fragment whose views and state every case changes; held for the handler's whole lifetime.
     */
    final AdvFragment fragment;

    AdvFragmentHandler(AdvFragment advFragment) {
        fragment = advFragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            //专题推荐
            case 20001:
                fragment.refreshList();
                ToastHelper.getInstance().show(fragment.getActivity(), "推荐成功");
                break;
            //取消推荐专题
            case 20002:
                fragment.refreshList();
                ToastHelper.getInstance().show(fragment.getActivity(), "已取消推荐");
                break;
            case 20000:
                fragment.refreshList();
                // An empty result: the list is refreshed and the empty text set, and the retry
                // button stays hidden because nothing failed.
                fragment.emptyText.setText("暂无此类专题信息哦！");
                fragment.refreshButton.setVisibility(View.INVISIBLE);
                break;
            // The categories were reloaded from the server into the database.
            case 20009:
                // The list is cleared and refilled in place, so the adapter that already holds
                // this list object sees the new categories on notifyDataSetChanged.
                fragment.categoryList.clear();
                fragment.categoryList.addAll(fragment.dataManager.getAdvertorialTypes());
                fragment.categoryAdapter.notifyDataSetChanged();
                break;
            //一建推荐
            case 20007:
                // The offset is reset so the reload after a bulk action starts from the first
                // page.
                fragment.pageOffset = 0;
                fragment.loadAdvertorialData();
                ToastHelper.getInstance().show(fragment.getActivity(), "一键推荐成功");
                break;
            //一建取消推荐
            case 20008:
                fragment.pageOffset = 0;
                fragment.loadAdvertorialData();
                ToastHelper.getInstance().show(fragment.getActivity(), "一键取消成功");
                break;
            case 30000:
                fragment.advListView.stopLoadMore();
                fragment.advListView.stopRefresh();
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                    // Nulled after dismiss so the next 30001 builds a new dialog instead of
                    // showing a dismissed one.
                    fragment.loadingDialog = null;
                }
                break;
            //加载数据
            case 30001:
                // A dialog still open from an earlier 30001 is reused, so repeated load starts
                // show only one dialog.
                if (fragment.loadingDialog == null) {
                    fragment.loadingDialog = LoadingDialog.create(fragment.getActivity(), "数据加载中...");
                }
                fragment.loadingDialog.show();
                break;
            case 30004:
                // When the promote label equals the all value, the promote part is left out: type
                // "A" and sort "B" give "A · B", otherwise the text is "A · P · B".
                if (fragment.allPromoteLabel.equals("全部")) {
                    fragment.statusText.setText(fragment.allTypeLabel + " · " + fragment.sortNames[0]);
                } else {
                    fragment.statusText.setText(fragment.allTypeLabel + " · " + fragment.allPromoteLabel + " · " + fragment.sortNames[0]);
                }
                break;
            case 30002:
                fragment.advListView.stopLoadMore();
                fragment.advListView.stopRefresh();
                // The animation is set before the visibility change so the hide uses outAnimation;
                // 30003 does the reverse with inAnimation and hides the status bar.
                fragment.categoryLayout.setLayoutAnimation(fragment.outAnimation);
                fragment.categoryLayout.setVisibility(View.GONE);
                fragment.statusLayout.setVisibility(View.VISIBLE);
                break;
            case 30003:
                fragment.advListView.stopLoadMore();
                fragment.advListView.stopRefresh();
                fragment.categoryLayout.setLayoutAnimation(fragment.inAnimation);
                fragment.categoryLayout.setVisibility(View.VISIBLE);
                fragment.statusLayout.setVisibility(View.INVISIBLE);
                break;
            case 30005:
                fragment.emptyText.setText("专题数据加载中...");
                fragment.refreshButton.setVisibility(View.INVISIBLE);
                break;
            case 40000:
                // pageNumber is handed to ErrorMessages as its code argument.
                ErrorMessages.getErrorMessage(fragment.getActivity(), fragment.pageNumber);
                break;
            case 40001:
                fragment.emptyText.setText("加载失败，请重试！");
                // Only a failed load shows the retry button; 20000 and 30005 hide it.
                fragment.refreshButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
