/*
 * Lets the user browse advertorial categories in a grid and move on to search or their shop.
 * onCreate binds the views, makes this activity the click listener for the buttons, and gives grid
 * items a separate listener. It attaches an adapter over advList, fills the list from locally
 * stored types, and then starts a background task built with this activity. refreshList reloads
 * advList from the database in place.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bravozo.miyou.R;
import com.bravozo.miyou.adapter.CategoryTypeAdapter;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;

public class AdvManageActivity extends Activity implements View.OnClickListener{

	private ImageView backImage,searchImage;
	private LinearLayout sceneLayout,shopLayout;
	private GridView advGrid;
	/**
	 * This list is shared with the adapter. refreshList changes its contents in place, so
	 * replacing it with a new list would cut the adapter off from later updates.
	 */
	ArrayList<HashMap<String, String>> advList;
	AppDatabase advDatabase;
	ShopApi urlBuilder;
	AppPreferences userSession;
	private CategoryTypeAdapter adapter;
	private Intent intent;
	int selectedIndex;
	Dialog dialog = null;
	@SuppressLint("HandlerLeak")
	Handler handler = new AdvManageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adv_manage);
		urlBuilder = ShopApi.getInstance(this);
		userSession = AppPreferences.getInstance(this);
		advDatabase = AppDatabase.getInstance(this);
		backImage = (ImageView) findViewById(R.id.activity_adv_manage_back_iv);
		searchImage = (ImageView) findViewById(R.id.activity_adv_manage_search_iv);
		advGrid = (GridView) findViewById(R.id.activity_adv_manage_category_adv_gridview);
		sceneLayout = (LinearLayout) findViewById(R.id.activity_adv_manage_scene_ly);
		shopLayout = (LinearLayout) findViewById(R.id.activity_adv_manage_shop_ly);
		
		backImage.setOnClickListener(this);
		searchImage.setOnClickListener(this);
		sceneLayout.setOnClickListener(this);
		shopLayout.setOnClickListener(this);
		advGrid.setOnItemClickListener(new AdvCategoryClickListener(this));

		advList = new ArrayList<HashMap<String,String>>();
		advList.clear();
		adapter = new CategoryTypeAdapter(this, advList);
		advGrid.setAdapter(adapter);
		// Stored categories are shown before the background load starts, so the grid has content
		// while the task runs.
		refreshList();
		startLoading();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			b = true;
		}else{
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_adv_manage_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.activity_adv_manage_search_iv:
			intent = new Intent(this, SearchAdvertorialActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.activity_adv_manage_scene_ly:
			// This row only shows a toast and opens no screen.
			Toast.makeText(this, "亲，此功能敬请期待...", Toast.LENGTH_SHORT).show();
			break;
		case R.id.activity_adv_manage_shop_ly:
			intent = new Intent(this, MyShopActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// Finishes after opening the shop screen, so pressing back there does not return here.
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Each call starts the load task on a new plain thread, off the UI thread.
	 */
	private void startLoading(){
		new Thread(new AdvCategoryLoadTask(this)).start();
	}
	
	/**
	 * Package-visible so other classes in this package can call it. It calls notifyDataSetChanged,
	 * so it must run on the UI thread. Example: if the database returns 6 types, the list is
	 * cleared and refilled to exactly those 6 entries, with nothing left over from an earlier
	 * call.
	 */
	final void refreshList(){
		advList.clear();
		advList.addAll(advDatabase.getAdvertorialTypes());
		adapter.notifyDataSetChanged();
	}
	
}
