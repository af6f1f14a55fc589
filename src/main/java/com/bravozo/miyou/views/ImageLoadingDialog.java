package com.bravozo.miyou.views;

import android.app.Dialog;
import android.content.Context;

import com.bravozo.miyou.R;

/**
 * A bare spinner shown while a large image loads (layout view_imagedialog).
 */
public class ImageLoadingDialog extends Dialog {

	public ImageLoadingDialog(Context context) {
		super(context, R.style.ImageloadingDialogStyle);
		setContentView(R.layout.view_imagedialog);
	}
}
