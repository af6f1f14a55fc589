/*
 * Shows a help image bundled in assets inside a zoomable WebView; the back icon and the back key
 * both close the screen with a slide-right transition.
 */
package com.bravozo.miyou.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bravozo.miyou.R;

public class GrassManualActivity extends Activity {

    // 返回
    private ImageView cancelImage;
    // 内容
    private WebView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grass_manual);

        // 绑定控件
        cancelImage = (ImageView) findViewById(R.id.activity_grass_manual_back_iv);
        contentText = (WebView) findViewById(R.id.activity_grass_manual_webview);
        // Wide viewport with overview mode makes the image start scaled to the screen width, and
        // zoom controls let the user enlarge it.
        contentText.getSettings().setSupportZoom(true);
        contentText.getSettings().setBuiltInZoomControls(true);
        contentText.getSettings().setUseWideViewPort(true);
        contentText.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentText.getSettings().setLoadWithOverviewMode(true);
        // 取消
        cancelImage.setOnClickListener(new GrassBackClickListener(this));
        // 加载说明图片
        loadManualPage();
    }

    private void loadManualPage() {
        // Any exception thrown here is printed and the screen stays open with an empty WebView.
        try {
            // assets中的说明图片
            contentText.loadUrl("file:///android_asset/grass_manual.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true consumes the back key so the default handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack = false;
        // 判断点击的键是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 关闭页面
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            // 事件发生
            isBack = true;
        } else {
            // 其他按键正常执行
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }

}
