package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;


import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the money screens' tests share: the way in from the dashboard, list rows, the owner's shop. */
abstract class MoneyTestCase extends AppTestCase {

	static final String SHOP = "5f3a9c21";

	MainActivity main;
	/** The lifecycle of the screen started last. */
	ActivityController<? extends Activity> controller;

	/** The dashboard of the signed-in owner, once it has shown the shop's amounts. */
	MainActivity dashboard() {
		signIn(OWNER);
		main = start(MainActivity.class);
		waitFor("the dashboard", () -> text(main, R.id.activity_my_profit_withdrawal_num_tv).endsWith("可提现")
				&& !text(main, R.id.activity_my_profit_withdrawal_num_tv).startsWith("￥0.00"));
		return main;
	}

	/** The profit overview, opened by the dashboard's profit tile, once it has loaded its amounts. */
	MyProfitActivity profitScreen() {
		MyProfitActivity profit = open(MyProfitActivity.class, dashboard(), R.id.main_my_profit_ly);
		waitFor("the profit amounts", () -> !text(profit, R.id.activity_my_profit_expectProfit_num_tv).equals("0.00")
				&& !text(profit, R.id.activity_my_profit_withdrawal_num_tv).equals("0.00"));
		return profit;
	}

	/** Clicks the view and returns the screen the click started. */
	Intent clicked(Activity from, int id) {
		from.findViewById(id).performClick();
		idle();
		return nextStarted();
	}

	/** Clicks the view, checks it started the screen, and starts that intent. */
	<T extends Activity> T open(Class<T> screen, Activity from, int id) {
		return started(screen, clicked(from, id));
	}

	<T extends Activity> T started(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		ActivityController<T> started = Robolectric.buildActivity(screen, intent).setup();
		controller = started;
		return started.get();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Data rows of a list (its header and footer rows not counted). */
	static int rows(ListView list) {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		return adapter.getCount() - adapter.getHeadersCount() - adapter.getFootersCount();
	}

	/** The view the list makes for its data row i. */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static int color(View row, int id) {
		return ((TextView) row.findViewById(id)).getCurrentTextColor();
	}

	int color(int colorId) {
		return app.getResources().getColor(colorId);
	}

	/** Taps list position (header rows counted) as a finger would. */
	static void clickPosition(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
	}

	static void clickRow(ListView list, int i) {
		clickPosition(list, list.getHeaderViewsCount() + i);
	}

	/** The list's load-more footer, tapped. */
	static void loadMore(ListView list) {
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	/** A finger drag over the view from (x0, y0) to (x1, y1), in steps. */
	void drag(View view, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
		idle();
	}

	/** The first view under root showing exactly this text. */
	static View withText(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	JSONObject shop() throws Exception {
		return server.state.getJSONObject("shops").getJSONObject(SHOP);
	}

	JSONObject money() throws Exception {
		return server.state.getJSONObject("money").getJSONObject(SHOP);
	}
}
