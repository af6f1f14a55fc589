/*
 * Exercises the advertorial screens reached from the ads tab. It covers sharing from the list, the
 * search results and the detail page, and the detail page's web content with its image bridge. It
 * also covers title search by page with recommending, and the manage screen's category grid. Each
 * share is checked through the share service's record of its last post, whose target and text must
 * end with the shop link followed by the advertorial id.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.fragments.AdsTabCase;
import com.bravozo.miyou.utils.AppPreferences;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class AdvertorialScreensTest extends AdsTabCase {

	private static final int ADS = R.id.activity_adv_lv, FOUND = R.id.activity_search_lv;

	private SearchAdvertorialActivity openSearch(GoodsAndAdvActivity host) {
		return open(SearchAdvertorialActivity.class, host, R.id.activity_adv_manage_search_iv);
	}

	/** Posts to Sina from the share panel on screen: the text and target carry the shop's link. */
	private static UMSocialService assertSinaPost(String title, String advId) {
		UMSocialService posted = postToSina();
		assertEquals(LINK + advId, posted.getLastPostedTargetUrl());
		// The text must be the title, an optional space, the link label and then the link;
		// Pattern.quote keeps the link's dots and question mark from acting as regex syntax.
		assertTrue(posted.getLastPostedText(), posted.getLastPostedText().matches(title + " ?链接：" + Pattern.quote(LINK + advId)));
		return posted;
	}

	@Test
	public void sharesFromTheListTheSearchAndTheDetailPageWithTheShopsLink() {
		GoodsAndAdvActivity host = openAdsTab();
		ListView ads = host.findViewById(ADS);
		row(ads, 0).findViewById(R.id.item_adv_share_ly).performClick();
		UMSocialService posted = assertSinaPost("精选美食·冬日暖汤", "312");
		assertEquals("http://image.shop.example/pictures/adv-food.png", ((UMImage) posted.getLastPostedImage()).getUrl());

		SearchAdvertorialActivity search = openSearch(host);
		ListView found = search.findViewById(FOUND);
		pressSearch(search.searchInput, "护手");
		// Results arrive asynchronously after pressSearch, so the row count is awaited instead of
		// read at once.
		waitFor("found", () -> rows(found) == 1);
		row(found, 0).findViewById(R.id.item_adv_share_ly).performClick();
		assertSinaPost("精选美妆·护手霜", "308");

		// The detail page opened from the list's second row must share that row's title, id and
		// image.
		AdvDetailActivity detail = openRow(AdvDetailActivity.class, ads, 1);
		tap(detail, R.id.activity_adv_detail_more_iv);
		posted = assertSinaPost("精选家居·收纳十招", "311");
		assertEquals("http://image.shop.example/pictures/adv-home.png", ((UMImage) posted.getLastPostedImage()).getUrl());
	}

	@Test
	public void detailPageLoadsTheServersPageAndAnImageTapOpensIt() {
		AdvDetailActivity detail = openRow(AdvDetailActivity.class, openAdsTab().findViewById(ADS), 0);
		assertEquals("精选美食·冬日暖汤", text(detail, R.id.activity_adv_detail_title_tv));
		WebView web = webView(detail);
		ShadowWebView shadow = shadowOf(web);
		String page = shadow.getLastLoadedUrl();
		// The page URL carries the current session id from AppPreferences and the id of the tapped
		// row, 312.
		assertEquals("http://m.mall.example/amall/appShop/advertorial?sessionId="
				+ AppPreferences.getInstance(app).getSessionId() + "&id=312", page);

		// Finishing the load must inject JavaScript that routes each image click to the
		// imagelistner bridge. Calling openImage on that registered bridge acts as a tap in the
		// page and must start the image viewer with the URL.
		shadow.getWebViewClient().onPageFinished(web, page);
		assertTrue(shadow.getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));
		((AdvDetailActivity.ImageJsInterface) shadow.getJavascriptInterface("imagelistner"))
				.openImage("http://image.shop.example/pictures/adv-food.png");
		ShowWebImageActivity image = start(ShowWebImageActivity.class, started(ShowWebImageActivity.class));
		assertEquals("http://image.shop.example/pictures/adv-food.png", text(image, R.id.show_webimage_imagepath_textview));
	}

	@Test
	public void searchesByTitlePageByPageAndRecommendsFromTheResults() {
		SearchAdvertorialActivity search = openSearch(openAdsTab());
		ListView found = search.findViewById(FOUND);
		// A blank keyword is refused at once with a toast; a keyword with no match toasts and
		// clears the input.
		pressSearch(search.searchInput, "  ");
		idle(0);
		assertEquals("请输入专题名称", lastToast());
		pressSearch(search.searchInput, "烧烤");
		waitForToast("没有符合条件的专题");
		assertEquals("", search.searchInput.getText().toString());

		pressSearch(search.searchInput, "精选");
		// Ten rows fill the first page and loading more adds two, so twelve titles match in all.
		waitFor("first page", () -> rows(found) == 10);
		loadMore(found);
		waitFor("second page", () -> rows(found) == 12);

		// Recommending and cancelling use the same control; the confirm dialog's title and the
		// row's mark show which way it went.
		row(found, 0).findViewById(R.id.item_adv_favour_ly).performClick();
		confirm("推荐专题", null);
		waitForToast("推荐成功");
		assertEquals("已推荐", mark(found, 0));
		row(found, 0).findViewById(R.id.item_adv_favour_ly).performClick();
		confirm("取消推荐", null);
		waitForToast("取消成功");
		assertEquals("未推荐", mark(found, 0));
	}

	@Test
	public void manageScreenListsTheServersCategoriesAndOpensACategorySearchAndTheShop() {
		signIn(OWNER);
		AdvManageActivity manage = start(AdvManageActivity.class);
		GridView grid = (GridView) manage.findViewById(R.id.activity_adv_manage_category_adv_gridview);
		// The grid fills from the server's four categories. Its third cell opens the ads host on
		// its second page, with that category's three entries and a status line naming the
		// category and newest-first order.
		waitFor("categories", () -> grid.getAdapter().getCount() == 4);
		tapItem(grid, 2);
		GoodsAndAdvActivity host = start(GoodsAndAdvActivity.class, started(GoodsAndAdvActivity.class));
		ListView ads = host.findViewById(ADS);
		waitFor("beauty", () -> rows(ads) == 3);
		assertEquals(1, ((ViewPager) host.findViewById(R.id.activity_goods_advs_pager)).getCurrentItem());
		assertEquals("美妆专题 · 按最新", text(host, R.id.activity_adv_show_status_tv));
		tap(host, R.id.activity_adv_back_iv);
		assertTrue(host.isFinishing());

		tap(manage, R.id.activity_adv_manage_search_iv);
		started(SearchAdvertorialActivity.class);
		tap(manage, R.id.activity_adv_manage_shop_ly);
		started(MyShopActivity.class);
		assertTrue(manage.isFinishing());
	}
}
