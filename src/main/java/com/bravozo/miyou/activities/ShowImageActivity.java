/*
 * On create, it shows an ImageLoadingDialog, sends 30000 to ShowImageHandler and schedules
 * ShowImageDismissTask with that dialog one second later. imageLoader and imageView are
 * package-private, so helpers in this package can reach them.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.ImageLoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the picture named by the "image_url" extra full screen; a tap closes it.
 */
public class ShowImageActivity extends Activity implements View.OnClickListener {

	ImageLoader imageLoader;
	ImageView imageView;
	private ImageLoadingDialog loadingDialog;

	@SuppressLint("HandlerLeak")
	private Handler handler = new ShowImageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_image);

		imageLoader = ImageLoader.getInstance();
		imageView = (ImageView) findViewById(R.id.activity_show_image_iv);
		imageView.setOnClickListener(this);

		loadingDialog = new ImageLoadingDialog(this);
		loadingDialog.show();
		handler.sendEmptyMessage(30000);
		// Posted unconditionally, 1000 ms after this call, whether or not any image has loaded.
		handler.postDelayed(new ShowImageDismissTask(this, loadingDialog), 1000);
	}

	@Override
	public void onClick(View v) {
		// A tap on the image closes the screen with no transition override.
		finish();
	}
}
