/*
 * Shows seven order-list fragments in a ViewPager with a scrolling tab indicator above it.
 * onCreate builds the fragment list, then gives an OrderPagerAdapter to an IndicatorViewPager that
 * links the indicator to the pager. The adapter reads the outer tabTitles, fragments and inflater,
 * so all three must be ready before setAdapter. Tab i shows tabTitles[i] and page i shows
 * fragments.get(i), so the two lists must stay in the same order.
 */
package com.bravozo.miyou.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.fragments.AllOrderFragment;
import com.bravozo.miyou.fragments.CloseFragment;
import com.bravozo.miyou.fragments.CompletedFragment;
import com.bravozo.miyou.fragments.PaidFragment;
import com.bravozo.miyou.fragments.RefundFragment;
import com.bravozo.miyou.fragments.ShippedFragment;
import com.bravozo.miyou.fragments.UnpaidFragment;
import com.bravozo.miyou.utils.DensityUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;

public class MyOrderActivity extends FragmentActivity implements View.OnClickListener{
    
	/**
	 * The order matches the fragments added in onCreate, from the all-orders tab at index 0 to the
	 * refund tab at index 6.
	 */
	private static final String[] tabTitles = {"全部","待付款","待发货","已发货","已完成","已关闭","已退款"};

	private ViewPager viewPager;
    private ImageView backButton; 
    private LayoutInflater inflater;
    private ScrollIndicatorView indicatorView;
    private ArrayList<Fragment> fragments;
    private OrderPagerAdapter adapter;
	private IndicatorViewPager indicatorViewPager;

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		
		viewPager = (ViewPager) findViewById(R.id.activity_my_order_pager);
		inflater = LayoutInflater.from(getApplicationContext());
		
		indicatorView = (ScrollIndicatorView) findViewById(R.id.activity_my_order_indicator);		
		// Orange bar floating at the bottom of the selected tab; its 3dp thickness is converted to
		// pixels for this screen's density.
		indicatorView.setScrollBar(new ColorBar(this,getResources().getColor(R.color.orange),DensityUtils.dip2px(this, 3), ScrollBar.Gravity.BOTTOM_FLOAT));
		//选中和未选中时的标签颜色
		indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColorId(this,R.color.orange,R.color.text_gray));

		backButton = (ImageView) findViewById(R.id.activity_my_order_back_iv);
		backButton.setOnClickListener(this);

		//初始化viewpager 碎片
		fragments = new ArrayList<>();
		fragments.clear();
		// This sets the page order: add or remove a page here together with tabTitles and COUNT.
		fragments.add(new AllOrderFragment());
		fragments.add(new UnpaidFragment());
		fragments.add(new PaidFragment());
		fragments.add(new ShippedFragment());
		fragments.add(new CompletedFragment());
		fragments.add(new CloseFragment());
		fragments.add(new RefundFragment());		
		adapter = new OrderPagerAdapter(getSupportFragmentManager());

		indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
		indicatorViewPager.setAdapter(adapter);
		

	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.activity_my_order_back_iv:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		}
	}

	private class OrderPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
		/**
		 * Must equal fragments.size(). A larger value makes getFragmentForPage throw
		 * IndexOutOfBoundsException, for example position 7 on the seven-item list.
		 */
		private static final int COUNT = 7;

		public OrderPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}
							
		@Override
		public int getItemPosition(Object object) {
			// Returns POSITION_NONE for every page, the PagerAdapter value meaning an item's
			// position is no longer known.
			return FragmentPagerAdapter.POSITION_NONE;
		}

		@Override
		public int getCount() {
			return COUNT;
		}

		@Override
		public View getViewForTab(int position, View convertView, ViewGroup container) {
			// Inflates tab_top only when there is no view to reuse. The cast below assumes the
			// layout's root is a TextView; any other root throws ClassCastException.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.tab_top, container,false);
			}
			TextView textView = (TextView) convertView;
			// The modulo keeps the index in range even if COUNT grew past the seven titles, in
			// which case titles repeat from the start.
			textView.setText(tabTitles[position % tabTitles.length]);
			return convertView;
		}

		@Override
		public Fragment getFragmentForPage(int position) {
			return fragments.get(position);
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	/**
	 * 监听物理按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Consumes the back key so the default handling does not also run after finish; other keys
		// go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
