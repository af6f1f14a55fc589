package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.fragments.AdsTabCase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.views.WebViewWithProgress;
import com.bravozo.miyou.views.XListView;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class AdvertorialScreensTest extends AdsTabCase {

	private static final int ADS = R.id.activity_adv_lv, FOUND = R.id.activity_search_lv;

	private SearchAdvertorialActivity openSearch(GoodsAndAdvActivity host) {
		host.findViewById(R.id.activity_adv_manage_search_iv).performClick();
		Intent next = nextStarted();
		assertEquals(SearchAdvertorialActivity.class.getName(), next.getComponent().getClassName());
		return start(SearchAdvertorialActivity.class, next);
	}

	private static void search(SearchAdvertorialActivity search, String title) {
		search.searchInput.setText(title);
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private AdvDetailActivity openDetail(GoodsAndAdvActivity host, int i) {
		XListView list = (XListView) host.findViewById(ADS);
		list.performItemClick(rowView(host, ADS, i), i + list.getHeaderViewsCount(), 0);
		Intent next = nextStarted();
		assertEquals(AdvDetailActivity.class.getName(), next.getComponent().getClassName());
		return start(AdvDetailActivity.class, next);
	}

	private static String mark(SearchAdvertorialActivity search, int i) {
		return ((TextView) rowView(search, FOUND, i).findViewById(R.id.item_adv_favour_tv)).getText().toString();
	}

	/** Posts to Sina from the share panel on screen: the text and target carry the shop's link. */
	private static UMSocialService assertSinaPost(String title, String advId) {
		UMSocialService posted = postToSina();
		assertEquals(LINK + advId, posted.getLastPostedTargetUrl());
		assertTrue(posted.getLastPostedText(), posted.getLastPostedText().matches(title + " ?链接：" + Pattern.quote(LINK + advId)));
		return posted;
	}

	@Test
	public void sharesFromTheListTheSearchAndTheDetailPageWithTheShopsLink() throws Exception {
		GoodsAndAdvActivity host = openAdsTab();
		rowView(host, ADS, 0).findViewById(R.id.item_adv_share_ly).performClick();
		UMSocialService posted = assertSinaPost("精选美食·冬日暖汤", "312");
		assertEquals("http://image.shop.example/pictures/adv-food.png", ((UMImage) posted.getLastPostedImage()).getUrl());
		assertTrue(fetch(LINK + "312").contains("米优小店"));

		SearchAdvertorialActivity search = openSearch(host);
		search(search, "护手");
		waitFor("found", () -> rows(search, FOUND) == 1);
		rowView(search, FOUND, 0).findViewById(R.id.item_adv_share_ly).performClick();
		assertSinaPost("精选美妆·护手霜", "308");

		AdvDetailActivity detail = openDetail(host, 1);
		detail.findViewById(R.id.activity_adv_detail_more_iv).performClick();
		posted = assertSinaPost("精选家居·收纳十招", "311");
		assertEquals("http://image.shop.example/pictures/adv-home.png", ((UMImage) posted.getLastPostedImage()).getUrl());
	}

	@Test
	public void detailPageLoadsTheServersPageAndAnImageTapOpensIt() throws Exception {
		GoodsAndAdvActivity host = openAdsTab();
		AdvDetailActivity detail = openDetail(host, 0);
		assertEquals("精选美食·冬日暖汤", text(detail, R.id.activity_adv_detail_title_tv));
		WebView web = ((WebViewWithProgress) detail.findViewById(R.id.activity_webview_relative)).getWebView();
		ShadowWebView shadow = shadowOf(web);
		String page = shadow.getLastLoadedUrl();
		assertEquals("http://m.mall.example/amall/appShop/advertorial?sessionId="
				+ AppPreferences.getInstance(app).getSessionId() + "&id=312", page);
		assertTrue(fetch(page).contains("<img src=\"http://image.shop.example/pictures/adv-food.png\""));

		shadow.getWebViewClient().onPageFinished(web, page);
		assertTrue(shadow.getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));
		((AdvDetailActivity.ImageJsInterface) shadow.getJavascriptInterface("imagelistner"))
				.openImage("http://image.shop.example/pictures/adv-food.png");
		Intent next = nextStarted();
		assertEquals(ShowWebImageActivity.class.getName(), next.getComponent().getClassName());
		ShowWebImageActivity image = start(ShowWebImageActivity.class, next);
		assertEquals("http://image.shop.example/pictures/adv-food.png", text(image, R.id.show_webimage_imagepath_textview));
	}

	@Test
	public void searchesByTitlePageByPageAndRecommendsFromTheResults() {
		SearchAdvertorialActivity search = openSearch(openAdsTab());
		search(search, "  ");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请输入专题名称", lastToast());
		search(search, "烧烤");
		waitFor("no match", () -> "没有符合条件的专题".equals(lastToast()));
		assertEquals("", search.searchInput.getText().toString());

		search(search, "精选");
		waitFor("first page", () -> rows(search, FOUND) == 10);
		loadMore(search, FOUND);
		waitFor("second page", () -> rows(search, FOUND) == 12);

		rowView(search, FOUND, 0).findViewById(R.id.item_adv_favour_ly).performClick();
		confirm("推荐专题");
		waitFor("recommended", () -> "推荐成功".equals(lastToast()));
		assertEquals("已推荐", mark(search, 0));
		rowView(search, FOUND, 0).findViewById(R.id.item_adv_favour_ly).performClick();
		confirm("取消推荐");
		waitFor("cancelled", () -> "取消成功".equals(lastToast()));
		assertEquals("未推荐", mark(search, 0));
	}

	@Test
	public void manageScreenListsTheServersCategoriesAndOpensACategorySearchAndTheShop() {
		signIn(OWNER);
		AdvManageActivity manage = start(AdvManageActivity.class);
		GridView grid = (GridView) manage.findViewById(R.id.activity_adv_manage_category_adv_gridview);
		waitFor("categories", () -> grid.getAdapter().getCount() == 4);
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		Intent next = nextStarted();
		assertEquals(GoodsAndAdvActivity.class.getName(), next.getComponent().getClassName());
		GoodsAndAdvActivity host = start(GoodsAndAdvActivity.class, next);
		waitFor("beauty", () -> rows(host, ADS) == 3);
		assertEquals(1, ((ViewPager) host.findViewById(R.id.activity_goods_advs_pager)).getCurrentItem());
		assertEquals("美妆专题 · 按最新", text(host, R.id.activity_adv_show_status_tv));
		host.findViewById(R.id.activity_adv_back_iv).performClick();
		assertTrue(host.isFinishing());

		manage.findViewById(R.id.activity_adv_manage_search_iv).performClick();
		assertEquals(SearchAdvertorialActivity.class.getName(), nextStarted().getComponent().getClassName());
		manage.findViewById(R.id.activity_adv_manage_shop_ly).performClick();
		assertEquals(MyShopActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(manage.isFinishing());
	}
}
