/*
 * Runs on the updater handler's looper and turns message codes from the worker threads into UI
 * actions. Code 1 updates the progress bar and code 2 closes the progress dialog and starts the
 * install. Code 10 compares the server and local versions to choose a dialog, codes 11 to 14 show
 * an error dialog with a matching message, and unknown codes are ignored.
 */
package com.bravozo.miyou.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class UpdateHandler extends Handler {
	final AppUpdater updater;

	UpdateHandler(AppUpdater appUpdater) {
		this.updater = appUpdater;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The progress value is read from the updater's shared field, not from the message, so
			// it shows the latest percentage at handling time.
			updater.progressBar.setProgress(updater.progress);
			break;
		case 2:
			AppUpdater.progressDialog.dismiss();
			updater.installApk();
			break;
		case 10:
			String serverVer = updater.versionInfo.getFirst();
			String localVer = updater.getLocalVersionName();
			// This is plain string equality: any difference, even a server version older than the
			// local one, opens the update dialog.
			if (localVer.equals(serverVer)) {
				Log.i(AppUpdater.TAG, "版本号相同，进入主界面！");
				updater.showLatestVersionDialog();
			} else {
				Log.i(AppUpdater.TAG, "新版本更新！");
				updater.showUpdateDialog();
			}
			break;
		case 11:
			updater.showErrorDialog("服务器异常");
			break;
		case 12:
			updater.showErrorDialog("服务器URL出错");
			break;
		case 13:
			updater.showErrorDialog("请检查网络连接是否正常");
			break;
		case 14:
			updater.showErrorDialog("XML解析异常");
			break;
		default:
			break;
		}
	}
}
