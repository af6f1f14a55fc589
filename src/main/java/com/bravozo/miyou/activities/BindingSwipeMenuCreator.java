/*
 * Swipe menu factory for binding rows that adds one red delete item, 60 dp wide, with a white
 * title of size 15.
 */
package com.bravozo.miyou.activities;

import android.graphics.Color;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.DensityUtils;
import com.bravozo.miyou.views.SwipeMenu;
import com.bravozo.miyou.views.SwipeMenuCreator;
import com.bravozo.miyou.views.SwipeMenuItem;

class BindingSwipeMenuCreator implements SwipeMenuCreator {
	
	final BindingListActivity bindingListActivity;

	BindingSwipeMenuCreator(BindingListActivity activity){
		super();
		this.bindingListActivity=activity;
	}
	

	@Override
	public void createMenu(SwipeMenu menu) {
		// create "delete" item
		SwipeMenuItem deleteItem = new SwipeMenuItem(bindingListActivity);
		// set item background
		deleteItem.setBackground(R.color.red);
		// set item width
		deleteItem.setWidth(DensityUtils.dip2px(bindingListActivity, 60.0F));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(15);
		deleteItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(deleteItem);
	}
}
