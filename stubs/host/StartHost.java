/*
 * Stand-in for the phone that runs the app: starts the shop server stand-in, then the app's
 * launcher activity under Robolectric, and follows the screens the app opens at start, writing
 * each one it shows as a PNG under target/screens/. Where a screen waits for its user, the host
 * does what the user would on the way in: it pages to the end of what's new, taps "skip", taps
 * "login" and logs in with the seeded shop owner's account.
 * Run it with: mvn -B test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.bravozo.miyou.R;
import com.bravozo.miyou.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHost {

	private final File dir = new File("target/screens");
	private int shots;

	@Test
	public void run() throws Exception {
		ShopServer.restart();
		dir.mkdirs();
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shoot(screen);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		screen = follow();
		if (screen.findViewById(R.id.guidePagers) != null) {
			ViewPager pages = (ViewPager) screen.findViewById(R.id.guidePagers);
			for (int page = 1; page < pages.getAdapter().getCount(); page++) {
				pages.setCurrentItem(page, false);
				idle();
				shoot(screen);
			}
			screen.findViewById(R.id.activity_whatsnew_pages_skip).performClick();
			screen = follow();
		}
		if (screen.findViewById(R.id.activity_guide_login_bt) != null) {
			screen.findViewById(R.id.activity_guide_login_bt).performClick();
			screen = follow();
		}
		if (screen.findViewById(R.id.activity_login_bt) != null) {
			((EditText) screen.findViewById(R.id.activity_login_id_et)).setText("13800138000");
			((EditText) screen.findViewById(R.id.activity_login_password_et)).setText("abc123");
			shoot(screen);
			screen.findViewById(R.id.activity_login_bt).performClick();
			screen = follow();
		}
		// the dashboard fills itself from the server when it resumes
		for (int i = 0; i < 100; i++) {
			idle();
			Thread.sleep(30);
		}
		shoot(screen);
	}

	/** Waits for the next screen the app starts, starts it as Android would and draws it. */
	private Activity follow() throws Exception {
		Intent next = null;
		for (int i = 0; i < 500 && next == null; i++) {
			idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Thread.sleep(20);
		}
		if (next == null) {
			throw new IllegalStateException("the app opened no further screen");
		}
		Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(cls, next).setup().get();
		idle();
		shoot(screen);
		return screen;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void shoot(Activity screen) throws Exception {
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File(dir, String.format("%02d-%s.png", ++shots, screen.getClass().getSimpleName()));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}
}
