/*
 * Shows a single web image full screen. The address from the "image" extra is written into a text
 * view and passed to the shared ImageLoader, which loads it into the image view.
 */
package com.bravozo.miyou.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 显示网页中点击的图片, 图片地址由 extra "image" 传入
 */
public class ShowWebImageActivity extends Activity {

	private ImageView imageView;
	private TextView imagePathView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_webimage);

		imageView = (ImageView) findViewById(R.id.show_webimage_imageview);
		imagePathView = (TextView) findViewById(R.id.show_webimage_imagepath_textview);

		String imagePath = getIntent().getStringExtra("image");
		imagePathView.setText(imagePath);
		// Universal Image Loader loads and sets the bitmap off the UI thread, so onCreate returns
		// before the image appears.
		ImageLoader.getInstance().displayImage(imagePath, imageView);
	}
}
