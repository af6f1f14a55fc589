/*
 * Shows the user's bound payout accounts in a swipe-menu list, filled first from the local
 * database and then updated by a background load. Each onResume rebuilds the list from the cache
 * and starts LoadBindingsRunnable on a new thread. Item clicks, swipe-menu clicks and
 * pull-to-refresh each go to a separate listener object built with this activity.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.BankCardAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ActionSheetDialog;
import com.bravozo.miyou.views.SwipeMenuCreator;
import com.bravozo.miyou.views.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;

public class BindingListActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	SwipeMenuListView bindingListView;
	private BankCardAdapter adapter;
	private SwipeMenuCreator menuCreator;
	
	private View footerView;
	
	ArrayList<HashMap<String, String>> bindings;
	int totalCount;
	int offset;
	/**
	 * Compared with the page size 10 in refreshList to decide whether pull-to-load is offered; it
	 * starts at 0, so loading more stays off until it is set.
	 */
	int lastPageSize;
	
    ShopApi sessionManager;
    AppPreferences accountManager;
    
    AppDatabase dataStore;
    
    Dialog loadingDialog = null;

    @SuppressLint("HandlerLeak")
   	Handler handler = new BindingListHandler(this);
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_list);
		
		backButton = (ImageView)findViewById(R.id.activity_binding_list_back_iv);
		bindingListView = (SwipeMenuListView)findViewById(R.id.activity_binding_list_lv);
		
		bindings = new ArrayList<HashMap<String, String>>();
		
        sessionManager = ShopApi.getInstance(this);
        accountManager = AppPreferences.getInstance(this);
        
        dataStore = AppDatabase.getInstance(this);
		
		footerView = View.inflate(this, R.layout.binding_list_foot, null);

		bindingListView.addFooterView(footerView);
		// Load-more starts off; refreshList turns it on only after a full page.
		bindingListView.setPullLoadEnable(false);
		bindingListView.setPullRefreshEnable(true);
		
		backButton.setOnClickListener(this);
		
		adapter = new BankCardAdapter(this, bindings);
		bindingListView.setAdapter(adapter);
	
		menuCreator = new BindingSwipeMenuCreator(this);
		bindingListView.setMenuCreator(menuCreator);
		bindingListView.setOnItemClickListener(new BindingItemClickListener(this));
		bindingListView.setOnMenuItemClickListener(new UnbindConfirmListener(this));
			
		bindingListView.setXListViewListener(new BindingListRefreshListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Cached rows show at once so the list is not blank while the network load runs; this
		// repeats on every return to the screen.
		refreshList();
		loadBindings();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	final void loadBindings() {		
		new Thread(new LoadBindingsRunnable(this)).start();
	}
	
	final void refreshList() {
		bindings.clear();
		
		// offset+10 is added as ints before "" turns it into text, so offset 0 asks for "10" rows
		// and offset 10 asks for "20".
		bindings.addAll(dataStore.getBankCards(accountManager.getUserName(), offset+10+""));
		
		// A page shorter than 10 rows disables pull-up loading; 10 or more enables it.
		if (lastPageSize < 10) {
			bindingListView.setPullLoadEnable(false);
		} else {
			bindingListView.setPullLoadEnable(true);
		}
		
		adapter.notifyDataSetChanged();
	}

	/**
	 * Lets the user pick bank card or Alipay; each choice has its own listener built with this
	 * activity.
	 */
	final void showAccountTypeDialog() {
		new ActionSheetDialog(this)
		.builder()
		.setTitle("选择账户类型")
		.setCancelable(true)
		.setCanceledOnTouchOutside(true)
		.addSheetItem("银行卡", ActionSheetDialog.SheetItemColor.Orange, new AddBankCardListener(this))
		.addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Orange, new AddAlipayListener(this)).show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_binding_list_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
	}

	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) //退出
        {
        	BindingListActivity.this.finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
}
