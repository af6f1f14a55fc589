/*
 * Checks the help and guide screens against the test server. The help list's rows come from the
 * server and each opens a web page, and a failed load offers a retry. The guide menu opens fixed
 * pages, and the version check compares the server's version file. Pages are checked by the last
 * URL the shadowed WebView was told to load, not by rendering.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.AppUpdater;
import com.bravozo.miyou.utils.ShopApi;

import org.junit.Test;

import shopserver.ShopServer;

public class HelpPagesTest extends AppTestCase {

	private static ListView list(Activity screen) {
		return screen.findViewById(R.id.activity_newbie_read_lv);
	}

	private static String loaded(Activity page) {
		// Reads the URL the page's WebView was last told to load from Robolectric's shadow.
		return shadowOf(webView(page)).getLastLoadedUrl();
	}

	@Test
	public void theHelpCentreListsTheServersPagesAndOpensOne() {
		NewbieAcademyActivity help = open(NewbieAcademyActivity.class, openDashboard(), R.id.activity_my_info_help_rl);
		// The four help entries come from the test server, and row 1's title carries over to the
		// page it opens.
		waitFor("the help list", () -> rows(list(help)) == 4);
		assertEquals("如何装修店铺", text(row(list(help), 1), R.id.item_newbie_read_name));
		NewbieReadDetailActivity page = openRow(NewbieReadDetailActivity.class, list(help), 1);
		assertEquals("如何装修店铺", text(page, R.id.activity_newbie_read_detail_title_tv));
		assertEquals("http://m.mall.example/amall/help/2", loaded(page));
	}

	@Test
	public void aPhoneLinkInAnArticleOnADeviceWithoutAPhoneAppIsIgnored() {
		// With activity checking on, Robolectric resolves intents only against activities that
		// exist, so the phone app a tel: link would start has no handler.
		shadowOf(app).checkActivities(true);
		NewbieReadDetailActivity page = start(NewbieReadDetailActivity.class,
				new Intent().putExtra("name", "联系我们").putExtra("url", "http://m.mall.example/amall/about/2"));
		WebView web = webView(page);
		// true means the WebView does not load the link itself, so the last loaded URL stays the
		// article's.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
		assertEquals("http://m.mall.example/amall/about/2", loaded(page));
	}

	@Test
	public void afterAFailedLoadTheRetryButtonLoadsTheList() {
		signIn(OWNER);
		// An invalid session id makes the first list load fail. Signing in again before the retry
		// gives it a working session.
		AppPreferences.getInstance(app).setSessionId("expired");
		NewbieAcademyActivity help = start(NewbieAcademyActivity.class);
		View retry = help.findViewById(R.id.activity_newbie_read_refresh_btn);
		waitFor("the failure", () -> retry.getVisibility() == View.VISIBLE);
		assertEquals("加载失败，请重试！", text(help, R.id.activity_newbie_read_empty_tv));

		signIn(OWNER);
		retry.performClick();
		waitFor("the help list", () -> rows(list(help)) == 4);
		// After a successful retry the button goes back to INVISIBLE.
		assertEquals(View.INVISIBLE, retry.getVisibility());
	}

	@Test
	public void theGuideMenuOpensItsPagesAndListsAndTheAppsProtocolAndManualPagesShow() {
		signIn(OWNER);
		NewbieGuideActivity guide = start(NewbieGuideActivity.class);
		// Each guide entry opens ShowHtmlActivity with a fixed page URL, and its back icon
		// finishes that screen.
		ShowHtmlActivity quick = open(ShowHtmlActivity.class, guide, R.id.activity_newbie_quike);
		assertEquals("快速入门", text(quick, R.id.activity_html_title_tv));
		assertEquals("http://image.shop.example/app/protocols/newbie_quick.html", loaded(quick));
		ShowHtmlActivity company = open(ShowHtmlActivity.class, guide, R.id.activity_newbie_company);
		assertEquals("http://image.shop.example/app/protocols/company.html", loaded(company));
		tap(company, R.id.activity_html_back_iv);
		assertTrue(company.isFinishing());

		NewbieReadActivity about = open(NewbieReadActivity.class, guide, R.id.activity_newbie_read);
		waitFor("the about list", () -> rows(list(about)) == 2);
		NewbieReadDetailActivity contact = openRow(NewbieReadDetailActivity.class, list(about), 1);
		assertEquals("http://m.mall.example/amall/about/2", loaded(contact));
		open(NewbieAcademyActivity.class, guide, R.id.activity_newbie_academy);

		AboutAppActivity aboutApp = start(AboutAppActivity.class);
		ShowHtmlActivity agreement = open(ShowHtmlActivity.class, aboutApp, R.id.activity_about_app_service_agreement_rl);
		assertEquals("http://image.shop.example/store/protocols/service_agreement.html", loaded(agreement));

		// The goods-sharing manual, as the goods page's menu opens it.
		GrassManualActivity manual = start(GrassManualActivity.class);
		String url = shadowOf((WebView) manual.findViewById(R.id.activity_grass_manual_webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/grass_manual.png", url);
	}

	@Test
	public void theVersionCheckSaysWhetherTheServersVersionIsThisOne() {
		AppUpdater updater = AppUpdater.getInstance(app);
		String url = ShopApi.getInstance(app).versionUrl();
		// A one-element array lets the handler lambda see a value the test changes between calls.
		String[] version = {"1.0"};
		server.on("/version/version.xml", call -> new ShopServer.Raw("text/xml",
				("<update><version>" + version[0] + "</version></update>").getBytes()));
		// The check returns true for version 1.0 and false for 1.1; per the test's name, true
		// means the server's version is this one.
		assertTrue(updater.checkVersion(url));
		version[0] = "1.1";
		assertFalse(updater.checkVersion(url));
	}
}
