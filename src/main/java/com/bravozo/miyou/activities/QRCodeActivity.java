/*
 * Displays a QR code for the address passed as the "uri" extra, under the current user's shop
 * name, and lets the user save it to the gallery. onCreate looks up the shop name in the local
 * database, keyed by the saved user name, and encodes the address into a square bitmap. The save
 * icon's listener is built with this activity. saveBitmapToAlbum writes a bitmap to a fixed JPEG
 * file on external storage, registers it with the media store and asks the media scanner to index
 * it.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.database.AppDatabase;
import com.bravozo.miyou.utils.AppPreferences;
import com.bravozo.miyou.utils.DensityUtils;
import com.bravozo.miyou.utils.QrCodeUtils;
import com.bravozo.miyou.views.ToastHelper;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class QRCodeActivity extends Activity {
    String uri = null;

    private ImageView backIv, saveIv;
    private ImageView qrImageView;
    private TextView shopNameTv;

    private AppDatabase dataStore;
    private AppPreferences sessionHelper;

    private static final String CACHE_DIR = "ugeshop_cache/shopImg_cache";
    /**
     * Static, so it keeps the path of the last save across instances of this screen.
     */
    private static String qrCodePath = "";
    private Bitmap qrBitmap;
    @SuppressLint("HandlerLeak")
    Handler handler = new QRCodeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdcode);

        dataStore = AppDatabase.getInstance(this);
        sessionHelper = AppPreferences.getInstance(this);
        uri = getIntent().getStringExtra("uri");

        qrImageView = (ImageView) findViewById(R.id.activity_tdcode_iv);
        saveIv = (ImageView) findViewById(R.id.activity_tdcode_save_iv);
        backIv = (ImageView) findViewById(R.id.activity_tdcode_back);
        shopNameTv = (TextView) findViewById(R.id.activity_tdcode_shopname);

        HashMap<String, String> shopMap = dataStore.getShop(sessionHelper.getUserName());
        // Throws if the database has no shop for the user name, or the shop has no "name" entry,
        // because get then returns null and toString is called on it.
        shopNameTv.setText(shopMap.get("name").toString());

        try {
            // The requested size is 270 dp converted to pixels for this screen. An encoding
            // failure only prints the stack trace and leaves the image view empty.
            qrBitmap = QrCodeUtils.createQrCodeSimple(uri, DensityUtils.dip2px(this, 270.0F));
            if(qrBitmap != null) qrImageView.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        backIv.setOnClickListener(new QRCodeCloseListener(this));
        saveIv.setOnClickListener(new QRCodeSaveClickListener(this));
    }

    /**
     * Every save uses the same file name, so a new save overwrites the previous one. createNewFile
     * leaves an existing file in place, and FileOutputStream truncates it.
     */
    final void saveBitmapToAlbum(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory() + "/" + CACHE_DIR;
        File dir = new File(path);
        if(!dir.exists()) dir.mkdirs();
        qrCodePath = Environment.getExternalStorageDirectory() + "/"
                + CACHE_DIR + "/shop_qrcode.jpg";
        File file = new File(qrCodePath);
        FileOutputStream fOut = null;
        try {
            file.createNewFile();
            fOut = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            ToastHelper.getInstance().show(this, "二维码已保存至相册");
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.getInstance().show(this, "保存失败");
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // Runs whether or not the write succeeded. insertImage adds the file to the system
            // image collection, and a missing file only prints the stack trace.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "shop_qrcode.jpg", null);
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Points the media scanner at the same file path that was just written.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + Environment.getExternalStorageDirectory() + "/" + CACHE_DIR + "/shop_qrcode.jpg")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back always closes this screen with a slide-right animation and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            flag = true;
        } else
            flag = super.onKeyDown(keyCode, event);
        return flag;
    }
}
