/*
 * Holds the options for the gallery, camera and crop intents, with a default square crop written
 * as a JPEG to one cache file.
 */
package com.bravozo.miyou.uploadimage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * What the gallery, camera and crop intents are asked for. The crop result is written to uri.
 */
public class CropParams {

	static final String CROP_CACHE_FILE_NAME = "crop_cache_file.jpg";

	public Uri uri;

	public String type = "image/*";
	public String outputFormat = "JPEG";
	public boolean crop = true;
	public boolean scale = true;
	public boolean returnData = false;
	public boolean noFaceDetection = true;
	public boolean scaleUpIfNeeded = true;
	public boolean compress = false;

	/**
	 * A 1:1 aspect ratio with a 300 by 300 output gives a square picture 300 pixels on each side.
	 */
	public int aspectX = 1;
	public int aspectY = 1;
	public int outputX = 300;
	public int outputY = 300;

	/**
	 * context is not used, and every instance points at the same file in the external storage
	 * root, so each crop overwrites the previous one.
	 */
	public CropParams(Context context) {
		uri = Uri.fromFile(cacheFile(CROP_CACHE_FILE_NAME));
	}

	static File cacheFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}
}
