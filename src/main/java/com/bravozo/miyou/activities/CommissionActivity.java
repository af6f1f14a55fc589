/*
 * Shows the shop's commission total and a paged commission history. The total comes from the
 * cached shop row. refreshList first fills the list from the local database, then
 * CommissionLoadTask updates it on a new thread, and pull-to-refresh is handed to
 * CommissionRefreshListener. onDestroy clears the handler queue and dismisses the loading dialog.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.CommissionAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.XListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class CommissionActivity extends FragmentActivity implements View.OnClickListener {

	private ImageView backButton;
	XListView commissionList;
	private RelativeLayout emptyLayout;
	TextView emptyText;
	Button refreshButton;
	private TextView totalText;
	
	int pendingCount;
	int offset;
	/**
	 * Compared with 10 in refreshList: a page of fewer than 10 rows turns load-more off. It starts
	 * at 0.
	 */
	int lastPageSize;

	private ArrayList<HashMap<String, String>> commissions;
	
    ShopApi sessionManager;
    AppPreferences accountManager;
    private CommissionAdapter adapter;
    AppDatabase dataStore;
    
    Dialog loadingDialog = null;
    
    @SuppressLint("HandlerLeak")
   	Handler handler = new CommissionHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commission);
		
		// First page, so refreshList asks the database for offset+10, that is 10 rows.
		offset = 0;
		commissions = new ArrayList<HashMap<String, String>>();
		
		backButton = (ImageView)findViewById(R.id.activity_commission_back_iv);
		commissionList = (XListView)findViewById(R.id.activity_commission_lv);
		emptyLayout = (RelativeLayout)findViewById(R.id.activity_commission_empty_rl);
		emptyText = (TextView)findViewById(R.id.activity_commission_empty_tv);
		refreshButton = (Button)findViewById(R.id.activity_commission_refresh_btn);
		
		emptyText.setText("快去经营店铺吧~");
		// The retry button starts hidden, so the empty view shows only the hint text.
		refreshButton.setVisibility(View.INVISIBLE);

		// The list shows emptyLayout whenever the adapter has no rows.
		commissionList.setEmptyView(emptyLayout);
		commissionList.setPullLoadEnable(false);
		commissionList.setPullRefreshEnable(true);
				
		dataStore = AppDatabase.getInstance(this);
		sessionManager = ShopApi.getInstance(this);
        accountManager = AppPreferences.getInstance(this);

        totalText = (TextView)findViewById(R.id.activity_commission_total_num);
        
        // The stored commission is kept as text and parsed here (0 before the shop row is
        // cached); a non-numeric value makes parseDouble throw. "##0.00" always shows two
        // decimals and at least one integer digit, for example 5 as "5.00" and 0.5 as "0.50".
        String commission = dataStore.getShop(accountManager.getUserName()).get("commission");
        Double total = Double.parseDouble(commission == null ? "0" : commission);
        
        DecimalFormat df = new DecimalFormat("##0.00");

        totalText.setText("￥" + df.format(total));
        
		adapter = new CommissionAdapter(CommissionActivity.this, commissions);
		commissionList.setAdapter(adapter);

		commissionList.setXListViewListener(new CommissionRefreshListener(this));
		
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);

		// Cached rows appear first, and the background load follows.
		refreshList();
        loadCommissions();
	}
	
	final void loadCommissions() {
		new Thread(new CommissionLoadTask(this)).start();
	}
	
	final void refreshList() {
		commissions.clear();
		
		// offset+10 is computed as an int before concatenation: offset 0 gives "10", offset 20
		// gives "30".
		commissions.addAll(dataStore.getCommissions(accountManager.getUserName(), offset+10+""));
		
		if (lastPageSize < 10) {
			commissionList.setPullLoadEnable(false);
		} else {
			commissionList.setPullLoadEnable(true);
		}
		
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_commission_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_commission_refresh_btn:
			// Drops the current rows, then starts a fresh background load.
			commissions.clear();
			loadCommissions();
			break;
		}
	}


	@Override
	protected void onDestroy() {
		// Drops pending messages so none reach this activity's views after it is destroyed, and
		// dismisses a visible loading dialog so its window is not left attached.
		handler.removeCallbacksAndMessages(null);
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes with the same slide-out as the back button; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) //退出
        {
        	CommissionActivity.this.finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
