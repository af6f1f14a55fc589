/*
 * Shows a swipeable guide made of four pre-inflated page layouts, with a row of dot indicators
 * holding one dot per page. onCreate builds the pages and the dots, and the adapter hands
 * ViewPager those same View objects, adding and removing them as pages come and go. The
 * page-change listener moves the pressed dot to the selected page and shows the skip text only on
 * the last page. onDestroy passes each page to BitmapRecycler.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.BitmapRecycler;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class WhatsnewPagesActivity extends FragmentActivity{
	
	private ArrayList<View> pages; 
	private ImageView pointImage,pointImages[];
	private TextView skipText;
	
	private ViewPager viewPager;
	private ViewGroup pagesView,pointsContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LayoutInflater inflater = getLayoutInflater(); 
		pages = new ArrayList<View>();
		pages.add(inflater.inflate(R.layout.activity_guide02, null));
		pages.add(inflater.inflate(R.layout.activity_guide03, null));
		pages.add(inflater.inflate(R.layout.activity_guide04,null));
		pages.add(inflater.inflate(R.layout.activity_guide05,null));
		
		// Sized from pages, so adding a layout above also adds its dot; the loop below and
		// onPageSelected both index it by page position.
		pointImages = new ImageView[pages.size()];//定义小圆点图片数组	
	
		pagesView = (ViewGroup) inflater.inflate(R.layout.viewpages, null);
		viewPager = (ViewPager)pagesView.findViewById(R.id.guidePagers);
		pointsContainer = (ViewGroup)pagesView.findViewById(R.id.viewPoints);
		skipText = (TextView)pagesView.findViewById(R.id.activity_whatsnew_pages_skip);
		
		//循环将生成的小圆点放到布局中
		for (int i = 0; i < pages.size(); i++) {
			pointImage = new ImageView(this);
			pointImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			pointImage.setPadding(3, 0, 3, 0);
			pointImages[i] = pointImage;
			
			//第一个小圆点设置为选中状态
			if(i == 0){
				// Only the dot for page 0 starts pressed, matching the page ViewPager shows first.
				pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.point_pressed));
			}else{
				pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.point));
			}
			//将小圆点放到组里面
			pointsContainer.addView(pointImages[i]);
		}
		
		setContentView(pagesView);
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		
		skipText.setOnClickListener(new WhatsnewGuideListener(this));
	}
	
	@Override
	protected void onDestroy() {
		// Every page in pages is handed to BitmapRecycler before super.onDestroy, whether or not
		// ViewPager still has it attached.
		for (int i = 0; i < pages.size(); i++) {
			BitmapRecycler.recycleImageBitmap(pages.get(i));
		}
		System.gc();
		super.onDestroy();
	}

	//数据适配器PagerAdapter 
	class GuidePagerAdapter  extends PagerAdapter{
		@Override
		public int getCount(){
			return pages.size(); 
		}
		@Override
		public boolean isViewFromObject(View view, Object object){
		
			// instantiateItem returns the page View itself as the key, so an identity comparison
			// is enough.
			return view == object;
		}
		@Override
		public Object instantiateItem(View container, int position){
			((ViewPager)container).addView(pages.get(position)); 
			return pages.get(position); 
		}
		/**
		 * Removes the stored View for that position; it stays in pages, so instantiateItem can add
		 * the same object back when the user swipes back.
		 */
		@Override
		public void destroyItem(View container, int position, Object object){
			((ViewPager)container).removeView((View)pages.get(position)); 
		}
	}

	//页卡切换监听
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener{
		@Override
		public void onPageScrollStateChanged(int state){
			
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
			
		}
		
		@Override
		public void onPageSelected(int position){
			   // Each dot is first set pressed and then reset unless its index equals position, so
			   // only the selected dot stays pressed; for example, position 2 of 4 leaves only
			   // pointImages[2] pressed.
			   for (int i = 0; i < pointImages.length; i++) {
            	   pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.point_pressed));
            	   if(position != i){
            		   pointImages[i].setImageDrawable(getResources().getDrawable(R.drawable.point));   
            	   }
            	   // skipText is hidden and shown again on each pass and ends VISIBLE only when
            	   // position is the last index, which is 3 for four pages.
            	   skipText.setVisibility(View.GONE);
            	   if (position == pointImages.length - 1) {
						skipText.setVisibility(View.VISIBLE);
				   }
               }
		}
	}
	
}
