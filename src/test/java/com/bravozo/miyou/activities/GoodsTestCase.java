package com.bravozo.miyou.activities;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;

import org.json.JSONObject;

/** Reaches the goods screens the way the program does: the dashboard's goods tile, the goods tab's search icon. */
public abstract class GoodsTestCase extends AppTestCase {

	/** The search screen, from the goods tab's search icon. */
	protected SearchGoodsActivity openSearch() {
		return open(SearchGoodsActivity.class, openGoodsTab(), R.id.activity_goods_manage_search_iv);
	}

	/** Types the keyword, presses the keyboard's search key and waits for the search to end. */
	protected void search(SearchGoodsActivity screen, String keyword) {
		pressSearch(screen.searchInput, keyword);
		waitFor("the search to end", () -> screen.dialog == null && !screen.resultItems.isEmpty());
	}

	/** The server's record of the owner's shop for the goods. */
	protected JSONObject mine(String gid) throws Exception {
		return server.state.getJSONObject("shopGoods").getJSONObject(SHOP).getJSONObject(gid);
	}
}
