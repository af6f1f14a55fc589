/*
 * Shows the signed-in user's orders with status 已发货, read from the local AppDatabase into an
 * XListView. onCreateView looks up the list and the helpers; onActivityCreated, which the
 * lifecycle calls afterwards, builds the adapter, shows stored rows at once and starts fetchOrders
 * on a new thread. ShippedHandler and the listeners get this fragment and reach its
 * package-private fields.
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

public class ShippedFragment extends Fragment {

	private View rootView;
	/**
	 * offset controls how many rows refreshOrderList reads and total controls pull-to-load; total
	 * is 0 at first, so the first refresh keeps loading more turned off.
	 */
	int lastPage;
	int offset;
	int total;

	private RelativeLayout emptyLayout;
	XListView listView;
	private MyOrderAdapter orderAdapter;
	private ArrayList<HashMap<String, String>> orderList;

	ShopApi userHelper;
	AppPreferences sessionHelper;
	AppDatabase dbHelper;
	Dialog dialog = null;
	String orderStatus = "已发货";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_my_order, container,
				false);

		listView = (XListView) rootView.findViewById(R.id.fragment_my_order_lv);
		emptyLayout = (RelativeLayout) rootView
				.findViewById(R.id.fragment_my_order_empty_rl);
		listView.setEmptyView(emptyLayout);
		// Pull-to-load turns on only after refreshOrderList sees a total of 10 or more.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		userHelper = ShopApi.getInstance(getActivity());
		sessionHelper = AppPreferences.getInstance(getActivity());
		dbHelper = AppDatabase.getInstance(getActivity());

		return rootView;
	}

	@SuppressLint("HandlerLeak")
	Handler messageHandler = new ShippedHandler(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		lastPage = -1;
		offset = 0;

		orderList = new ArrayList<HashMap<String, String>>();
		orderAdapter = new MyOrderAdapter(getActivity(), orderList);

		listView.setAdapter(orderAdapter);
		listView.setXListViewListener(new ShippedListListener(this));
		listView.setOnItemClickListener(new ShippedItemClickListener(this));

		// Stored rows appear before the fetch thread starts, so the list is filled while the fetch
		// runs.
		refreshOrderList();
		fetchOrders();
	}

	final void fetchOrders() {
		new Thread(new ShippedLoadTask(this)).start();
	}

	final void refreshOrderList() {
		orderList.clear();
		// offset + 10 is summed as ints before becoming a string, so offset 0 requests "10" rows
		// and offset 30 requests "40"; clearing first means each refresh replaces the shown rows.
		orderList.addAll(dbHelper.getOrders(sessionHelper.getUserName(), orderStatus, offset + 10
				+ ""));
		if (total < 10) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		orderAdapter.notifyDataSetChanged();
	}

}
