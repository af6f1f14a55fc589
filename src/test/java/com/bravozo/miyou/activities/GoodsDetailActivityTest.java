/*
 * Tests the goods detail screen opened from the first search result. It covers the web page and
 * its image bridge, and the error page when loading fails. It also covers the menu's four actions:
 * sharing, copying pictures and text, opening the guide and opening comments. Share and comment
 * openings are counted on the named social services before and after each tap. The copy action is
 * followed through the dialogs it shows, the clipboard, and the pictures saved to external
 * storage.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;

import com.bravozo.miyou.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import shopserver.ShopServer;

public class GoodsDetailActivityTest extends GoodsTestCase {

	private static final String AMALL = "http://m.mall.example/amall/";

	/** Whether a dialog showing this text was shown. */
	private static boolean shown(String text) {
		// Looks through every dialog shown so far, including dismissed ones, so a loading dialog
		// can be confirmed after it has closed.
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> textIn(d.getWindow().getDecorView()).contains(text));
	}

	/** The detail of the first result of a search, opened by tapping it. */
	private GoodsDetailActivity detailOf(String keyword) {
		SearchGoodsActivity search = openSearch();
		search(search, keyword);
		tapRow(search.resultList, 0);
		return start(GoodsDetailActivity.class, started(GoodsDetailActivity.class));
	}

	@Test
	public void theServersPageLoadsAndATappedPictureOpens() throws Exception {
		GoodsDetailActivity screen = detailOf("坚果");
		WebView web = webView(screen);
		ShadowWebView page = shadowOf(web);
		String url = page.getLastLoadedUrl();
		// The URL carries the session id from the screen's account helper and the goods id of the
		// first result, 101.
		assertEquals(AMALL + "appShop/goodsDetail?sessionId=" + screen.accountUtil.getSessionId() + "&gid=101", url);

		page.getWebViewClient().onPageFinished(web, url); // the page has loaded: its pictures are hooked
		assertTrue(page.getLastLoadedUrl().startsWith("javascript:") && page.getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));
		String tapped = AMALL + "pictures/goodsdetail/101-1.png";
		((GoodsDetailActivity.ImageJsBridge) page.getJavascriptInterface("imagelistner")).openImage(tapped);
		ShowWebImageActivity picture = start(ShowWebImageActivity.class, started(ShowWebImageActivity.class));
		assertEquals(tapped, text(picture, R.id.show_webimage_imagepath_textview));

		// A load error with code -2 must switch the page to the bundled network error asset; the
		// next lines check that the asset exists in the source tree.
		page.getWebViewClient().onReceivedError(web, -2, "host lookup", url);
		assertEquals("file:///android_asset/network_error.html", page.getLastLoadedUrl());
		assertTrue(new File("src/main/assets/network_error.html").isFile());
	}

	@Test
	public void theMenuSharesCopiesPicturesAndTextAndOpensTheGuideAndComments() throws Exception {
		GoodsDetailActivity screen = detailOf("坚果");
		screen.findViewById(R.id.activity_goods_detail_more_iv).performClick();
		assertTrue(screen.popupWindow.isShowing());
		ListView menu = screen.popupWindow.getContentView().findViewById(R.id.popup_window_lv);

		UMSocialService share = UMServiceFactory.getUMSocialService("商品分享");
		// Counts are compared as differences from the value before the tap, so earlier shares in
		// the same run do not matter.
		int opened = share.getShareOpenCount();
		tapItem(menu, 0);
		assertEquals(opened + 1, share.getShareOpenCount());
		assertEquals("坚果礼盒", share.getEntity().getPlatformContent(SHARE_MEDIA.QQ).getShareContent());
		String link = SHOP_URL + "/goodDetail/101";
		assertEquals(link, share.getEntity().getPlatformContent(SHARE_MEDIA.QQ).getTargetUrl());
		assertFalse(screen.popupWindow.isShowing());

		File saved = new File(Environment.getExternalStorageDirectory(), "ugeshop/image");
		tapItem(menu, 1);
		confirm("启动分享利器？", null);
		waitFor("the copy to end", () -> shown("商品图文已保存，赶快发送出去吧！"));
		assertTrue(shown("图文复制中..."));
		// imageList must hold the main picture followed by the detail pictures in order.
		assertEquals(Arrays.asList(AMALL + "pictures/goods/101.png", AMALL + "pictures/goodsdetail/101-1.png",
				AMALL + "pictures/goodsdetail/101-2.png"), screen.imageList);
		// The clipboard must get the name, the intro, a link label and the shop's goods link, in
		// that order.
		assertEquals("坚果礼盒：六种坚果每日一包，年节送礼自用都合适【链接】" + link,
				((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
		// Pictures are written under ugeshop/image on external storage; the wait passes once that
		// directory lists any file.
		waitFor("the pictures saved", () -> saved.list() != null && saved.list().length > 0);

		tapItem(menu, 2);
		started(GrassManualActivity.class);
		UMSocialService comments = UMServiceFactory.getUMSocialService("com.umeng.share");
		int commented = comments.getCommentOpenCount();
		tapItem(menu, 3);
		assertEquals(commented + 1, comments.getCommentOpenCount());
	}

	@Test
	public void copyingAGoodsWithoutPicturesClosesTheLoadingAndReportsSuccess() throws Exception {
		// The endpoint returns no image URLs, so the copy has nothing to download; it must still
		// close its loading dialog and show the success dialog.
		server.on("/amall/appShop/getGoodsGrass", c -> ShopServer.ok(new JSONObject().put("goodsIntro", "坚果礼盒")
				.put("origin", "").put("imageUrls", new JSONArray())));
		GoodsDetailActivity screen = detailOf("坚果");
		screen.findViewById(R.id.activity_goods_detail_more_iv).performClick();
		tapItem(screen.popupWindow.getContentView().findViewById(R.id.popup_window_lv), 1);
		confirm("启动分享利器？", null);
		waitFor("the copy to end", () -> shown("商品图文已保存，赶快发送出去吧！"));
		Dialog loading = ShadowDialog.getShownDialogs().stream()
				.filter(d -> textIn(d.getWindow().getDecorView()).contains("图文复制中...")).findFirst().get();
		assertFalse(loading.isShowing());
	}
}
