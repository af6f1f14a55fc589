/*
 * The WebView comes from the WebViewWithProgress container, so settings and loading act on that
 * inner view. The screen closes two ways: the back arrow through ShowHtmlCloseListener, and the
 * back key through onKeyDown.
 */
package com.bravozo.miyou.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.views.WebViewWithProgress;

/**
 * Shows one page (a protocol page or a bundled asset) under a title bar. The title comes from the
 * "title" intent extra and the address from the "url" extra.
 */
public class ShowHtmlActivity extends Activity {

	private TextView titleView;
	private ImageView backView;
	private WebViewWithProgress webViewWithProgress;
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_html);

		titleView = (TextView) findViewById(R.id.activity_html_title_tv);
		backView = (ImageView) findViewById(R.id.activity_html_back_iv);
		webViewWithProgress = (WebViewWithProgress) findViewById(R.id.activity_webview_relative);
		webView = webViewWithProgress.getWebView();

		titleView.setText(getIntent().getStringExtra("title"));
		backView.setOnClickListener(new ShowHtmlCloseListener(this));

		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes the activity, so the WebView's page history is never walked back.
		// The right-slide transition mirrors the left-slide used when screens open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}
		// Keys other than back keep the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
