/*
 * Shows one web page in an in-app WebView. onCreate reads a title ("name") and an address ("url")
 * from the starting Intent, sets the title, configures the WebView through initWebView and then
 * loads the address. Link clicks go through ReadWebViewClient, which keeps ordinary links inside
 * the same WebView and hands mail, map and phone links to other apps. The Back key first steps
 * back through the WebView's history and closes the screen with a slide-right animation only once
 * no earlier page is left; the back icon closes the screen at once.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.NetworkStatusUtil;
import com.bravozo.miyou.views.WebViewWithProgress;

public class NewbieReadDetailActivity extends Activity implements View.OnClickListener {

    private TextView titleTv;
    private ImageView backIv;

    private WebViewWithProgress webViewContainer;
    private WebView webView;
    private String pageUrl = null;
    private String pageName = null;

    private NetworkStatusUtil networkUtil;
    private static final String APP_CACHE_DIR_NAME = "/webcache";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_read_detail);

        // Created before initWebView runs, because the cache mode chosen there depends on whether
        // a network is available at that moment.
        networkUtil = new NetworkStatusUtil(this);

        backIv = (ImageView) findViewById(R.id.activity_newbie_read_detail_back_iv);
        titleTv = (TextView) findViewById(R.id.activity_newbie_read_detail_title_tv);

        webViewContainer = (WebViewWithProgress) findViewById(R.id.activity_webview_relative);
        // All settings and loads below act on the WebView held inside the progress container, not
        // on the container itself.
        webView = webViewContainer.getWebView();

        backIv.setOnClickListener(this);

        // getStringExtra returns null when an extra is absent, so both the title and the address
        // may be null.
        pageName = getIntent().getStringExtra("name");
        titleTv.setText(pageName);
        pageUrl = getIntent().getStringExtra("url");
        initWebView(); // 配置webview
        webView.loadUrl(pageUrl); // 根据传过来的url 重新设置 webview加载该url
        webView.setWebViewClient(new ReadWebViewClient());

    }

    @SuppressLint({ "SetJavaScriptEnabled" })
    private void initWebView() {
        // With a network, pages load under the default cache rules and the old cache is wiped,
        // including its files on disk (the true argument). Offline, any cached copy is used even
        // if it has expired, so a page read earlier can still open.
        if (networkUtil.isNetworkAvailable()) { // 当前网络可用
            webView.getSettings().setCacheMode(
                    WebSettings.LOAD_DEFAULT);
            webView.clearCache(true);
        } else { // 当前网络不可用
            webView.getSettings().setCacheMode(
                    WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.getSettings()
                .setJavaScriptEnabled(true);

        webView.getSettings().setRenderPriority(
                WebSettings.RenderPriority.HIGH); //提高渲染的优先级

        webView.getSettings().setBlockNetworkImage(false); // 解决图片不显示

        webView.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能

        //启用数据库
        webView.getSettings().setDatabaseEnabled(true);

        // 设置数据库路径
        String dir = this.getFilesDir().getAbsolutePath() + "/webcache";
        // The database and the app cache share one folder under the app's private files directory,
        // for example <filesDir>/webcache.
        webView.getSettings().setDatabasePath(dir);

        // 开启 Application Caches 功能
        webView.getSettings().setAppCachePath(dir);
        webView.getSettings().setAppCacheEnabled(true);
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean flag = true;
        // Returns true when Back was handled here, either by going back a page or by finishing.
        // For any other key it returns the result of the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){//如果有上个网页则回退
            webView.goBack();
        }else if(keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()){//如果没有则结束活动
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        else
            flag = super.onKeyDown(keyCode, event);
        return flag;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.activity_newbie_read_detail_back_iv:
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
    }

    /**
     * 在本WebView中打开链接，邮件、地图和电话链接交给其他应用处理
     */
    private class ReadWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) { // 点击超链接
            // 打电话 发邮件 打开地图
            if (url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")
                    || url.startsWith("tel:")) {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(url));
                // If no installed app can open the link, ActivityNotFoundException is caught and
                // the click does nothing.
                try {
                    NewbieReadDetailActivity.this
                            .startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    // no app on the device handles this link
                }
            }
            // 应该重新加载该超链接 而不是使用手机自带的浏览器
            else {
                view.loadUrl(url);
            }

            // Returning true tells the WebView the click has been handled here, so the WebView
            // does not load the address a second time itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any load error replaces the page with an error page bundled in the app's assets.
            view.loadUrl("file:///android_asset/network_error.html");

        }
    }
}
