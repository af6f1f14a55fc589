/*
 * Lazily created singleton that fetches images over HTTP GET with a 5-second connect timeout and
 * decodes them into bitmaps. The public load method opens the response stream, decodes it and
 * closes the stream, returning null on any failure. The private helpers are a non-200 check that
 * returns null and a reader that copies a stream fully into a byte array.
 */
package com.bravozo.miyou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoader {

	private static BitmapLoader instance;

	/**
	 * The instance is created on the first call and reused for every call after that.
	 */
	public static BitmapLoader getInstance() {
		if (instance == null) {
			instance = new BitmapLoader();

		}
		return instance;

	}

	/**
	 * Any exception, including a bad URL or a failed connection, is caught and logged, and the
	 * method returns null.
	 */
	public Bitmap loadBitmap(String urlString) {
		Bitmap bitmap = null;
		InputStream inputStream = null;
		try {
			inputStream = openUrlStream(urlString);
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * Returns the whole response body as bytes for a 200 response and null for other codes.
	 */
	private static byte[] downloadBytes(String uri) throws Exception {
		// 获取服务器的数据
		URL url = new URL(uri);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// 设置连接超时
		conn.setConnectTimeout(5000);
		// 设置请求方式
		conn.setRequestMethod("GET");
		InputStream is = conn.getInputStream();
		// 获取服务器响应码，200返回成功，404则网址没找到
		if (conn.getResponseCode() == 200) {
			return readStream(is);
		}
		return null;

	}

	/**
	 * Reads in 1 KB chunks until read returns -1, then closes both streams, including the caller's
	 * input stream.
	 */
	private static byte[] readStream(InputStream is) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length = 0;
		while ((length = is.read(buffer)) != -1) {
			bos.write(buffer, 0, length);
		}
		bos.close();
		is.close();
		return bos.toByteArray();
	}

	private static InputStream openUrlStream(String url) throws Exception {
		// Spaces are the only characters escaped here; for example, "a b.png" becomes "a%20b.png".
		url = url.replaceAll(" ", "%20");
		// 获取服务器的数据
		URL myUrl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
		// 设置连接超时
		conn.setConnectTimeout(5000);
		// 设置请求方式
		conn.setRequestMethod("GET");
		InputStream is = null;
		// 获取服务器响应码，200返回成功，404则网址没找到
		if (conn.getResponseCode() == 200) {
			is = conn.getInputStream();
		} else {
			System.out.println(conn.getResponseCode());
			conn.disconnect();
		}

		return is;
	}

}
