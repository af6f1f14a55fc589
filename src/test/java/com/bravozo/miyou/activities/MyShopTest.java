package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.WebViewWithProgress;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyShopTest extends ShopTestCase {

	static final String GOODS_PICTURE = "http://image.shop.example/pictures/goods/113.png";

	private MyShopActivity openMyShop() throws Exception {
		// The shop sells one goods item of the catalogue.
		server.state.put("goods", new JSONArray().put(new JSONObject().put("goodId", "113").put("fn", "护手霜三支装")
				.put("price", 35.0).put("image", GOODS_PICTURE)));
		server.state.put("shopGoods", new JSONObject().put(SHOP_ID,
				new JSONObject().put("113", new JSONObject().put("status", "进店").put("price", 39.0))));
		openDashboard();
		return tapTile(R.id.main_shop_manage_ly, MyShopActivity.class);
	}

	private static WebView webView(MyShopActivity screen) {
		return ((WebViewWithProgress) screen.findViewById(R.id.activity_webview_relative)).getWebView();
	}

	/** What the WebView tells its client when a page has loaded. */
	private static void pageLoaded(WebView web, String url) {
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
	}

	private static String find(String regex, String in) {
		Matcher m = Pattern.compile(regex).matcher(in);
		assertTrue(regex + " in " + in, m.find());
		return m.group(1);
	}

	@Test
	public void theShopPageLeadsToAGoodsPageWhosePictureOpensAndIsSharedWithIt() throws Exception {
		MyShopActivity screen = openMyShop();
		WebView web = webView(screen);
		String shopUrl = "http://m.mall.example/amall/shop/" + SHOP_ID;
		assertEquals(shopUrl, shadowOf(web).getLastLoadedUrl());
		assertEquals("米优小店", text(screen, R.id.activity_my_shop_title_tv));
		String shopPage = fetch(shopUrl);
		assertTrue(shopPage, shopPage.contains("<title>米优小店</title>"));
		pageLoaded(web, shopUrl);

		// The page's link to its goods, loaded in the same view.
		String goodsUrl = "http://m.mall.example" + find("<a href=\"([^\"]*goodDetail[^\"]*)\"", shopPage);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, goodsUrl);
		assertEquals(goodsUrl, shadowOf(web).getLastLoadedUrl());
		pageLoaded(web, goodsUrl);
		String goodsPage = fetch(goodsUrl);
		assertTrue(goodsPage, goodsPage.contains("￥39.0"));

		// The script the app runs on the finished page hands the page's picture to the bridge.
		Object bridge = shadowOf(web).getJavascriptInterface("imagelistner");
		String script = shadowOf(web).getLastLoadedUrl();
		callBridge(bridge, find("window\\.imagelistner\\.(\\w+)\\(imgScr\\)", script),
				find("<div[^>]* data-src=\"([^\"]*)\"", goodsPage));

		// A tap on the picture opens it.
		Matcher tap = Pattern.compile("<img src=\"([^\"]*)\" onclick=\"window\\.imagelistner\\.(\\w+)\\(this\\.src\\)\"")
				.matcher(goodsPage);
		assertTrue(tap.find());
		callBridge(bridge, tap.group(2), tap.group(1));
		ShowWebImageActivity image = start(ShowWebImageActivity.class, nextStarted());
		assertEquals(GOODS_PICTURE, text(image, R.id.show_webimage_imagepath_textview));

		// Shared from the goods page: the share panel, then a platform.
		screen.findViewById(R.id.activity_my_shop_share_iv).performClick();
		ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		panel.clickOnItem(Arrays.asList(panel.getItems()).indexOf(SHARE_MEDIA.SINA.getLabel()));
		assertEquals(SHARE_MEDIA.SINA, screen.socialService.getLastPostedPlatform());
		assertEquals(goodsUrl, screen.socialService.getLastPostedTargetUrl());
		assertEquals(GOODS_PICTURE, ((UMImage) screen.socialService.getLastPostedImage()).getUrl());
	}

	@Test
	public void sharingTheShopPageOpensThePromotionAndALoadErrorShowsTheErrorPage() throws Exception {
		MyShopActivity screen = openMyShop();
		WebView web = webView(screen);
		pageLoaded(web, shadowOf(web).getLastLoadedUrl());
		screen.findViewById(R.id.activity_my_shop_share_iv).performClick();
		assertEquals(ShopPromoteActivity.class.getName(), nextStarted().getComponent().getClassName());

		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host not found", "http://m.mall.example/");
		assertEquals("file:///android_asset/network_error.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(fetchAsset("network_error.html").contains("网络错误"));
	}

	private String fetchAsset(String name) throws Exception {
		try (java.io.InputStream in = app.getAssets().open(name)) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
