package com.bravozo.miyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravozo.miyou.activities.GoodsAndAdvActivity;
import com.bravozo.miyou.activities.MainActivity;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.database.ShopDatabaseHelper;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ClickGuard;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ToastHelper;
import com.bravozo.miyou.views.WebViewWithProgress;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Each test runs against a fresh shop server stand-in and a fresh application: the app's
 * singletons that keep their first Context are cleared first. The helpers reach and work the
 * app's screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/** A seeded account that owns a shop (SHOP), and one without a shop. */
	protected static final String OWNER = "13800138000", OWNER_PASSWORD = "abc123", SHOP = "5f3a9c21";
	protected static final String NO_SHOP = "shop@mail.example";
	protected static final String SHOP_URL = "http://m.mall.example/amall/shop/" + SHOP;

	protected ShopServer server;
	protected Application app;
	/** The dashboard openDashboard opened. */
	protected MainActivity dashboard;
	/** The lifecycle of the screen started last. */
	protected ActivityController<? extends Activity> controller;
	private Set<Thread> threadsBefore;

	@Before
	public void startServer() throws Exception {
		for (Class<?> c : new Class<?>[] { AppDatabase.class, ShopDatabaseHelper.class, AppPreferences.class,
				ShopApi.class, ToastHelper.class }) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		forgetLastClick();
		server = ShopServer.restart();
		app = RuntimeEnvironment.getApplication();
		threadsBefore = Thread.getAllStackTraces().keySet();
	}

	/** Lets the screens' worker threads end, so that none posts to the main looper of the next test. */
	@After
	public void waitForWorkers() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!threadsBefore.contains(t) && t.getName().startsWith("Thread-")) {
				try {
					t.join(15000);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/**
	 * The dashboard drops a click within 800 ms of its last one, kept in a static and in real time:
	 * a tap of the previous test, or one just before, must not block the next.
	 */
	protected static void forgetLastClick() {
		try {
			Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
			lastClick.setAccessible(true);
			lastClick.set(null, 0L);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Stores a live session of the account, as a login does. */
	protected AppPreferences signIn(String account) {
		AppPreferences prefs = AppPreferences.getInstance(app);
		prefs.setUserName(account);
		prefs.setSessionId(server.newSession(account));
		return prefs;
	}

	/** The signed-in owner's dashboard, once it shows the shop info and its logo. */
	protected MainActivity openDashboard() {
		signIn(OWNER);
		MainActivity main = dashboard = start(MainActivity.class);
		ImageView logo = (ImageView) main.findViewById(R.id.activity_main_shop_logo_iv);
		waitFor("the shop info", () -> "米优小店".equals(text(main, R.id.activity_main_title_tv))
				&& logo.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
		return main;
	}

	/** The goods / ads pager that the dashboard's goods tile opens. */
	protected GoodsAndAdvActivity openGoodsTab() {
		return open(GoodsAndAdvActivity.class, openDashboard(), R.id.main_goods_manage_ly);
	}

	protected <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(app, screen));
	}

	protected <T extends Activity> T start(Class<T> screen, Intent intent) {
		ActivityController<T> started = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup();
		controller = started;
		return started.get();
	}

	/** Taps the control (past the dashboard's rapid-click guard) and starts the screen the tap starts. */
	protected <T extends Activity> T open(Class<T> screen, Activity from, int id) {
		forgetLastClick();
		tap(from, id);
		return start(screen, started(screen));
	}

	/** Waits for the next screen the app starts, and checks which one it is. */
	protected Intent started(Class<? extends Activity> screen) {
		Intent[] next = new Intent[1];
		waitFor(screen.getSimpleName() + " to start", () -> (next[0] = nextStarted()) != null);
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	/** The next screen the app started, or null. */
	protected Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** Runs the main looper, where the app's worker threads post their results, until cond holds. */
	protected void waitFor(String what, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			idle(0);
			if (cond.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits as waitFor does, running the app's delayed messages too. */
	protected void until(String what, BooleanSupplier cond) {
		waitFor(what, () -> {
			idle(100);
			return cond.getAsBoolean();
		});
	}

	protected void waitForToast(String text) {
		waitFor("toast " + text, () -> text.equals(lastToast()));
	}

	/** Runs what the main looper has due within the next millis. */
	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The text of the latest toast, whether set as text or shown in a custom view. */
	protected String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		String text = ShadowToast.getTextOfLatestToast();
		return text != null ? text : textIn(toast.getView());
	}

	protected static String textIn(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		if (view instanceof ViewGroup) {
			StringBuilder all = new StringBuilder();
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String t = textIn(((ViewGroup) view).getChildAt(i));
				if (t != null && !t.isEmpty()) {
					all.append(all.length() == 0 ? "" : " ").append(t);
				}
			}
			return all.toString();
		}
		return null;
	}

	/** The first view under root showing exactly this text, or null. */
	protected static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = withText(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	protected static int color(View view, int id) {
		return ((TextView) view.findViewById(id)).getCurrentTextColor();
	}

	protected int color(int colorId) {
		return app.getResources().getColor(colorId);
	}

	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	protected static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Types the text and presses the keyboard's search key. */
	protected static void pressSearch(EditText input, String text) {
		input.setText(text);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** A finger drag over the view from (x0, y0) to (x1, y1), in steps. */
	protected static void drag(View view, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
		idle(0);
	}

	/** The number of a list's data rows (its header and footer rows not counted). */
	protected static int rows(ListView list) {
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The view the list makes for its data row i, listeners attached. */
	protected static View row(ListView list, int i) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	/** The text of view id in each data row of the list. */
	protected static List<String> rows(ListView list, int id) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < rows(list); i++) {
			texts.add(text(row(list, i), id));
		}
		return texts;
	}

	/** Taps the item at this position of a grid or list (header rows counted) as a finger would. */
	protected static void tapItem(AdapterView<?> view, int position) {
		view.performItemClick(view.getAdapter().getView(position, null, view), position, view.getItemIdAtPosition(position));
	}

	/** Taps data row i of the list. */
	protected static void tapRow(ListView list, int i) {
		tapItem(list, list.getHeaderViewsCount() + i);
	}

	/** Taps data row i and starts the screen the tap starts. */
	protected <T extends Activity> T openRow(Class<T> screen, ListView list, int i) {
		tapRow(list, i);
		return start(screen, started(screen));
	}

	/** Taps the list's last row, its load-more footer. */
	protected static void loadMore(ListView list) {
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	protected static WebView webView(Activity screen) {
		return ((WebViewWithProgress) screen.findViewById(R.id.activity_webview_relative)).getWebView();
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Taps the item or button showing this text in the dialog (or sheet) on screen. */
	protected static void tapInDialog(String text) {
		assertTrue("a dialog on screen", dialog().isShowing());
		View item = withText(dialog().getWindow().getDecorView(), text);
		assertNotNull(text + " in the dialog", item);
		item.performClick();
		idle(0);
	}

	/** Waits for a dialog showing this text, types the input into it (unless null) and presses its positive button. */
	protected void confirm(String text, String input) {
		waitFor("a dialog showing " + text, () -> dialog() != null && dialog().isShowing()
				&& withText(dialog().getWindow().getDecorView(), text) != null);
		if (input != null) {
			((EditText) dialog().findViewById(R.id.edit_input)).setText(input);
		}
		dialog().findViewById(R.id.btn_pos).performClick();
		idle(0);
	}

	/** The server's record of the owner's shop. */
	protected JSONObject shop() {
		return server.state.optJSONObject("shops").optJSONObject(SHOP);
	}
}
