/*
 * Measures and clears the app's internal cache directory, plus its external cache directory when
 * external storage is mounted. Sizes come from a recursive walk that adds file lengths and are
 * formatted into a short string with two decimals and a KB/MB/GB/TB unit. Clearing is a
 * depth-first delete that stops at the first failure.
 */
package com.bravozo.miyou.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

	/**
	 * 得到缓存目录的大小的方法
	 */
	public static String getCacheSize(Context context) throws Exception {
		// 得到手机缓存目录
		File file1 = context.getCacheDir();
		// 计算大小
		long size1 = getFileSize(file1);

		long size2 = 0;
		String externalStorageState = Environment.getExternalStorageState();
		// The external cache is only counted when storage is mounted; otherwise only the internal
		// size is used.
		if (externalStorageState.equals(Environment.MEDIA_MOUNTED))// 判断sd卡是否存在
		{
			File file2 = context.getExternalCacheDir();
			size2 = getFileSize(file2);
		}

		// 格式化
		return formatSize(size1 + size2);
	}

	public static void clearCache(Context context) {
		// 删除缓存目录即可
		File file1 = context.getCacheDir();
		deleteRecursive(file1);

		// 删除外部存储额外缓存目录
		String externalStorageState = Environment.getExternalStorageState();
		if (externalStorageState.equals(Environment.MEDIA_MOUNTED))// 判断sd卡是否存在
		{
			File file2 = context.getExternalCacheDir();
			deleteRecursive(file2);
		}

	}

	/**
	 * Deletes children before their parent because a folder must be empty to be deleted. It
	 * returns false on the first failure or for a null argument, and it removes the cache folder
	 * itself too.
	 */
	private static boolean deleteRecursive(File files) {
		// IF folder try to delete subfolder/files
		if (files != null && files.isDirectory()) {
			String[] child = files.list();
			for (int i = 0; i < child.length; i++) {
				boolean success = deleteRecursive(new File(files, child[i]));
				if (!success) {
					return false;
				}
			}
		}
		// IF FILE OR EMPTY FOLDER JUST DELETE
		return files != null && files.delete();
	}

	/**
	 * For a plain file or a null argument, listing fails and the exception is caught, so the
	 * result is 0 rather than the file's length.
	 */
	public static long getFileSize(File file) throws Exception {
		long size = 0;
		try {
			File flist[] = file.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFileSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return size;
	}

	/**
	 * Inputs under 1024 bytes give "0K". Otherwise the value is rounded half-up to two places; for
	 * example, 1536 bytes gives 1.5 KB, shown as "1.50KB", and 5242880 bytes gives "5.00MB".
	 */
	public static String formatSize(double size) {

		double kb = size / 1024;

		if (kb < 1)
			return "0K";

		double mb = kb / 1024;

		if (mb < 1) {
			BigDecimal decimal = new BigDecimal(Double.toString(kb));
			decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
			return decimal.toPlainString() + "KB";
		}

		double gb = mb / 1024;

		if (gb < 1) {
			BigDecimal decimal = new BigDecimal(Double.toString(mb));
			decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
			return decimal.toPlainString() + "MB";
		}
		double tf = gb / 1024;

		if (tf < 1) {
			BigDecimal decimal = new BigDecimal(Double.toString(gb));
			decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
			return decimal.toPlainString() + "GB";
		}
		BigDecimal decimal = new BigDecimal(tf);
		decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
		return decimal.toPlainString() + "TB";
	}

}
