package com.bravozo.miyou.activities;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.bravozo.miyou.AppTestCase;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;

/** What the shop's picture tests share: the system's media provider and pictures. */
abstract class ShopTestCase extends AppTestCase {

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
