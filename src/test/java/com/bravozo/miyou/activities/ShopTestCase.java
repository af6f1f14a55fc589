package com.bravozo.miyou.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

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
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the shop and help tests share: the owner's dashboard, its tiles, dialogs, pages and pictures. */
abstract class ShopTestCase extends AppTestCase {

	static final String SHOP_ID = "5f3a9c21";

	MainActivity dashboard;

	/**
	 * The system's media provider, as far as a camera request needs it: Android turns the file the
	 * app names as the photo's output into a content Uri by asking the provider to scan the file;
	 * a picture added to the gallery is an insert.
	 */
	public static class MediaProvider extends ContentProvider {
		static ContentValues inserted;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + Math.abs(arg.hashCode())));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			inserted = values;
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void startMediaProvider() {
		MediaProvider.inserted = null;
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
	}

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
		View item = withText(dialog.getWindow().getDecorView(), text);
		assertNotNull(text + " in the dialog", item);
		item.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Runs a page script's call of a bridge method as the WebView does: only methods marked for JavaScript. */
	static void callBridge(Object bridge, String method, String argument) throws Exception {
		Method m = bridge.getClass().getMethod(method, String.class);
		assertNotNull(method + " is open to the page's script", m.getAnnotation(JavascriptInterface.class));
		m.invoke(bridge, argument);
	}

	JSONObject shop() {
		return server.state.optJSONObject("shops").optJSONObject(SHOP_ID);
	}

	static String fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A picture of one colour, as JPEG bytes. */
	static byte[] picture(int rgb) throws Exception {
		BufferedImage image = new BufferedImage(60, 28, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 60; x++) {
			for (int y = 0; y < 28; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}

	/** A picture of one colour, as the JPEG file a camera or a crop writes. */
	static byte[] writePicture(File file, int rgb) throws Exception {
		byte[] bytes = picture(rgb);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), bytes);
		return bytes;
	}
}
