package com.bravozo.miyou.uploadimage;

import android.content.Intent;
import android.net.Uri;

/**
 * Receives what ImagePicker.handleResult makes of a pick, camera or crop result.
 */
public interface CropHandler {

	/** The picture was cropped into uri. */
	void onPhotoCropped(Uri uri);

	/** Not called: nothing sets CropParams.compress, so ImagePicker never compresses. */
	void onCompressed(Uri uri);

	void onCancel();

	void onFailed(String message);

	/** Starts the next step (the crop of a camera photo) for a result. */
	void handleIntent(Intent intent, int requestCode);

	CropParams getCropParams();
}
