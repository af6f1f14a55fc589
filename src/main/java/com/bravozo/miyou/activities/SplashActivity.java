package com.bravozo.miyou.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 闪屏界面: plays the loading animation; SplashAnimationListener reads the online config and then
 * calls navigateNext().
 */
public class SplashActivity extends Activity {

	/**
	 * The online config value "clearCache", set when the animation starts.
	 */
	String pendingPage;
	private ImageView loadingItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		loadingItem = (ImageView) findViewById(R.id.splash_loading_item);
		Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_loading);
		loadingAnimation.setAnimationListener(new SplashAnimationListener(this));
		loadingItem.startAnimation(loadingAnimation);
	}

	/**
	 * 清除图片缓存
	 */
	void initImageLoader() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
	}

	/**
	 * First run → what's-new pages; a live session → main screen; otherwise → guide.
	 */
	void navigateNext() {
		Intent intent;
		String firstRunId = WhatsnewPagesActivity.class.getName();
		if (!AppPreferences.isGuideShown(this, firstRunId)) {
			AppPreferences.markGuideShown(this, firstRunId);
			intent = new Intent(this, WhatsnewPagesActivity.class);
		} else if (!"".equals(AppPreferences.getInstance(this).getSessionId())) {
			intent = new Intent(this, MainActivity.class);
		} else {
			intent = new Intent(this, GuideActivity.class);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		finish();
	}
}
