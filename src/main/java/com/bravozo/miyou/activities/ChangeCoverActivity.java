/*
 * Replaces the stored cover image with a camera photo or a gallery pick, cropped to a square and
 * saved to the local database. Both sources pass through cropImage. The crop result sets
 * coverBitmap and isModified, and that flag decides whether leaving the screen asks to save.
 * Saving writes the bitmap as JPEG bytes, with the user name and a timestamp, through
 * replaceSettings, and onDestroy recycles the bitmap.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.views.IOSAlertDialog;
import com.bravozo.miyou.views.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeCoverActivity extends Activity implements View.OnClickListener {

	//Camera
	private static final int REQUEST_PICK = 1;
	private static final int REQUEST_CAMERA = 2;
	private static final int REQUEST_CROP = 3;
	/**
	 * The camera writes to this file in the external storage root, and the same name is used to
	 * read it back when the camera returns.
	 */
	private static final String TEMP_FILE_NAME = "shop_background.jpg";
	
	//ui
	private LinearLayout cameraLayout;
	private LinearLayout photoLayout;
	private LinearLayout saveLayout;
	private ImageView coverImage;
	
	//Data
	AppDatabase dataStore;
	private AppPreferences accountManager;
	Bitmap coverBitmap = null;
	/**
	 * Set only after a crop returns data; it gates both the save and the save prompt.
	 */
	private boolean isModified = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_cover);
		
		dataStore = AppDatabase.getInstance(this);
		accountManager = AppPreferences.getInstance(this);
		
		cameraLayout = (LinearLayout)findViewById(R.id.activity_change_cover_camera);
		photoLayout = (LinearLayout)findViewById(R.id.activity_change_cover_photo);
		saveLayout = (LinearLayout)findViewById(R.id.activity_change_cover_save);
		coverImage = (ImageView)findViewById(R.id.activity_change_cover_img);		
	
		// Starts from the cover already stored for this user.
		coverImage.setImageBitmap(dataStore.getSettingsBackground(this, accountManager.getUserName()));
		
		coverImage.setOnClickListener(this);
		
		cameraLayout.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
		saveLayout.setOnClickListener(this);
	}

	/**
	 * Packs the cover for replaceSettings: JPEG at quality 100 under "background", the current
	 * user name, and a 14-digit timestamp under "shareText". It needs a non-null bitmap, and it is
	 * called only once a crop has set isModified.
	 */
	ContentValues buildCoverValues(Bitmap bitmap) {
		ContentValues cv = new ContentValues();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		
		cv.put("background", baos.toByteArray());
		cv.put("user", accountManager.getUserName());
		cv.put("shareText", formatTimestamp());
		return cv;
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) //退出
        {
        	// With an unsaved crop, asks before closing, with listeners that close or save;
        	// otherwise closes with the slide-down animation.
        	if (isModified) {
        		new IOSAlertDialog(this).builder().setMsg("是否保存该图片？")
                .setNegativeButton("取消", new CoverCloseListener(ChangeCoverActivity.this))
                .setPositiveButton("确定", new CoverSaveListener(ChangeCoverActivity.this)).show();
        	} else {
        		ChangeCoverActivity.this.finish();
        		overridePendingTransition(R.anim.no_animation, R.anim.push_down);
        	}
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_change_cover_img:
			if (isModified) {
        		new IOSAlertDialog(this).builder().setMsg("是否保存该图片？")
                .setNegativeButton("取消", new ChangeCoverCancelListener(ChangeCoverActivity.this))
                .setPositiveButton("确定", new ChangeCoverSaveListener(ChangeCoverActivity.this)).show();
        	} else {
        		ChangeCoverActivity.this.finish();
        		overridePendingTransition(R.anim.no_animation, R.anim.push_down);
        	}
			break;
		case R.id.activity_change_cover_camera:
			// The camera output goes to external storage, so capture is offered only when storage
			// is mounted.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), TEMP_FILE_NAME)));
				startActivityForResult(intent, REQUEST_CAMERA);
			} else {
				ToastHelper.getInstance().show(this, "无效的SD卡");
			}
			break;
		case R.id.activity_change_cover_photo:
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent, REQUEST_PICK);
			break;
		case R.id.activity_change_cover_save:
			if (isModified) {
				dataStore.replaceSettings(buildCoverValues(coverBitmap));
			}
			finish();
			overridePendingTransition(R.anim.no_animation, R.anim.push_down);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Frees the cropped bitmap when the activity goes away; the checks avoid touching a
		// missing or already recycled bitmap.
		if (coverBitmap != null && !coverBitmap.isRecycled()) {
			coverBitmap.recycle();
			coverBitmap = null;
		}
		
		super.onDestroy();
	}
	
	@SuppressLint({ "SimpleDateFormat", "UseValueOf" })
	private String formatTimestamp() {
		String result = "";
		
		// Yields 14 digits from year down to second; a time of 09:05:03 ends in "090503".
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		result = format.format(new Date(new Long(System.currentTimeMillis())));
		
		return result;		
	}

	public void cropImage(Uri uri) {
		// Asks a crop activity for a 1:1 selection scaled to 350x350, returned inline as a bitmap
		// under "data"; the result arrives as REQUEST_CROP.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 350);
		intent.putExtra("outputY", 350);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0 is RESULT_CANCELED, so a cancelled camera, picker or crop leaves everything unchanged.
		if (resultCode != 0) {
			switch (requestCode) {
			case REQUEST_PICK:
				cropImage(data.getData());
				break;
			case REQUEST_CAMERA:
				// The photo is read back from the file named in EXTRA_OUTPUT rather than from
				// data.
				File temp = new File(Environment.getExternalStorageDirectory() + "/" + TEMP_FILE_NAME);
				cropImage(Uri.fromFile(temp));
				break;
			case REQUEST_CROP:
				Bundle extras;
				
				// With null data there is no crop bitmap, and the cover and flag stay as they
				// were.
				if (data != null) {
					isModified = true;
					
					extras = data.getExtras();
					coverBitmap = extras.getParcelable("data");			
					coverImage.setImageBitmap(coverBitmap);
				}
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
}
