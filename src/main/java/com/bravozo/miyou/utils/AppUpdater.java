/*
 * Process-wide singleton that drives the app's update flow. One path fetches version info
 * asynchronously and reports the result through a handler as message codes 10 to 14. Another path
 * checks versions on a worker thread and blocks until it finishes. From the update dialog, the
 * download dialog starts the download task. That task shares the progress, cancel flag, version
 * info and static progress dialog with this class, the handler and the click listeners. When the
 * download finishes, the handler calls the install step, which opens the saved package with the
 * system installer.
 */
package com.bravozo.miyou.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravozo.miyou.model.FiveStringHolder;
import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.ProgressDialog;

import java.io.File;

public class AppUpdater {

	protected static final String TAG = "checkVersion";
	private static AppUpdater instance;
	private static final int MSG_VERSION_CHECK = 10, MSG_SERVER_ERROR = 11,
			MSG_URL_ERROR = 12, MSG_NETWORK_ERROR = 13, MSG_XML_ERROR = 14;
	private Context context;
	private IOSAlertDialog alertDialog = null;
	private static final String UPDATE_CACHE_DIR = "ugeshop_cache/app_update_cache/";
	private static final String APK_FILE_NAME = "ugeshop.apk";

	/**
	 * There is one instance per process, but each call replaces its context, so dialogs use
	 * whichever context was passed most recently.
	 */
	public static AppUpdater getInstance(Context context) {
		if (instance == null) {
			instance = new AppUpdater();
		}
		instance.context = context;
		return instance;
	}

	public void showLatestVersionDialog() {
		alertDialog = new IOSAlertDialog(context);
		alertDialog.builder();
		alertDialog.setTitle("当前为最新版本！");
		alertDialog.setPositiveButton("确定", new ConfirmClickListener(this));
		alertDialog.show();
	}

	public void showErrorDialog(String string) {
		alertDialog = new IOSAlertDialog(context);
		alertDialog.builder();
		alertDialog.setTitle("获取更新失败！");
		alertDialog.setMsg(string);
		alertDialog.setPositiveButton("我知道了", new AcknowledgeClickListener(this));
		alertDialog.show();
	}

	protected void showUpdateDialog() {
		alertDialog = new IOSAlertDialog(context);
		alertDialog.builder();
		alertDialog.setTitle("版本更新");
		alertDialog.setMsg(versionInfo.getSecond());
		// If the fifth version field is the string "true", the update is forced: the dialog cannot
		// be dismissed and has no cancel button.
		if (versionInfo.getFifth().equals("true")) {
			alertDialog.setCancelable(false);
		} else {
			alertDialog.setCancelable(true);
			alertDialog.setNegativeButton("取消", new CancelClickListener(this));
		}
		alertDialog.setPositiveButton("更新", new StartUpdateClickListener(this));
		alertDialog.show();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new UpdateHandler(this);
	/**
	 * This field is static so that the cancel listener and the handler can dismiss the same dialog
	 * without holding it themselves.
	 */
	static ProgressDialog progressDialog;
	ProgressBar progressBar = null;
	private static final int MSG_PROGRESS = 1;
	private static final int MSG_DOWNLOAD_DONE = 2;
	private Runnable downloadRunnable = new ApkDownloadTask(this);
	private Thread downloadThread;
	int progress;
	boolean cancelled = false;
	FiveStringHolder versionInfo;
	boolean versionChecked;

	final void showDownloadDialog() {
		progressDialog = new ProgressDialog(context);
		TextView titleView = (TextView) progressDialog.getTitleView();
		TextView tv = (TextView) progressDialog.getMessageView();
		progressBar = (ProgressBar) progressDialog.getProgressBar();
		titleView.setText("版本更新");
		tv.setText("安装包正在下载中，请稍等...");
		// 获取屏幕宽度
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams attributes = progressDialog.getWindow()
				.getAttributes();
		// The dialog is set to 85% of the screen width; on a 1080-pixel-wide display that is 918
		// pixels.
		attributes.width = (int) (display.getWidth() * 0.85);
		progressDialog.getWindow().setAttributes(attributes);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelButtonListener(new CancelDownloadClickListener(this));
		progressDialog.show();
		startDownload();
	}

	private void startDownload() {
		// The flag is reset before each new thread starts; otherwise a cancel from an earlier
		// download would stop this one after its first chunk.
		cancelled = false;
		downloadThread = new Thread(downloadRunnable);
		downloadThread.start();

	}

	final void installApk() {
		File apkfile = new File(Environment.getExternalStorageDirectory()
				+ "/" + UPDATE_CACHE_DIR + APK_FILE_NAME);
		// If the download never produced the file, nothing is launched and the call returns
		// silently.
		if (apkfile.exists()) {
			Intent i = new Intent();
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setAction(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.fromFile(apkfile),
					"application/vnd.android.package-archive");
			context.startActivity(i);
		}
	}

	/**
	 * Blocks the calling thread until the check thread ends. It returns true only when the
	 * server's version name equals the local one, and false on any error.
	 */
	public boolean checkVersion(String url) {
		Thread check = new Thread(new VersionCheckTask(this, url));
		check.start();
		try {
			check.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return versionChecked;
	}

	/**
	 * Returns at once; the outcome arrives later as a handler message (10 on success, 11 to 14 on
	 * errors).
	 */
	public void fetchVersionInfo(String url) {
		new Thread(new VersionFetchTask(this, url)).start();
	}

	/**
	 * Returns an empty string if the package lookup fails, so a comparison with a server version
	 * then fails.
	 */
	public String getLocalVersionName() {
		String versionName = "";
		// 1.获取包管理器的对象
		PackageManager pm = context.getPackageManager();
		try {
			// 2.获取版本名称 功能清单配置文件
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
}
