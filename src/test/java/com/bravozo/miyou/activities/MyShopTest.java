/*
 * Drives the shop-management screen's WebView by hand through its Robolectric shadow: each test
 * opens the screen from the dashboard tile, then plays the page events a real WebView would
 * deliver to the screen's client, such as page start and finish, link taps and load errors. The
 * goods-page test follows one path end to end: shop page, link to a goods page, the injected
 * script's call into the JavaScript bridge, the picture viewer, and a share whose target and image
 * must be those of the goods page. The other tests check what a share tap starts before and after
 * the shop page has loaded, the swap to a bundled error page on a load error, and the share icon
 * after a phone link.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyShopTest extends AppTestCase {

	/**
	 * The test feeds this exact string to the bridge, and the viewer and the shared image must
	 * both carry it back unchanged.
	 */
	static final String GOODS_PICTURE = "http://image.shop.example/pictures/goods/113.png";

	private MyShopActivity openMyShop() {
		return open(MyShopActivity.class, openDashboard(), R.id.main_shop_manage_ly);
	}

	/** What the WebView tells its client when a page has loaded. */
	private static void pageLoaded(WebView web, String url) {
		// Start comes before finish, the order a real WebView reports them in; the shadow only
		// records loaded URLs, so tests call this for each page they need finished.
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
	}

	/** Runs a page script's call of a bridge method as the WebView does: only methods marked for JavaScript. */
	private static void callBridge(Object bridge, String method, String argument) throws Exception {
		// getMethod finds only a public method taking one String, so a missing or differently
		// typed bridge method fails here with NoSuchMethodException before the annotation check.
		Method m = bridge.getClass().getMethod(method, String.class);
		// A WebView exposes to page scripts only methods marked @JavascriptInterface, so an
		// unmarked method would still pass a plain reflective call; this check keeps the test from
		// hiding that.
		assertNotNull(method + " is open to the page's script", m.getAnnotation(JavascriptInterface.class));
		m.invoke(bridge, argument);
	}

	@Test
	public void theShopPageLeadsToAGoodsPageWhosePictureOpensAndIsSharedWithIt() throws Exception {
		MyShopActivity screen = openMyShop();
		WebView web = webView(screen);
		// Opening the screen must load the shop URL at once, before any page event is delivered.
		assertEquals(SHOP_URL, shadowOf(web).getLastLoadedUrl());
		assertEquals("米优小店", text(screen, R.id.activity_my_shop_title_tv));
		pageLoaded(web, SHOP_URL);

		// A link of the page to one of its goods, loaded in the same view.
		String goodsUrl = SHOP_URL + "/goodDetail/113";
		// The return value is not checked; what matters is that the screen loads the link into the
		// same view, which the next check sees as the last loaded URL.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, goodsUrl);
		assertEquals(goodsUrl, shadowOf(web).getLastLoadedUrl());
		pageLoaded(web, goodsUrl);

		// The script the app runs on the finished page hands the page's picture to the bridge.
		Object bridge = shadowOf(web).getJavascriptInterface("imagelistner");
		// The app's script goes in as a loaded javascript URL, so it shows up as the last loaded
		// URL; the regex pulls out the bridge method it calls with the picture, rather than naming
		// that method here.
		Matcher script = Pattern.compile("window\\.imagelistner\\.(\\w+)\\(imgScr\\)").matcher(shadowOf(web).getLastLoadedUrl());
		assertTrue(script.find());
		callBridge(bridge, script.group(1), GOODS_PICTURE);

		// A tap on the picture (its onclick calls the bridge) opens it.
		callBridge(bridge, "openImageViewer", GOODS_PICTURE);
		// started takes the intent the bridge call fired, and start builds the viewer from it, so
		// the viewer shows the path that came through the intent.
		ShowWebImageActivity image = start(ShowWebImageActivity.class, started(ShowWebImageActivity.class));
		assertEquals(GOODS_PICTURE, text(image, R.id.show_webimage_imagepath_textview));

		// Shared from the goods page: the share panel, then a platform.
		tap(screen, R.id.activity_my_shop_share_iv);
		ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The platform is picked by its label, not by position, so the test holds whatever order
		// the panel lists its platforms in.
		panel.clickOnItem(Arrays.asList(panel.getItems()).indexOf(SHARE_MEDIA.SINA.getLabel()));
		assertEquals(SHARE_MEDIA.SINA, screen.socialService.getLastPostedPlatform());
		// The target is the goods URL, not SHOP_URL: the share follows the page last loaded in the
		// view.
		assertEquals(goodsUrl, screen.socialService.getLastPostedTargetUrl());
		assertEquals(GOODS_PICTURE, ((UMImage) screen.socialService.getLastPostedImage()).getUrl());
	}

	@Test
	public void sharingTheShopPageOpensThePromotionAndALoadErrorShowsTheErrorPage() throws Exception {
		MyShopActivity screen = openMyShop();
		WebView web = webView(screen);
		// Finishes whatever URL the screen loaded, so only the finished-load state matters here.
		pageLoaded(web, shadowOf(web).getLastLoadedUrl());
		tap(screen, R.id.activity_my_shop_share_iv);
		// From the shop page itself a share tap starts the promotion screen, unlike the share
		// panel seen on a goods page.
		started(ShopPromoteActivity.class);

		// The failing URL is not the shop URL, yet the screen still swaps the whole view to the
		// bundled error page.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host not found", "http://m.mall.example/");
		assertEquals("file:///android_asset/network_error.html", shadowOf(web).getLastLoadedUrl());
		// Reads the asset to check that the page the view points at exists and carries the error
		// text; try-with-resources closes the stream.
		try (java.io.InputStream in = app.getAssets().open("network_error.html")) {
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("网络错误"));
		}
	}

	@Test
	public void sharingBeforeTheShopPageHasLoadedOpensThePromotion() {
		// No page events are delivered here, so no page has finished, and the tap must still start
		// the promotion.
		tap(openMyShop(), R.id.activity_my_shop_share_iv);
		started(ShopPromoteActivity.class);
	}

	@Test
	public void aPhoneLinkOfThePageLeavesSharingOn() {
		MyShopActivity screen = openMyShop();
		WebView web = webView(screen);
		pageLoaded(web, SHOP_URL);
		// A tel: link is handed on as an intent: the next started intent carries it as its data.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:13800138000");
		assertEquals("tel:13800138000", nextStarted().getDataString());
		// Handing the phone link off must not leave the share icon disabled.
		assertTrue("the share icon is on", screen.findViewById(R.id.activity_my_shop_share_iv).isEnabled());
	}
}
