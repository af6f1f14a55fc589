/*
 * Downloads the update package on a background thread and reports progress back to the updater
 * through its handler. The URL comes from the updater's parsed version info, and the bytes are
 * written to a fixed file on external storage that the install step later reads. After each 1 KB
 * chunk, the loop stores a percentage in the updater's shared progress field and posts message 1.
 * At end of stream it posts message 2, which makes the handler dismiss the dialog and start the
 * install. Setting the updater's cancel flag ends the loop after the current chunk.
 */
package com.bravozo.miyou.utils;

import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadTask implements Runnable {
	final AppUpdater updater;

	ApkDownloadTask(AppUpdater appUpdater) {
		this.updater = appUpdater;
	}

	@Override
	public void run() {
		HttpURLConnection con = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			// The third field of the parsed version info is used as the package download address.
			URL url = new URL(updater.versionInfo.getThird());
			con = (HttpURLConnection) url.openConnection();
			con.connect();// 连接
			// The total length is the denominator of the percentage; for example, 512 of 2048
			// bytes read gives 25.
			int length = con.getContentLength();// 拿到数据总长度
			is = con.getInputStream();
			// This folder and file name must match the path that the updater's install step
			// checks, or the install finds no file.
			String folderPath = Environment.getExternalStorageDirectory() + "/ugeshop_cache/app_update_cache/";
			File folder = new File(folderPath);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			File apkFile = new File(folderPath + "ugeshop.apk");
			fos = new FileOutputStream(apkFile);

			byte[] buff = new byte[1024];
			int temp;
			int currentPosition = 0;
			do {
				temp = is.read(buff);
				currentPosition += temp;
				// 拿到进度
				updater.progress = (int) (((float) currentPosition / (float) length) * 100);
				updater.handler.sendEmptyMessage(1);
				// A read that returns no bytes means the stream has ended, so message 2 is sent
				// and the loop exits before anything is written.
				if (temp <= 0) {
					updater.handler.sendEmptyMessage(2);
					break;
				}
				fos.write(buff, 0, temp);
			} while (!updater.cancelled);
			fos.close();
			is.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The streams are closed again here so that they are released when an exception skips
			// the closes inside the try block.
			closeQuietly(fos);
			closeQuietly(is);
			if (con != null) {
				con.disconnect();
			}
		}

	}

	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
