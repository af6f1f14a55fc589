/*
 * Tests the goods search screen against the fake shop server held in server.state: paging of
 * results, the keyword history kept in the "search_history" shared preferences, and each action a
 * result row offers (detail, share, repricing, recommending, listing and unlisting). Each test
 * starts with searchFor, which stores the screen in a field that rowText and tapIn then read.
 * Those helpers bind a fresh row through the adapter with a null convertView, so they reflect the
 * adapter's current data rather than a recycled view.
 */
package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class SearchGoodsActivityTest extends GoodsTestCase {

	/**
	 * Set only by searchFor; rowText and tapIn dereference it, so they fail with a
	 * NullPointerException if called before any search.
	 */
	private SearchGoodsActivity screen;

	private SearchGoodsActivity searchFor(String keyword) {
		screen = openSearch();
		search(screen, keyword);
		return screen;
	}

	/** The i-th result row's text view. */
	private String rowText(int i, int id) {
		// The id must name a TextView inside the row layout, or the cast throws.
		return ((TextView) screen.resultAdapter.getView(i, null, screen.resultList).findViewById(id)).getText().toString();
	}

	private void tapIn(int i, int id) {
		// The tap works on a detached row because the click handler is attached when the row is
		// bound, so the action sees row i's data.
		screen.resultAdapter.getView(i, null, screen.resultList).findViewById(id).performClick();
	}

	@Test
	public void searchShowsTheServersGoodsAPageAtATime() throws Exception {
		JSONArray goods = server.state.getJSONArray("goods");
		for (int i = 0; i < 10; i++) {
			// Copying through toString and a new JSONObject gives each clone its own object, so
			// the puts leave goods[0] untouched; the clones get ids 200 to 209 and names 新年礼盒0 to
			// 新年礼盒9.
			goods.put(new JSONObject(goods.getJSONObject(0).toString()).put("goodId", "20" + i).put("fn", "新年礼盒" + i));
		}
		searchFor("礼盒");
		// The ten clones plus the fixture's two 礼盒 goods make 12 matches; the first page holds 10,
		// so loadMore must bring exactly the remaining 2.
		assertEquals(10, screen.resultItems.size());
		assertEquals("新年礼盒0", rowText(0, R.id.item_goods_name_tv));
		assertEquals("330件", rowText(0, R.id.item_goods_sale_count_tv));
		assertEquals("￥22.00", rowText(0, R.id.item_goods_supply_price_tv));
		loadMore(screen.resultList);
		waitFor("the second page", () -> screen.resultItems.size() == 12);
		assertEquals("坚果礼盒", screen.resultItems.get(11).get("goodsFn"));

		// A blank keyword is refused locally with a prompt, while an unknown one reaches the
		// server and reports no matches.
		pressSearch(screen.searchInput, " ");
		waitForToast("请输入商品名称");
		pressSearch(screen.searchInput, "没有这种商品");
		waitForToast("没有符合条件的商品");
	}

	@Test
	public void searchHistoryIsKeptShownFilledInAndClearedAfterAsking() {
		searchFor("礼盒");
		search(screen, "面膜");
		// Both searches are listed, newest first.
		screen.findViewById(R.id.activity_search_back_tv).performClick(); // empties the box: the whole history shows
		assertEquals(View.VISIBLE, screen.historyList.getVisibility());
		assertEquals("面膜", ((TextView) row(screen.historyList, 0).findViewById(R.id.auto_content)).getText().toString());
		assertEquals("礼盒", ((TextView) row(screen.historyList, 1).findViewById(R.id.auto_content)).getText().toString());

		tapItem(screen.historyList, 1);
		// Re-running 礼盒 finds only the fixture's two goods, since this test adds none; the null
		// dialog means loading has finished.
		waitFor("the history's search", () -> screen.dialog == null && screen.resultItems.size() == 2);
		assertEquals("礼盒", screen.searchInput.getText().toString());
		screen.findViewById(R.id.activity_search_back_tv).performClick();
		// Searching an existing keyword again moves it back to the top, leaving 面膜 second.
		assertEquals("礼盒", ((TextView) row(screen.historyList, 0).findViewById(R.id.auto_content)).getText().toString());
		// This control only fills the box with its entry; the result list is not checked here.
		row(screen.historyList, 1).findViewById(R.id.auto_add).performClick();
		assertEquals("面膜", screen.searchInput.getText().toString());

		// The clear control sits in the history list's last row.
		row(screen.historyList, screen.historyList.getAdapter().getCount() - 1).findViewById(R.id.clear_history).performClick();
		// Nothing is deleted until the confirmation dialog is accepted.
		assertFalse(app.getSharedPreferences("search_history", Context.MODE_PRIVATE).getAll().isEmpty());
		confirm("确认删除全部历史记录？", null);
		waitForToast("搜索历史已清除");
		assertTrue(app.getSharedPreferences("search_history", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void aResultOpensItsDetailAndIsShared() {
		searchFor("坚果");
		tapRow(screen.resultList, 0);
		Intent detail = started(GoodsDetailActivity.class);
		assertEquals("101", detail.getStringExtra("g_id"));
		assertEquals("坚果礼盒", detail.getStringExtra("g_name"));
		assertEquals("http://image.shop.example/pictures/goods/101.png", detail.getStringExtra("g_imageUrl"));

		UMSocialService share = UMServiceFactory.getUMSocialService("商品分享");
		// Comparing the open count before and after the tap shows that one tap opens the share
		// panel exactly once.
		int opened = share.getShareOpenCount();
		tapIn(0, R.id.item_goods_share_ly);
		assertEquals(opened + 1, share.getShareOpenCount());
		BaseShareContent weixin = share.getEntity().getPlatformContent(SHARE_MEDIA.WEIXIN);
		assertEquals("推荐你看看这个~", weixin.getTitle());
		assertEquals("坚果礼盒", weixin.getShareContent());
		assertEquals(SHOP_URL + "/goodDetail/101", weixin.getTargetUrl());
		assertEquals("http://image.shop.example/pictures/goods/101.png", weixin.getShareImage().getUrl());
	}

	@Test
	public void aResultsSalePriceIsChangedAboveItsSupplyPrice() throws Exception {
		searchFor("坚果");
		// Each case is typed into the same dialog: empty text is refused locally, 50 is below the
		// ￥58.00 supply price so the server answers with error 402, and 88.5 is accepted.
		String[][] cases = { { "", "请输入售价" }, { "50", "操作失败（错误码：402）" }, { "88.5", "改价成功" } };
		for (String[] c : cases) {
			tapIn(0, R.id.item_goods_modify_ly);
			confirm("必须大于供货价格：￥58.00", c[0]);
			waitForToast(c[1]);
		}
		assertEquals(88.5, mine("101").getDouble("price"), 0);
		assertEquals("￥88.50", rowText(0, R.id.item_goods_sale_price_tv));
		// Profit is sale price minus supply price: 88.50 − 58.00 = 30.50.
		assertEquals("￥30.50", rowText(0, R.id.item_goods_profit_tv));
	}

	@Test
	public void aResultIsRecommendedAndItsRecommendationCancelled() throws Exception {
		searchFor("坚果");
		assertEquals("已推荐", rowText(0, R.id.item_goods_favour_tv));
		tapIn(0, R.id.item_goods_favour_ly);
		confirm("确定取消这个推荐吗？", null);
		waitForToast("取消成功");
		// Cancelling stores an empty recommend value on the server.
		assertEquals("", mine("101").getString("recommend"));
		assertEquals("未推荐", rowText(0, R.id.item_goods_favour_tv));
		tapIn(0, R.id.item_goods_favour_ly);
		waitForToast("推荐成功");
		// Recommending stores the result row's own "id" as the server's recommend value.
		assertEquals(mine("101").getString("recommend"), screen.resultItems.get(0).get("id"));
		assertEquals("已推荐", rowText(0, R.id.item_goods_favour_tv));
	}

	@Test
	public void aListedResultIsTakenOffTheShelfAndAnUnlistedOneGoesToBeListed() throws Exception {
		searchFor("礼盒"); // 口红礼盒 not listed, 坚果礼盒 listed and recommended
		// Row 1 is 坚果礼盒 (id 101), which is listed, so its listing control asks before taking it
		// off the shelf.
		tapIn(1, R.id.item_goods_inshop_ly);
		confirm("确定下架这个商品吗？", null);
		waitForToast("商品下架成功");
		assertEquals("不进店", mine("101").getString("status"));
		assertEquals("未上架", rowText(1, R.id.item_goods_inshop_tv));
		// Unlisting also drops the recommendation.
		assertEquals("未推荐", rowText(1, R.id.item_goods_favour_tv));

		tapIn(0, R.id.item_goods_favour_ly);
		// Row 0 (口红礼盒, id 107) is unlisted, so recommending it is refused, and confirming opens
		// the listing screen with that good.
		confirm("请先上架该商品再推荐哦~", null);
		assertEquals("107", ((HashMap<?, ?>) started(GoodsInshopActivity.class).getSerializableExtra("goodsHashmap")).get("goodsId"));
		// Now that 101 is unlisted, its listing control goes straight to the listing screen
		// instead of asking to unlist.
		tapIn(1, R.id.item_goods_inshop_ly);
		assertEquals("101", ((HashMap<?, ?>) started(GoodsInshopActivity.class).getSerializableExtra("goodsHashmap")).get("goodsId"));
	}
}
