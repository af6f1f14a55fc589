package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bravozo.miyou.AppTestCase;

import java.time.Duration;

import org.junit.Test;

public class StartTest extends AppTestCase {

	private String splashLeadsTo() {
		SplashActivity splash = start(SplashActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = nextStarted();
		return next.getComponent().getClassName();
	}

	@Test
	public void firstRunShowsWhatsNewThenGuideAndALiveSessionGoesToTheDashboard() {
		assertEquals(WhatsnewPagesActivity.class.getName(), splashLeadsTo());
		assertEquals(GuideActivity.class.getName(), splashLeadsTo());
		signIn(OWNER);
		assertEquals(MainActivity.class.getName(), splashLeadsTo());
	}
}
