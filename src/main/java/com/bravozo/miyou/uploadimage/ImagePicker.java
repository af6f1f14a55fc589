package com.bravozo.miyou.uploadimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Builds the gallery and camera intents and turns their results into CropHandler calls.
 * A gallery pick (127) comes back already cropped into CropParams.uri; a camera photo (128) is
 * written to CropParams.uri and then cropped in place with request code 127.
 */
public class ImagePicker {

	public static final int REQUEST_CROP = 127;
	public static final int REQUEST_CAMERA = 128;

	public static Intent buildGalleryIntent(CropParams params) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType(params.type);
		putCropExtras(intent, params);
		return intent;
	}

	public static Intent buildCameraIntent(CropParams params) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
		return intent;
	}

	static Intent buildCropIntent(CropParams params) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(params.uri, params.type);
		putCropExtras(intent, params);
		return intent;
	}

	private static void putCropExtras(Intent intent, CropParams params) {
		intent.putExtra("crop", String.valueOf(params.crop));
		intent.putExtra("scale", params.scale);
		intent.putExtra("aspectX", params.aspectX);
		intent.putExtra("aspectY", params.aspectY);
		intent.putExtra("outputX", params.outputX);
		intent.putExtra("outputY", params.outputY);
		intent.putExtra("return-data", params.returnData);
		intent.putExtra("outputFormat", params.outputFormat);
		intent.putExtra("noFaceDetection", params.noFaceDetection);
		intent.putExtra("scaleUpIfNeeded", params.scaleUpIfNeeded);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
	}

	/** Deletes the cached crop and compress files. */
	public static void clearCache() {
		CropParams.cacheFile(CropParams.CROP_CACHE_FILE_NAME).delete();
		CropParams.cacheFile(CropParams.COMPRESS_CACHE_FILE_NAME).delete();
	}

	public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CROP && requestCode != REQUEST_CAMERA) {
			return;
		}
		if (resultCode == Activity.RESULT_CANCELED) {
			handler.onCancel();
			return;
		}
		if (resultCode != Activity.RESULT_OK) {
			handler.onFailed("resultCode " + resultCode);
			return;
		}
		CropParams params = handler.getCropParams();
		if (requestCode == REQUEST_CAMERA) {
			handler.handleIntent(buildCropIntent(params), REQUEST_CROP);
		} else if (params.compress) {
			Uri compressed = compress(params.uri);
			if (compressed == null) {
				handler.onFailed("compress failed");
			} else {
				handler.onCompressed(compressed);
			}
		} else {
			handler.onPhotoCropped(params.uri);
		}
	}

	private static Uri compress(Uri source) {
		Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
		if (bitmap == null) {
			return null;
		}
		File out = CropParams.cacheFile(CropParams.COMPRESS_CACHE_FILE_NAME);
		try {
			FileOutputStream fos = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			bitmap.recycle();
		}
		return Uri.fromFile(out);
	}
}
