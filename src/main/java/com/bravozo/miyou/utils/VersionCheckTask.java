/*
 * Synchronous version check run on a thread that the updater joins. It downloads and parses the
 * update XML, stores the result in the updater's version info and sets the shared flag only when
 * the remote and local version names match. Any failure leaves the flag false.
 */
package com.bravozo.miyou.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class VersionCheckTask implements Runnable {
	private final String url;
	final AppUpdater updater;

	VersionCheckTask(AppUpdater appUpdater, String url) {
		this.updater = appUpdater;
		this.url = url;
	}

	@Override
	public void run() {
		// Resetting the flag first means a result left from an earlier check cannot be reported as
		// this check's result.
		updater.versionChecked = false;
		try {
			// 获取服务器的数据
			URL mUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
			try {
				// 设置连接超时
				conn.setConnectTimeout(5000);
				// 设置请求方式
				conn.setRequestMethod("GET");
				// 获取服务器响应码，200返回成功，404则网址没找到
				if (conn.getResponseCode() == 200) {
					InputStream is = conn.getInputStream();// 获取到服务器的数据
					// 解析XML
					try {
						// The parsed info is kept on the updater so that later dialogs and the
						// download can read it.
						updater.versionInfo = UpdateXmlParser.parseUpdateInfo(is);
					} finally {
						is.close();
					}
					String remoteVersion = updater.versionInfo.getFirst();
					String localVersion = updater.getLocalVersionName();
					// The remote name is the receiver, so a parsed version info with a null first
					// field would throw; that exception is caught below and the flag stays false.
					if (remoteVersion.equals(localVersion)) {
						updater.versionChecked = true;
					}
				}
			} finally {
				conn.disconnect();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
