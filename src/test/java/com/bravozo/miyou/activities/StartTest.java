/*
 * Tests where the splash screen leads and the what's-new pager's skip button. splashLeadsTo starts
 * the splash, runs five seconds of main-looper time so its delayed navigation fires, and returns
 * the class of the next started activity. The first test calls it three times in one run, so each
 * answer depends on the state the earlier launches left behind: what's new first, the guide next,
 * and the dashboard once a session exists.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;

import java.time.Duration;

import org.junit.Test;

public class StartTest extends AppTestCase {

	private String splashLeadsTo() {
		SplashActivity splash = start(SplashActivity.class);
		// Five seconds of main-looper time let the splash's delayed navigation run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = nextStarted();
		return next.getComponent().getClassName();
	}

	@Test
	public void firstRunShowsWhatsNewThenGuideAndALiveSessionGoesToTheDashboard() {
		// The first launch shows what's new and the second goes to the guide.
		assertEquals(WhatsnewPagesActivity.class.getName(), splashLeadsTo());
		assertEquals(GuideActivity.class.getName(), splashLeadsTo());
		signIn(OWNER);
		assertEquals(MainActivity.class.getName(), splashLeadsTo());
	}

	@Test
	public void whatsNewShowsSkipOnTheLastPageOnlyAndGoesToTheGuide() {
		start(SplashActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		WhatsnewPagesActivity pages = start(WhatsnewPagesActivity.class, nextStarted());
		View skip = pages.findViewById(R.id.activity_whatsnew_pages_skip);
		ViewPager pager = (ViewPager) pages.findViewById(R.id.guidePagers);
		assertEquals(View.GONE, skip.getVisibility());
		// Pages run 0 to 3, and skip is visible only on page 3, the last.
		pager.setCurrentItem(3);
		assertEquals(View.VISIBLE, skip.getVisibility());
		pager.setCurrentItem(2);
		assertEquals(View.GONE, skip.getVisibility());
		pager.setCurrentItem(3);
		skip.performClick();
		// Skip opens the guide and closes the pager.
		assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(pages.isFinishing());
	}
}
