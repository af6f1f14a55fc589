package com.bravozo.miyou.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.R;

import java.time.Duration;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** What the account screens' tests share: typing, tapping, sheets and the screens a tap opens. */
abstract class AccountTestCase extends AppTestCase {

	@Before
	public void resetBackFlag() {
		// Static: it outlives the dashboard (and the test) that set it.
		MainActivity.backPressedOnce = false;
	}

	/** The owner's dashboard once it shows the shop info and its logo. */
	MainActivity openDashboard() {
		signIn(OWNER);
		MainActivity main = start(MainActivity.class);
		ImageView logo = (ImageView) main.findViewById(R.id.activity_main_shop_logo_iv);
		waitFor("the shop info", () -> "米优小店".equals(text(main, R.id.activity_main_title_tv))
				&& logo.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
		return main;
	}

	/** Opens the screen that a tap on this control of the dashboard or its drawer starts. */
	<T extends Activity> T openFromDashboard(int id, Class<T> screen) {
		tapGuarded(openDashboard(), id);
		return start(screen, started(screen));
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Taps a control that sits behind ClickGuard, as if the last tap were long ago. */
	static void tapGuarded(Activity screen, int id) {
		forgetLastClick();
		tap(screen, id);
		idle(0);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps the item of the open action sheet (or dialog) that shows this text. */
	static void tapSheetItem(String text) {
		View item = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
		item.performClick();
		idle(0);
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits for the next screen the app starts, and checks which one it is. */
	Intent started(Class<? extends Activity> screen) {
		Intent[] next = new Intent[1];
		waitFor(screen.getSimpleName() + " to start", () -> (next[0] = nextStarted()) != null);
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	void waitForToast(String text) {
		waitFor("toast " + text, () -> text.equals(lastToast()));
	}
}
