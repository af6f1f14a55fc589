/*
 * Shows the current user's orders with status "全部" in a pull-to-refresh list. onCreateView binds
 * the list view and the three singletons. onActivityCreated then attaches the adapter and
 * listeners, fills the list from the local database through refreshList and starts
 * AllOrderFetchTask on a new thread. The handler, listeners and task are all built with this
 * fragment and use its package-visible fields.
 */
package com.bravozo.miyou.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.MyOrderAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 全部订单
 */
public class AllOrderFragment extends Fragment {
    private View rootView;
    private RelativeLayout emptyLayout;

    XListView orderListView;
    private ArrayList<HashMap<String, String>> orderList;
    private MyOrderAdapter orderAdapter;

    ShopApi configManager;
    AppPreferences userManager;
    AppDatabase dataManager;
    Dialog loadingDialog = null;

    /**
     * Reset to -1 each time onActivityCreated runs.
     */
    int selectedPosition;
    int pageOffset;
    /**
     * Never assigned in this class, so it stays 0 until other package code sets it, and
     * pull-to-load stays off until then.
     */
    int totalCount;
    /**
     * Status passed to getOrders; the closed and completed fragments differ mainly in this value.
     */
    String statusFilter = "全部";

    @SuppressLint("HandlerLeak")
    Handler handler = new AllOrderHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_order, container, false);

        orderListView = (XListView) rootView.findViewById(R.id.fragment_my_order_lv);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.fragment_my_order_empty_rl);

        orderListView.setEmptyView(emptyLayout);
        // Pull-to-load starts off; refreshList turns it on only once totalCount is at least 10.
        orderListView.setPullLoadEnable(false);
        orderListView.setPullRefreshEnable(true);

        configManager = ShopApi.getInstance(getActivity());
        userManager = AppPreferences.getInstance(getActivity());
        dataManager = AppDatabase.getInstance(getActivity());

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        selectedPosition = -1;
        pageOffset = 0;

        orderList = new ArrayList<HashMap<String, String>>();
        orderAdapter = new MyOrderAdapter(getActivity(), orderList);
        orderListView.setAdapter(orderAdapter);

        orderListView.setXListViewListener(new AllOrderRefreshListener(this));
        orderListView.setOnItemClickListener(new AllOrderItemClickListener(this));

        // Must come after the adapter is created, since refreshList notifies orderAdapter; stored
        // rows appear before the fetch thread starts.
        refreshList();

        fetchOrders();
    }

    /**
     * Starts a new thread on every call and returns immediately.
     */
    final void fetchOrders() {
        Thread thread = new Thread(new AllOrderFetchTask(this));
        thread.start();
    }

    /**
     * 查询订单
     */
    final void refreshList() {
        orderList.clear();
        // Replaces the list with the result for statusFilter, passing pageOffset + 10 as a string,
        // so offset 10 gives "20". It touches views, so it belongs on the UI thread.
        orderList.addAll(dataManager.getOrders(userManager.getUserName(), statusFilter, String.valueOf(pageOffset + 10)));
        // Example: totalCount 9 turns pull-to-load off, and 10 turns it on.
        if (totalCount < 10) {
            orderListView.setPullLoadEnable(false);
        } else {
            orderListView.setPullLoadEnable(true);
        }
        orderAdapter.notifyDataSetChanged();
    }
}
