package com.bravozo.miyou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.database.ShopDatabaseHelper;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.ClickGuard;
import com.bravozo.miyou.utils.ShopApi;
import com.bravozo.miyou.views.ToastHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Each test runs against a fresh shop server stand-in and a fresh application: the app's
 * singletons that keep their first Context are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/** A seeded account that owns a shop, and one without a shop. */
	protected static final String OWNER = "13800138000", OWNER_PASSWORD = "abc123";
	protected static final String NO_SHOP = "shop@mail.example";

	protected ShopServer server;
	protected Application app;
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

	protected <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(app, screen));
	}

	protected <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
	}

	/** Runs the main looper, where the app's worker threads post their results, until cond holds. */
	protected void waitFor(String what, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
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

	/** The next screen the app started, or null. */
	protected Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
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

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
