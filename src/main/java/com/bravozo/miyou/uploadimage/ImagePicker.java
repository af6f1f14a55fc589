/*
 * Callers start the intents from buildGalleryIntent or buildCameraIntent with the matching request
 * code and pass every activity result to handleResult, which ignores all other codes. The camera
 * photo is read back from, and cropped into, the uri of the CropParams that the handler returns,
 * so that uri must match the one given to buildCameraIntent.
 */
package com.bravozo.miyou.uploadimage;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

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
		// crop goes in as a string while the other settings keep their field types; the
		// EXTRA_OUTPUT at the end makes the cropper write its result to params.uri.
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

	/** Deletes the cached crop file. */
	public static void clearCache() {
		CropParams.cacheFile(CropParams.CROP_CACHE_FILE_NAME).delete();
	}

	public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CROP && requestCode != REQUEST_CAMERA) {
			return;
		}
		// RESULT_CANCELED goes to onCancel; any other code except RESULT_OK is reported as a
		// failure with the code in the message.
		if (resultCode == Activity.RESULT_CANCELED) {
			handler.onCancel();
			return;
		}
		if (resultCode != Activity.RESULT_OK) {
			handler.onFailed("resultCode " + resultCode);
			return;
		}
		CropParams params = handler.getCropParams();
		// A camera result only means the shot was taken, so the crop starts with code 127; its
		// result comes back through this method and is then reported as cropped.
		if (requestCode == REQUEST_CAMERA) {
			handler.handleIntent(buildCropIntent(params), REQUEST_CROP);
		} else {
			handler.onPhotoCropped(params.uri);
		}
	}
}
