/*
 * Reads the "clearCache" online config value into pendingPage when the splash animation starts,
 * and acts on it when the animation ends.
 */
package com.bravozo.miyou.activities;

import android.view.animation.Animation;

import com.umeng.onlineconfig.OnlineConfigAgent;

class SplashAnimationListener implements Animation.AnimationListener
{
	final SplashActivity activity;

	SplashAnimationListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// 开启动画后获取友盟的存储的配置信息
		activity.pendingPage = OnlineConfigAgent.getInstance().getConfigParams(activity, "clearCache");
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 是否允许清楚图片缓存
		if ("true".equals(activity.pendingPage))
			activity.initImageLoader();
		activity.navigateNext();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
