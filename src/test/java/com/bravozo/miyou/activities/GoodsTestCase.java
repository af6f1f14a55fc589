package com.bravozo.miyou.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;


import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Reaches the goods screens the way the program does: the dashboard's goods tile, the goods tab's search icon. */
public abstract class GoodsTestCase extends AppTestCase {

	protected static final String SHOP = "5f3a9c21";

	/** The goods / ads pager that the dashboard's goods tile opens. */
	protected GoodsAndAdvActivity openGoodsTab() {
		start(MainActivity.class).findViewById(R.id.main_goods_manage_ly).performClick();
		waitFor("the goods tab to open", () -> next(GoodsAndAdvActivity.class) != null);
		return start(GoodsAndAdvActivity.class, started);
	}

	/** The search screen, from the goods tab's search icon. */
	protected ActivityController<SearchGoodsActivity> openSearch() {
		openGoodsTab().findViewById(R.id.activity_goods_manage_search_iv).performClick();
		return Robolectric.buildActivity(SearchGoodsActivity.class, next(SearchGoodsActivity.class)).setup();
	}

	/** Types the keyword, presses the keyboard's search key and waits for the search to end. */
	protected void search(SearchGoodsActivity screen, String keyword) {
		screen.searchInput.setText(keyword);
		screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor("the search to end", () -> screen.dialog == null && !screen.resultItems.isEmpty());
	}

	protected Intent started;

	/** The next started screen if it is the given one (screens started before it are passed over), else null. */
	protected Intent next(Class<?> screen) {
		for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
			if (intent.getComponent().getClassName().equals(screen.getName())) {
				return started = intent;
			}
		}
		return null;
	}

	/** Row i of a list as its adapter makes it, listeners attached. */
	protected static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Presses the latest dialog's positive button, after typing the text into its input when one is given. */
	protected static void confirm(String input) {
		if (input != null) {
			((EditText) dialog().findViewById(R.id.edit_input)).setText(input);
		}
		dialog().findViewById(R.id.btn_pos).performClick();
	}

	/** Whether a dialog showing this text was shown. */
	protected static boolean shown(String text) {
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> textIn(d.getWindow().getDecorView()).contains(text));
	}

	/** The server's record of the owner's shop for the goods. */
	protected JSONObject mine(String gid) throws Exception {
		return server.state.getJSONObject("shopGoods").getJSONObject(SHOP).getJSONObject(gid);
	}
}
