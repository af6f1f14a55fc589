/*
 * Asynchronous version fetch. Each outcome that is caught is reported to the updater's handler as
 * one message code: 10 when the XML is parsed, 11 for a non-200 response, 12 for a bad URL, 13 for
 * I/O errors and 14 for XML errors. On success, the parsed info is stored on the updater before
 * message 10 is sent, because the handler reads it.
 */
package com.bravozo.miyou.utils;

import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.xmlpull.v1.XmlPullParserException;

class VersionFetchTask implements Runnable {
	private final String url;
	final AppUpdater updater;

	VersionFetchTask(AppUpdater appUpdater, String url) {
		this.updater = appUpdater;
		this.url = url;
	}

	@Override
	public void run() {
		// A single pooled message is sent exactly once on each caught path; exceptions outside the
		// three caught types send nothing.
		Message msg = Message.obtain();
		HttpURLConnection conn = null;
		try {
			// 获取服务器的数据
			URL URL = new URL(url);
			conn = (HttpURLConnection) URL.openConnection();
			// 设置连接超时
			conn.setConnectTimeout(5000);
			// 设置请求方式
			conn.setRequestMethod("GET");
			// 获取服务器响应码，200返回成功，404则网址没找到
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 获取到服务器的数据
				try {
					// 解析XML
					updater.versionInfo = UpdateXmlParser.parseUpdateInfo(is);
				} finally {
					is.close();
				}
				msg.what = 10;
				updater.handler.sendMessage(msg);
			} else {
				msg.what = 11;
				updater.handler.sendMessage(msg);
			}
		} catch (MalformedURLException e) {
			msg.what = 12;
			updater.handler.sendMessage(msg);
		} catch (IOException e) {
			msg.what = 13;
			updater.handler.sendMessage(msg);
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			msg.what = 14;
			updater.handler.sendMessage(msg);
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
