/*
 * Shows the signed-in user's orders with status 已退款, read from the local AppDatabase into an
 * XListView. onCreateView finds the list and the helpers; onActivityCreated, run afterwards by the
 * fragment lifecycle, builds the adapter, shows stored rows immediately and starts fetchOrders on
 * a new thread. RefundHandler and the two listeners receive this fragment and use its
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

public class RefundFragment extends Fragment {

	private View rootView;
	/**
	 * offset decides how many rows refreshOrderList reads and total decides pull-to-load; total
	 * begins at 0, so the first refresh leaves loading more disabled.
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
	String orderStatus = "已退款";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_my_order, container,
				false);

		listView = (XListView) rootView.findViewById(R.id.fragment_my_order_lv);
		emptyLayout = (RelativeLayout) rootView
				.findViewById(R.id.fragment_my_order_empty_rl);
		listView.setEmptyView(emptyLayout);
		// Pull-to-load is enabled only once refreshOrderList sees a total of at least 10.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		userHelper = ShopApi.getInstance(getActivity());
		sessionHelper = AppPreferences.getInstance(getActivity());
		dbHelper = AppDatabase.getInstance(getActivity());

		return rootView;
	}

	@SuppressLint("HandlerLeak")
	Handler messageHandler = new RefundHandler(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		lastPage = -1;
		offset = 0;

		orderList = new ArrayList<HashMap<String, String>>();
		orderAdapter = new MyOrderAdapter(getActivity(), orderList);

		listView.setAdapter(orderAdapter);
		listView.setXListViewListener(new RefundListListener(this));
		listView.setOnItemClickListener(new RefundItemClickListener(this));

		// The refresh draws stored rows before the fetch thread begins, so the list shows data
		// while waiting.
		refreshOrderList();
		fetchOrders();
	}

	
	
	final void fetchOrders() {
		new Thread(new RefundLoadTask(this)).start();
	}

	final void refreshOrderList() {
		orderList.clear();
		// The int addition offset + 10 happens before concatenation, so offset 0 gives the limit
		// "10" and offset 10 gives "20"; clearing first makes each refresh a replacement rather
		// than an append.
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
