package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.WebViewWithProgress;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class GoodsDetailActivityTest extends GoodsTestCase {

	private static final String AMALL = "http://m.mall.example/amall/";

	/** The detail of the first result of a search, opened by tapping it. */
	private GoodsDetailActivity detailOf(String keyword) {
		signIn(OWNER);
		SearchGoodsActivity search = openSearch().get();
		search(search, keyword);
		search.resultList.performItemClick(null, 1, 0);
		return start(GoodsDetailActivity.class, next(GoodsDetailActivity.class));
	}

	@Test
	public void theServersPageLoadsAndATappedPictureOpens() throws Exception {
		GoodsDetailActivity screen = detailOf("坚果");
		WebView web = ((WebViewWithProgress) screen.findViewById(R.id.activity_webview_relative)).getWebView();
		ShadowWebView page = shadowOf(web);
		String url = page.getLastLoadedUrl();
		assertEquals(AMALL + "appShop/goodsDetail?sessionId=" + screen.accountUtil.getSessionId() + "&gid=101", url);
		String html;
		try (InputStream in = new URL(url).openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(html.contains("坚果礼盒") && html.contains("售价 ￥79.00"));
		List<String> pictures = new ArrayList<>();
		for (Matcher m = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html); m.find();) {
			pictures.add(m.group(1));
		}
		assertEquals(Arrays.asList("http://image.shop.example/pictures/goods/101.png", AMALL + "pictures/goodsdetail/101-1.png",
				AMALL + "pictures/goodsdetail/101-2.png"), pictures);

		page.getWebViewClient().onPageFinished(web, url); // the page has loaded: its pictures are hooked
		assertTrue(page.getLastLoadedUrl().startsWith("javascript:") && page.getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));
		((GoodsDetailActivity.ImageJsBridge) page.getJavascriptInterface("imagelistner")).openImage(pictures.get(1));
		ShowWebImageActivity picture = start(ShowWebImageActivity.class, next(ShowWebImageActivity.class));
		assertEquals(pictures.get(1), text(picture, R.id.show_webimage_imagepath_textview));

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
		int opened = share.getShareOpenCount();
		menu.performItemClick(null, 0, 0);
		assertEquals(opened + 1, share.getShareOpenCount());
		assertEquals("坚果礼盒", share.getEntity().getPlatformContent(SHARE_MEDIA.QQ).getShareContent());
		String link = "http://m.mall.example/amall/shop/" + SHOP + "/goodDetail/101";
		assertEquals(link, share.getEntity().getPlatformContent(SHARE_MEDIA.QQ).getTargetUrl());
		assertFalse(screen.popupWindow.isShowing());

		File saved = new File(Environment.getExternalStorageDirectory(), "ugeshop/image");
		menu.performItemClick(null, 1, 0);
		assertTrue(shown("启动分享利器？"));
		confirm(null);
		waitFor("the copy to end", () -> shown("商品图文已保存，赶快发送出去吧！"));
		assertTrue(shown("图文复制中..."));
		assertEquals(Arrays.asList(AMALL + "pictures/goods/101.png", AMALL + "pictures/goodsdetail/101-1.png",
				AMALL + "pictures/goodsdetail/101-2.png"), screen.imageList);
		assertEquals("坚果礼盒：六种坚果每日一包，年节送礼自用都合适【链接】" + link,
				((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
		waitFor("the pictures saved", () -> saved.list() != null && saved.list().length > 0);

		menu.performItemClick(null, 2, 0);
		assertTrue(next(GrassManualActivity.class) != null);
		UMSocialService comments = UMServiceFactory.getUMSocialService("com.umeng.share");
		int commented = comments.getCommentOpenCount();
		menu.performItemClick(null, 3, 0);
		assertEquals(commented + 1, comments.getCommentOpenCount());
	}
}
