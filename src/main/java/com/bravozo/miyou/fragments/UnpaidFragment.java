/*
 * Shows the signed-in user's orders with status 待付款, read from the local AppDatabase into an
 * XListView. onCreateView finds the list and the helpers; onActivityCreated, run afterwards by the
 * lifecycle, builds the adapter, shows stored rows straight away and starts fetchOrders on a new
 * thread. UnpaidHandler and the listeners are given this fragment and use its package-private
 * fields.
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

public class UnpaidFragment extends Fragment {

	private View rootView;
	/**
	 * offset sets the number of rows refreshOrderList reads and total gates pull-to-load; total
	 * starts at 0, so the first refresh disables loading more.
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
	String orderStatus = "待付款";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_my_order, container,
				false);

		listView = (XListView) rootView.findViewById(R.id.fragment_my_order_lv);
		emptyLayout = (RelativeLayout) rootView
				.findViewById(R.id.fragment_my_order_empty_rl);
		listView.setEmptyView(emptyLayout);
		// Pull-to-load is switched on only when refreshOrderList sees a total of at least 10.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		userHelper = ShopApi.getInstance(getActivity());
		sessionHelper = AppPreferences.getInstance(getActivity());
		dbHelper = AppDatabase.getInstance(getActivity());

		return rootView;
	}

	@SuppressLint("HandlerLeak")
	Handler messageHandler = new UnpaidHandler(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		lastPage = -1;
		offset = 0;

		orderList = new ArrayList<HashMap<String, String>>();
		orderAdapter = new MyOrderAdapter(getActivity(), orderList);

		listView.setAdapter(orderAdapter);
		listView.setXListViewListener(new UnpaidListListener(this));
		listView.setOnItemClickListener(new UnpaidItemClickListener(this));

		// Stored rows show first, before the fetch thread starts, so the list is not blank while
		// it runs.
		refreshOrderList();
		fetchOrders();
	}
	
	final void fetchOrders() {
		new Thread(new UnpaidLoadTask(this)).start();
	}

	final void refreshOrderList() {
		orderList.clear();
		// offset + 10 is added as ints before the concatenation, so offset 0 yields the limit "10"
		// and offset 20 yields "30"; the clear above makes each refresh replace the rows instead
		// of adding to them.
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
