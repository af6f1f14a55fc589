/*
 * Builds QR-code bitmaps with ZXing and decodes raw resources into bitmaps. Both QR methods encode
 * UTF-8 text into a bit matrix and copy it row by row into an ARGB pixel array. They differ in
 * what they do with empty content, in error handling, and in the colour of unset modules.
 */
package com.bravozo.miyou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class QrCodeUtils {

	private static final int BLACK = 0xFF000000;

	public static final Bitmap createQrCode(String content, int width, int height) {
		Bitmap bitmap = null;
		try {
			// Null or empty content returns null before any encoding is tried.
			if (content == null || "".equals(content) || (content.length() < 1)) {
				return null;
			}
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			// The pixel array is row-major: index = row * width + column. In a 200-wide image, the
			// module at x=5, y=2 is pixel 405.
			int[] pixels = new int[width * height];
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					if (matrix.get(j, i)) {
						pixels[i * width + j] = 0xff000000;
					} else {
						pixels[i * width + j] = 0xffffffff;
					}
				}
			}
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		} catch (WriterException exception) {
			// An encoder failure is logged and leaves the bitmap null, so callers must handle a
			// null result.
			Log.i("log", "生成二维码错误" + exception.getMessage());
		}

		return bitmap;
	}

	/**
	 * Encoder failures propagate to the caller. Unset modules stay 0, which is transparent in
	 * ARGB_8888, whereas the other method paints them white.
	 */
	public static Bitmap createQrCodeSimple(String text, int size) throws WriterException {
		Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
		hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix matr = writer.encode(text, BarcodeFormat.QR_CODE, size, size, hst);
		// The pixel dimensions are taken from the matrix rather than from the requested size.
		int width = matr.getWidth();
		int height = matr.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0, h = height; y < h; y++) {
			for (int x = 0, w = width; x < w; x++) {
				if (matr.get(x, y))
					pixels[y * width + x] = BLACK;
			}
		}
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		image.setPixels(pixels, 0, width, 0, 0, width, height);
		return image;
	}

	public static Bitmap decodeRawBitmap(Context context, int rawId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel and has no alpha, which halves memory compared with
		// ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(rawId);
		try {
			return BitmapFactory.decodeStream(is, null, options);
		} finally {
			// The stream is closed even if decoding throws; a failure to close is only logged.
			try {
				is.close();
			} catch (IOException e) {
				Log.i("log", "close error " + e.getMessage());
			}
		}
	}

}
