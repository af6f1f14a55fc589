package com.bravozo.miyou.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.bravozo.miyou.AppTestCase;
import com.bravozo.miyou.database.AppDatabase;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/** What the shop and help tests share: the owner's dashboard, its tiles, dialogs, pages and pictures. */
abstract class ShopTestCase extends AppTestCase {

	static final String SHOP_ID = "5f3a9c21";

	MainActivity dashboard;

	/** Signs the owner in and opens the dashboard, which stores the shop row from the server. */
	MainActivity openDashboard() {
		signIn(OWNER);
		dashboard = start(MainActivity.class);
		waitFor("the shop row", () -> SHOP_ID.equals(AppDatabase.getInstance(app).getShop(OWNER).get("shopid")));
		shadowOf(Looper.getMainLooper()).idle();
		return dashboard;
	}

	/** Taps a dashboard tile (again while the app's rapid-click guard drops it) and opens the screen it starts. */
	<T extends Activity> T tapTile(int id, Class<T> screen) {
		Intent[] next = new Intent[1];
		waitFor("the tile to open a screen", () -> {
			dashboard.findViewById(id).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			return (next[0] = nextStarted()) != null;
		});
		return start(screen, next[0]);
	}

	/** Clicks the item or button with this text in the dialog shown last. */
	static void tapInDialog(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("a dialog", dialog);
		shadowOf(dialog).clickOnText(text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs a page script's call of a bridge method as the WebView does: only methods marked for JavaScript. */
	static void callBridge(Object bridge, String method, String argument) throws Exception {
		Method m = bridge.getClass().getMethod(method, String.class);
		assertNotNull(method + " is open to the page's script", m.getAnnotation(JavascriptInterface.class));
		m.invoke(bridge, argument);
	}

	JSONObject shop() throws Exception {
		return server.state.getJSONObject("shops").getJSONObject(SHOP_ID);
	}

	static String fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A picture of one colour, as a JPEG file a camera or a crop writes. */
	static byte[] writePicture(File file, int rgb) throws Exception {
		BufferedImage image = new BufferedImage(60, 28, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 60; x++) {
			for (int y = 0; y < 28; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), out.toByteArray());
		return out.toByteArray();
	}
}
