/*
 * Hosts two fragments in a ViewPager, with two tab labels that switch between them. Page 0 holds
 * GoodsManageFragment and page 1 holds AdvFragment. Selecting a page swaps the tab backgrounds and
 * shows the search button only on page 1, which is why onCreate hides it at first. Back, like the
 * back button, finishes the screen with a slide.
 */
package com.bravozo.miyou.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.fragments.AdvFragment;
import com.bravozo.miyou.fragments.GoodsManageFragment;

import java.util.ArrayList;
import java.util.List;

//商品广告
public class GoodsAndAdvActivity extends FragmentActivity {

	/**
	 * Page list in order; the adapter holds this same list rather than a copy.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	ViewPager pager;
	private FragmentsPagerAdapter pagerAdapter;
	private ImageView backButton;//返回
	private TextView goodsTab;//商品标签
	private TextView advTab;//广告标签
	private ImageView searchButton;//搜索
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_advs);
		pager = (ViewPager)findViewById(R.id.activity_goods_advs_pager);
		backButton = (ImageView)findViewById(R.id.activity_goods_advs_back_iv);
		goodsTab = (TextView)findViewById(R.id.activity_goods_advs_good_tv);
		advTab = (TextView)findViewById(R.id.activity_goods_advs_adv_tv);
		searchButton = (ImageView) findViewById(R.id.activity_adv_manage_search_iv);
		searchButton.setVisibility(View.GONE);
		fragments.clear();
		fragments.add(new GoodsManageFragment());
		fragments.add(new AdvFragment());
		pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new PageChangeListener());
		
		//响应按钮
		searchButton.setOnClickListener(new OpenSearchListener(this));
		
		backButton.setOnClickListener(new FinishClickListener(this));
		goodsTab.setOnClickListener(new ShowFirstPageListener(this));
		advTab.setOnClickListener(new ShowSecondPageListener(this));
	}
	
	//响应返回事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isFinish = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		} else {
			isFinish = super.onKeyDown(keyCode, event);
		}
		return isFinish;
	}
	
	//fragment分页
	class FragmentsPagerAdapter extends FragmentStatePagerAdapter {

		private List<Fragment> fragments;

		public FragmentsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns null when the list is null or empty; otherwise position must be within the
			// list.
			return (fragments != null && fragments.size() != 0) ? 
					fragments.get(position) : null;
		}

		@Override
		public int getCount() {
			// A null list counts as zero pages.
			return fragments == null ? 0 : fragments.size();
		}

		/**
		 * Pages the pager moves away from are never removed here, so each fragment's view stays
		 * attached.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			//不销毁页面
		}
	}
	
	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int pos, float percent, int pixels) {
		}

		@Override
		public void onPageSelected(int pos) {
			// Positions other than 0 and 1 leave the tabs and search button unchanged; with two
			// fragments they cannot occur.
			switch (pos) {
				case 0 : 
					goodsTab.setBackgroundResource(R.drawable.btn_orange_light);
					advTab.setBackgroundResource(R.drawable.btn_orange);
					searchButton.setVisibility(View.GONE);
					break;
				case 1 :
					goodsTab.setBackgroundResource(R.drawable.btn_orange);
					advTab.setBackgroundResource(R.drawable.btn_orange_light);
					searchButton.setVisibility(View.VISIBLE);
					break;
			}
		}
	}
}
