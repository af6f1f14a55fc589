/*
 * Drives the goods lists from the dashboard's goods tab against the test shop server. Each list is
 * opened by tapping a tile in one of the tab's three grids, and the intent that tap starts is
 * turned into a running screen. Helpers poll for conditions with until. Those that tap a list
 * header or a drop-down first wait for the workers, so the tap lands on the list's latest load.
 * The tests cover paging and pull-to-refresh, the category, status and sort filters, batch and
 * single listing, price changes, recommending, sharing, retries and server errors.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;
import com.bravozo.miyou.views.XListView;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

/** The goods lists (goods centre, my recommendations, 蜜佑推荐), reached from the dashboard's goods tile. */
public class GoodsListsTest extends AppTestCase {

	/**
	 * The goods tab's three grids. In the last one, position 0 opens GoodsPopActivity and position
	 * 1 opens ForceGoodsActivity.
	 */
	private static final int CATEGORIES = R.id.activity_goods_manage_category_goods_gridview;
	private static final int CHANNELS = R.id.activity_goods_manage_from_goods_gridview;
	private static final int LISTS = R.id.activity_goods_manage_add_goods_gridview;

	/** The goods / ads pager opened by the dashboard's goods tile, its grids loaded. */
	private GoodsAndAdvActivity goodsTab() {
		GoodsAndAdvActivity pager = openGoodsTab();
		AdapterView<?> categories = pager.findViewById(CATEGORIES);
		AdapterView<?> channels = pager.findViewById(CHANNELS);
		// Four categories and three channels is what the test server's data gives. The tab is
		// returned only once both grids are filled, so later taps hit loaded items.
		until("categories and channels", () -> categories.getCount() == 4 && channels.getCount() == 3);
		return pager;
	}

	/** Taps item position of a grid of the screen and starts the screen that opens. */
	private <T extends Activity> T open(Activity from, int grid, int position, Class<T> screen) {
		// started(screen) reads the intent the tap produced, and start builds the screen from it,
		// so the result is the new screen rather than the one tapped.
		tapItem(from.findViewById(grid), position);
		return start(screen, started(screen));
	}

	private static View header(XListView list) {
		// Position 1 rather than 0: row 0 of the adapter is the pull header (see
		// pullHeaderHeight), while row 1 carries the filter chip grids.
		return list.getAdapter().getView(1, null, list);
	}

	/** Taps a chip of the list's header once the list's last load is in. */
	private void chip(XListView list, int grid, int position) {
		// Without this wait, a chip tap could race the load that the previous filter change
		// started.
		waitForWorkers();
		tapItem(header(list).findViewById(grid), position);
	}

	private static String rowText(XListView list, int goods, int id) {
		return textIn(row(list, goods).findViewById(id));
	}

	private void shows(XListView list, String... goods) {
		// Compares the whole ordered list of names, so both the goods and their order must match.
		// Passing no names asserts an empty list.
		until(Arrays.toString(goods), () -> rows(list, R.id.item_goods_name_tv).equals(Arrays.asList(goods)));
	}

	private void toast(String text) {
		until(text, () -> text.equals(lastToast()));
	}

	/** Picks an entry of the drop-down the label opens. */
	private void pick(View label, String entry) {
		// The drop-down is a PopupWindow, read back as the latest one the shadow app saw, and its
		// entries are matched with equals against the adapter's items.
		waitForWorkers();
		label.performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		ListView entries = popup.getContentView().findViewById(R.id.popup_window_lv);
		ListAdapter adapter = entries.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).equals(entry)) {
				tapItem(entries, i);
				return;
			}
		}
		// An entry the drop-down lacks fails the test, with the entry as the message.
		throw new AssertionError(entry);
	}

	private GoodsActivity food() {
		// Category position 1 holds these five goods in the test data. Checking them here lets
		// later tests address goods by row index.
		GoodsActivity food = open(goodsTab(), CATEGORIES, 1, GoodsActivity.class);
		shows(food.goodsListView, "蜂蜜柚子茶", "有机挂面", "手工牛肉干", "红枣夹核桃", "坚果礼盒");
		return food;
	}

	/** The height a list gives its pull header (its row 0), measured the way a list measures its rows. */
	private static int pullHeaderHeight(ListView list) {
		View header = list.getAdapter().getView(0, null, list);
		// An EXACTLY width with an UNSPECIFIED height is how a ListView measures a row, so a
		// collapsed pull header measures 0.
		header.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return header.getMeasuredHeight();
	}

	@Test
	public void eachListOpensFromTheGoodsTabAndPages() {
		GoodsAndAdvActivity pager = goodsTab();
		GoodsActivity all = open(pager, CATEGORIES, 0, GoodsActivity.class);
		XListView list = all.goodsListView;
		// A page holds 10 rows. loadMore brings the remaining 3 for 13 in all, and the drag down
		// then refreshes back to a single page.
		until("first page", () -> rows(list) == 10);
		assertEquals("the pull header takes no room at rest", 0, pullHeaderHeight(list));
		assertEquals("商品管理", text(all, R.id.activity_goods_title_tv));
		assertEquals("护手霜三支装", rowText(list, 0, R.id.item_goods_name_tv));
		assertEquals("330件", rowText(list, 0, R.id.item_goods_sale_count_tv));
		assertEquals("￥35.00", rowText(list, 0, R.id.item_goods_sale_price_tv));
		assertEquals("￥22.00", rowText(list, 0, R.id.item_goods_supply_price_tv));
		loadMore(list);
		until("second page", () -> rows(list) == 13);
		// The downward drag is the pull-to-refresh gesture. After it, only the first page is
		// loaded and the header must close again.
		drag(list, 10, 10, 10, 600);
		until("first page again", () -> rows(list) == 10);
		until("the pull header closed", () -> pullHeaderHeight(list) == 0);

		GoodsPopActivity mine = open(pager, LISTS, 0, GoodsPopActivity.class);
		shows(mine.listView, "竹纤维毛巾", "玫瑰精华面膜", "坚果礼盒");
		assertEquals("已推荐", rowText(mine.listView, 0, R.id.item_goods_favour_tv));
		ForceGoodsActivity force = open(pager, LISTS, 1, ForceGoodsActivity.class);
		shows(force.goodsListView, "护手霜三支装", "陶瓷餐具套装", "纯棉四件套", "玫瑰精华面膜", "坚果礼盒");
	}

	@Test
	public void categoriesStatusAndPriceSortFilterTheLists() {
		GoodsAndAdvActivity pager = goodsTab();
		GoodsActivity all = open(pager, CATEGORIES, 0, GoodsActivity.class);
		XListView list = all.goodsListView;
		until("category chips", () -> all.categoryList.size() == 4);
		// Chip positions index the header grids: type chip 2 narrows the list to one category,
		// then status chip 2 narrows it to the unlisted goods among those. The status line checked
		// below spells out all three choices.
		chip(list, R.id.goods_category_type_gridview, 2);
		shows(list, "护手霜三支装", "口红礼盒", "保湿乳液", "玫瑰精华面膜");
		chip(list, R.id.goods_category_inshop_gridview, 2);
		shows(list, "口红礼盒", "保湿乳液");
		pick(all.headerSortTextView, "价格↑");
		// The ascending price sort swaps the two remaining goods.
		shows(list, "保湿乳液", "口红礼盒");
		assertEquals("美妆 · 未上架 · 价格↑", text(all, R.id.activity_goods_show_status_tv));

		GoodsActivity channel = open(pager, CHANNELS, 2, GoodsActivity.class);
		assertEquals("海外直邮", text(channel, R.id.activity_goods_title_tv));
		shows(channel.goodsListView, "蜂蜜柚子茶", "保湿乳液", "玫瑰精华面膜", "手工牛肉干");
		// A channel list loads its own category chips: three here, against four in the full list.
		until("the channel's categories", () -> channel.categoryList.size() == 3);

		GoodsPopActivity mine = open(pager, LISTS, 0, GoodsPopActivity.class);
		chip(mine.listView, R.id.goods_category_inshop_gridview, 1);
		shows(mine.listView, "护手霜三支装", "纯棉四件套", "有机挂面", "红枣夹核桃");
		pick(mine.headerSortText, "价格↓");
		shows(mine.listView, "纯棉四件套", "红枣夹核桃", "护手霜三支装", "有机挂面");

		ForceGoodsActivity force = open(pager, LISTS, 1, ForceGoodsActivity.class);
		chip(force.goodsListView, R.id.goods_category_type_gridview, 3);
		shows(force.goodsListView, "陶瓷餐具套装", "纯棉四件套");
	}

	@Test
	public void batchListingAtARatioAndBatchDelistingInEachList() {
		GoodsAndAdvActivity pager = goodsTab();
		GoodsActivity food = open(pager, CATEGORIES, 1, GoodsActivity.class);
		XListView list = food.goodsListView;
		shows(list, "蜂蜜柚子茶", "有机挂面", "手工牛肉干", "红枣夹核桃", "坚果礼盒");
		pick(food.headerInshopTextView, "下架");
		confirm("下架当前分类的所有商品？", null);
		toast("一键下架成功");
		// Row 4 is the last of the five food goods, so once it reads unlisted the batch has
		// covered the whole list.
		until("all delisted", () -> "未上架".equals(rowText(list, 4, R.id.item_goods_inshop_tv)));
		pick(food.headerInshopTextView, "上架");
		confirm("未上架商品收益比%，并上架\n\n(已上架商品售价不变)", "");
		// An empty ratio only draws the empty-ratio toast; the valid ratio 30 follows.
		toast("收益比率不能为空哦");
		pick(food.headerInshopTextView, "上架");
		confirm("未上架商品收益比%，并上架\n\n(已上架商品售价不变)", "30");
		toast("一键上架成功");
		// Worked check: 75.40 − 17.40 gives a supply price of 58.00, and 58.00 × 1.30 = 75.40, so
		// the ratio is applied to the supply price.
		until("listed at 30%", () -> "￥75.40".equals(rowText(list, 4, R.id.item_goods_sale_price_tv)));
		assertEquals("￥17.40", rowText(list, 4, R.id.item_goods_profit_tv));
		assertEquals("已上架", rowText(list, 0, R.id.item_goods_inshop_tv));

		ForceGoodsActivity force = open(pager, LISTS, 1, ForceGoodsActivity.class);
		chip(force.goodsListView, R.id.goods_category_type_gridview, 3);
		shows(force.goodsListView, "陶瓷餐具套装", "纯棉四件套");
		pick(force.headerInshopText, "全上架");
		confirm("未上架商品收益比%，并上架\n\n(已上架商品售价不变)", "");
		toast("收益比率不能为空哦");
		pick(force.headerInshopText, "全上架");
		confirm("未上架商品收益比%，并上架\n\n(已上架商品售价不变)", "50");
		toast("一键上架成功");
		// At 50% the sale price is 1.5 times the supply price, so 114.00 implies a supply price of
		// 76.00.
		until("listed at 50%", () -> "￥114.00".equals(rowText(force.goodsListView, 0, R.id.item_goods_sale_price_tv)));
		assertEquals("￥259.00", rowText(force.goodsListView, 1, R.id.item_goods_sale_price_tv));
		pick(force.headerInshopText, "全下架");
		confirm("下架当前分类的所有商品？", null);
		toast("一键下架成功");
		until("delisted", () -> "未上架".equals(rowText(force.goodsListView, 1, R.id.item_goods_inshop_tv)));

		GoodsPopActivity mine = open(pager, LISTS, 0, GoodsPopActivity.class);
		shows(mine.listView, "玫瑰精华面膜");
		pick(mine.headerInshopText, "下架");
		confirm("下架当前分类的所有商品？", null);
		toast("一键下架成功");
		// After the delisting the default view is empty, so it holds listed goods only. Status
		// chip 2 brings back ten rows, and listing them at 10% empties that view in turn.
		shows(mine.listView);
		chip(mine.listView, R.id.goods_category_inshop_gridview, 2);
		until("all unlisted", () -> rows(mine.listView) == 10);
		pick(mine.headerInshopText, "上架");
		confirm("未上架商品收益比%，并上架\n\n(已上架商品售价不变)", "10");
		toast("一键上架成功");
		shows(mine.listView);
	}

	@Test
	public void changingASalePriceShowsTheNewPriceAndProfit() {
		XListView list = food().goodsListView;
		row(list, 3).findViewById(R.id.item_goods_modify_ly).performClick();
		// The dialog names the supply price ￥25.00. 39.9 gives a profit of 39.90 − 25.00 = 14.90,
		// while 20, being below supply, is refused by the server with 402.
		confirm("必须大于供货价格：￥25.00", "");
		toast("请输入出售价");
		row(list, 3).findViewById(R.id.item_goods_modify_ly).performClick();
		confirm("必须大于供货价格：￥25.00", "39.9");
		toast("改价成功");
		assertEquals("￥39.90", rowText(list, 3, R.id.item_goods_sale_price_tv));
		assertEquals("￥14.90", rowText(list, 3, R.id.item_goods_profit_tv));
		row(list, 3).findViewById(R.id.item_goods_modify_ly).performClick();
		confirm("必须大于供货价格：￥25.00", "20");
		toast("操作失败（错误码：402）");
	}

	@Test
	public void recommendingAndCancellingMovesTheMark() {
		GoodsActivity food = food();
		XListView list = food.goodsListView;
		assertEquals("未推荐", rowText(list, 1, R.id.item_goods_favour_tv));
		row(list, 1).findViewById(R.id.item_goods_favour_ly).performClick();
		toast("推荐成功");
		until("recommended", () -> "已推荐".equals(rowText(list, 1, R.id.item_goods_favour_tv)));
		row(list, 1).findViewById(R.id.item_goods_favour_ly).performClick();
		confirm("确定取消这个推荐吗？", null);
		toast("已取消推荐");
		until("not recommended", () -> "未推荐".equals(rowText(list, 1, R.id.item_goods_favour_tv)));

		row(list, 0).findViewById(R.id.item_goods_favour_ly).performClick();
		// Row 0 is unlisted, so recommending it asks for it to be listed first. Confirming opens
		// the listing screen with that good's map, whose id is 112.
		confirm("请先上架该商品再推荐哦~", null);
		Intent listing = started(GoodsInshopActivity.class);
		assertEquals("112", ((HashMap<?, ?>) listing.getSerializableExtra("goodsHashmap")).get("goodsId"));
	}

	@Test
	public void delistingAndListingOneItem() {
		XListView list = food().goodsListView;
		row(list, 3).findViewById(R.id.item_goods_inshop_ly).performClick();
		confirm("确定下架这个商品吗？", null);
		toast("商品下架成功");
		until("delisted", () -> "未上架".equals(rowText(list, 3, R.id.item_goods_inshop_tv)));
		row(list, 3).findViewById(R.id.item_goods_inshop_ly).performClick();
		GoodsInshopActivity listing = start(GoodsInshopActivity.class, started(GoodsInshopActivity.class));
		assertEquals("红枣夹核桃", text(listing, R.id.activity_inshop_goods_name_tv));
		((EditText) listing.findViewById(R.id.activity_inshop_goods_salePrice_et)).setText("38");
		listing.findViewById(R.id.activity_inshop_btn).performClick();
		toast("商品上架成功");
		// A pull-to-refresh reloads the list before the new status and price are read.
		drag(list, 10, 10, 10, 600);
		until("listed", () -> "已上架".equals(rowText(list, 3, R.id.item_goods_inshop_tv)));
		assertEquals("￥38.00", rowText(list, 3, R.id.item_goods_sale_price_tv));
	}

	@Test
	public void sharingAnItemHandsItsTitleTextLinkAndImageToTheSharePanel() {
		GoodsActivity food = food();
		row(food.goodsListView, 0).findViewById(R.id.item_goods_share_ly).performClick();
		ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The share panel is an AlertDialog of platform names. Choosing the 微信 entry posts through
		// the share service, which keeps the last title, text, link and image for reading back.
		panel.clickOnItem(Arrays.asList(panel.getItems()).indexOf("微信"));
		UMSocialService share = food.shareService;
		assertEquals("推荐你看看这个~", share.getLastPostedTitle());
		assertEquals("蜂蜜柚子茶", share.getLastPostedText());
		// The link ends in the goods id 112, the same id that names the image.
		assertEquals("http://m.mall.example/amall/shop/5f3a9c21/goodDetail/112", share.getLastPostedTargetUrl());
		assertEquals("http://image.shop.example/pictures/goods/112.png", ((UMImage) share.getLastPostedImage()).getUrl());
	}

	@Test
	public void tappingAnItemOpensItsDetail() {
		XListView list = food().goodsListView;
		tapRow(list, 1);
		Intent detail = started(GoodsDetailActivity.class);
		// Tapping row 1 passes its id, name and image URL to the detail screen as string extras.
		assertEquals("104", detail.getStringExtra("g_id"));
		assertEquals("有机挂面", detail.getStringExtra("g_name"));
		assertEquals("http://image.shop.example/pictures/goods/104.png", detail.getStringExtra("g_imageUrl"));
	}

	@Test
	public void headerSearchStatusBarCategoryPanelAndBack() {
		ForceGoodsActivity force = open(goodsTab(), LISTS, 1, ForceGoodsActivity.class);
		shows(force.goodsListView, "护手霜三支装", "陶瓷餐具套装", "纯棉四件套", "玫瑰精华面膜", "坚果礼盒");
		assertEquals("全部商品 · 按最新", text(force, R.id.activity_goods_show_status_tv));
		// Simulates a scroll past the header by calling the list's scroll listener directly, with
		// 4 as the first visible row, 3 rows visible and 8 in total. That call shows the status
		// bar.
		shadowOf(force.goodsListView).getOnScrollListener().onScroll(force.goodsListView, 4, 3, 8);
		assertEquals(View.VISIBLE, force.statusLayout.getVisibility());
		force.statusLayout.performClick();
		until("category panel", () -> force.categoryLayout.getVisibility() == View.VISIBLE);
		shadowOf(force.goodsListView).getOnScrollListener().onScroll(force.goodsListView, 4, 3, 8);
		// The same scroll call hides the category panel that the status bar opened.
		assertEquals(View.INVISIBLE, force.categoryLayout.getVisibility());

		force.findViewById(R.id.activity_goods_search_iv).performClick();
		Intent search = started(SearchGoodsActivity.class);
		// The header's search icon starts the search screen with an empty keyword.
		assertEquals("", search.getStringExtra("searchName"));
		force.findViewById(R.id.activity_goods_back_iv).performClick();
		assertTrue(force.isFinishing());
	}

	@Test
	public void thePagerSwitchesBetweenGoodsAndAds() {
		GoodsAndAdvActivity pager = goodsTab();
		View search = pager.findViewById(R.id.activity_adv_manage_search_iv);
		assertEquals(View.GONE, search.getVisibility());
		pager.findViewById(R.id.activity_goods_advs_adv_tv).performClick();
		// The ads label moves the pager to page 1 and shows the ads search icon, which the goods
		// page hides.
		assertEquals(1, pager.pager.getCurrentItem());
		assertEquals(View.VISIBLE, search.getVisibility());
		search.performClick();
		started(SearchAdvertorialActivity.class);
		pager.findViewById(R.id.activity_goods_advs_good_tv).performClick();
		assertEquals(0, pager.pager.getCurrentItem());
		assertEquals(View.GONE, search.getVisibility());
		pager.findViewById(R.id.activity_goods_advs_back_iv).performClick();
		assertTrue(pager.isFinishing());
	}

	@Test
	public void aListThatFailsToLoadOffersARetry() throws Exception {
		GoodsAndAdvActivity pager = goodsTab();
		JSONObject owner = server.state.getJSONObject("users").getJSONObject(OWNER);
		// Clearing the owner's shop on the server makes the recommendations load fail. Restoring
		// SHOP before the retry lets the same screen load.
		owner.put("shop", "");
		GoodsPopActivity mine = open(pager, LISTS, 0, GoodsPopActivity.class);
		until("load failed", () -> "加载失败，请重试！".equals(text(mine, R.id.activity_goods_empty_tv)));
		assertEquals(View.VISIBLE, mine.refreshButton.getVisibility());
		owner.put("shop", SHOP);
		mine.refreshButton.performClick();
		shows(mine.listView, "竹纤维毛巾", "玫瑰精华面膜", "坚果礼盒");
		assertEquals(View.INVISIBLE, mine.refreshButton.getVisibility());
	}

	@Test
	public void aCategoryListTheServerCannotAnswerSaysSoInTheGoodsList() {
		GoodsAndAdvActivity pager = goodsTab();
		// The category-list endpoint answers with an HTML body instead of JSON, and the goods list
		// reports this with the no-response toast.
		server.on("/amall/appShop/getCategoryList", c -> ShopServer.Raw.html("<html>503</html>"));
		open(pager, CATEGORIES, 0, GoodsActivity.class);
		toast("服务器无响应，请稍后重试");
	}

	@Test
	public void aCategoryListTheServerCannotAnswerSaysSoInMyRecommendations() {
		GoodsAndAdvActivity pager = goodsTab();
		// Same failure, reached from the recommendations list instead.
		server.on("/amall/appShop/getCategoryList", c -> ShopServer.Raw.html("<html>503</html>"));
		open(pager, LISTS, 0, GoodsPopActivity.class);
		toast("服务器无响应，请稍后重试");
	}
}
