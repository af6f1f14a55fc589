package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.views.WebViewWithProgress;
import com.bravozo.miyou.views.XListView;

import java.io.InputStream;

import org.junit.Test;

public class HelpPagesTest extends ShopTestCase {

	private static ListAdapter rows(Activity list) {
		return ((HeaderViewListAdapter) ((XListView) list.findViewById(R.id.activity_newbie_read_lv)).getAdapter())
				.getWrappedAdapter();
	}

	private static String name(ListAdapter rows, int position) {
		return ((TextView) rows.getView(position, null, null).findViewById(R.id.item_newbie_read_name)).getText().toString();
	}

	/** Taps a row of the list and opens the page it starts. */
	private <T extends Activity> T tapRow(Activity list, int position, Class<T> page) {
		XListView view = (XListView) list.findViewById(R.id.activity_newbie_read_lv);
		view.performItemClick(rows(list).getView(position, null, view), position + view.getHeaderViewsCount(), 0);
		return start(page, nextStarted());
	}

	private static String loaded(Activity page) {
		WebView web = ((WebViewWithProgress) page.findViewById(R.id.activity_webview_relative)).getWebView();
		return shadowOf(web).getLastLoadedUrl();
	}

	/** Taps a row of a menu screen and opens the screen it starts. */
	private <T extends Activity> T tap(Activity screen, int id, Class<T> next) {
		screen.findViewById(id).performClick();
		return start(next, nextStarted());
	}

	@Test
	public void theHelpCentreListsTheServersPagesAndOpensOne() throws Exception {
		openDashboard();
		NewbieAcademyActivity help = tapTile(R.id.activity_my_info_help_rl, NewbieAcademyActivity.class);
		waitFor("the help list", () -> rows(help).getCount() == 4);
		assertEquals("如何装修店铺", name(rows(help), 1));
		NewbieReadDetailActivity page = tapRow(help, 1, NewbieReadDetailActivity.class);
		assertEquals("如何装修店铺", text(page, R.id.activity_newbie_read_detail_title_tv));
		assertEquals("http://m.mall.example/amall/help/2", loaded(page));
		assertTrue(fetch(loaded(page)).contains("<title>如何装修店铺</title>"));
	}

	@Test
	public void afterAFailedLoadTheRetryButtonLoadsTheList() {
		signIn(OWNER);
		AppPreferences.getInstance(app).setSessionId("expired");
		NewbieAcademyActivity help = start(NewbieAcademyActivity.class);
		View retry = help.findViewById(R.id.activity_newbie_read_refresh_btn);
		waitFor("the failure", () -> retry.getVisibility() == View.VISIBLE);
		assertEquals("加载失败，请重试！", text(help, R.id.activity_newbie_read_empty_tv));

		signIn(OWNER);
		retry.performClick();
		waitFor("the help list", () -> rows(help).getCount() == 4);
		assertEquals(View.INVISIBLE, retry.getVisibility());
	}

	@Test
	public void theGuideMenuOpensItsPagesAndListsAndTheAppsProtocolAndManualPagesShow() throws Exception {
		signIn(OWNER);
		NewbieGuideActivity guide = start(NewbieGuideActivity.class);
		ShowHtmlActivity quick = tap(guide, R.id.activity_newbie_quike, ShowHtmlActivity.class);
		assertEquals("快速入门", text(quick, R.id.activity_html_title_tv));
		assertTrue(fetch(loaded(quick)).contains("<title>快速入门</title>"));
		ShowHtmlActivity company = tap(guide, R.id.activity_newbie_company, ShowHtmlActivity.class);
		assertTrue(fetch(loaded(company)).contains("<title>示例商城简介</title>"));
		company.findViewById(R.id.activity_html_back_iv).performClick();
		assertTrue(company.isFinishing());

		NewbieReadActivity about = tap(guide, R.id.activity_newbie_read, NewbieReadActivity.class);
		waitFor("the about list", () -> rows(about).getCount() == 2);
		NewbieReadDetailActivity contact = tapRow(about, 1, NewbieReadDetailActivity.class);
		assertTrue(fetch(loaded(contact)).contains("400-000-0000"));
		tap(guide, R.id.activity_newbie_academy, NewbieAcademyActivity.class);

		AboutAppActivity aboutApp = start(AboutAppActivity.class);
		ShowHtmlActivity agreement = tap(aboutApp, R.id.activity_about_app_service_agreement_rl, ShowHtmlActivity.class);
		assertTrue(fetch(loaded(agreement)).contains("<title>服务协议</title>"));

		// The goods-sharing manual, as the goods page's menu opens it.
		GrassManualActivity manual = start(GrassManualActivity.class, new Intent());
		String url = shadowOf((WebView) manual.findViewById(R.id.activity_grass_manual_webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/grass_manual.png", url);
		try (InputStream png = app.getAssets().open("grass_manual.png")) {
			assertEquals(0x89504E47, java.nio.ByteBuffer.wrap(png.readNBytes(4)).getInt());
		}
	}
}
